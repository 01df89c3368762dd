package com.pelmevex.app268747.entity.chat;

/**
 * Selectable contacts returned by chatgroup/follow-user-list and chatgroup/at-user-list.
 */
public class GroupSelectContactsEntity {

    /**
     * Declares no fields, so no contact data is held here.
     */
    public static class ContactsEntity {
    }
}
