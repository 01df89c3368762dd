/*
 * Declares no fields, only an empty nested DataEntity type.
 */
package com.pelmevex.app268747.entity.chat;

/**
 * Reply of chatgroup/invite-user.
 */
public class GroupMemberAddEntity {

    public static class DataEntity {
    }
}
