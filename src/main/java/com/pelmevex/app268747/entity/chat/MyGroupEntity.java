package com.pelmevex.app268747.entity.chat;

/**
 * The user's groups returned by chatgroup/my-group and chatgroup/my-all-group.
 */
public class MyGroupEntity {

    /**
     * Declares no fields, so none of the user's groups are kept.
     */
    public static class MyGroupList {
    }
}
