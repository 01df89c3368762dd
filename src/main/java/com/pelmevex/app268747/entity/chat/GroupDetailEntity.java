package com.pelmevex.app268747.entity.chat;

/**
 * Group details returned by chatgroup/info.
 */
public class GroupDetailEntity {

    /**
     * Declares no fields, so none of the group details are held.
     */
    public static class GroupDetailData {
    }
}
