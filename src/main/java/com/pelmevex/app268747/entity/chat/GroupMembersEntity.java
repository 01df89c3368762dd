package com.pelmevex.app268747.entity.chat;

/**
 * Group members returned by chatgroup/group-user-list and chatgroup/search-user.
 */
public class GroupMembersEntity {

    /**
     * Declares no fields, so no member data is carried by it.
     */
    public static class GroupMembersData {
    }
}
