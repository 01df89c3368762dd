package com.pelmevex.app268747.entity.chat;

/**
 * Group information returned by chatgroup/info-for-apply.
 */
public class GroupInfoEntity {

    /**
     * Declares no fields, so no group information is carried here.
     */
    public static class DataEntity {
    }
}
