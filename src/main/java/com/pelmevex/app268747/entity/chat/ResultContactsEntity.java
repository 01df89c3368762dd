package com.pelmevex.app268747.entity.chat;

/**
 * Followers returned by user/followers.
 */
public class ResultContactsEntity {

    /**
     * The type of one entry of the followers list.
     */
    public static class ContactsDataEntity {
    }
}
