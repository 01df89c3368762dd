package com.pelmevex.app268747.entity.chat;

/**
 * Group list returned by chatgroup/list and chatgroup/search.
 */
public class GroupsEntity {

    /**
     * Declares no fields, so no group entries are carried by it.
     */
    public static class GroupsList {
    }
}
