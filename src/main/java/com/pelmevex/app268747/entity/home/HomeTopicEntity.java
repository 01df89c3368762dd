package com.pelmevex.app268747.entity.home;

import java.io.Serializable;

/**
 * The reply of a topic column before it came as module data; only the type of its data is still
 * known, so that a first page cached in that form is recognised and dropped.
 */
public class HomeTopicEntity {

    /**
     * Kept only as a type, so an old cached first page is recognised. It has no fields.
     */
    public static class DataEntity implements Serializable {
    }
}
