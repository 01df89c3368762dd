package com.pelmevex.app268747.entity.chat;

/**
 * Group notices returned by chatgroup/group-notice.
 */
public class GroupInformEntity {

    /**
     * Declares no fields, so no notice content is kept by it.
     */
    public static class DataEntity {
    }
}
