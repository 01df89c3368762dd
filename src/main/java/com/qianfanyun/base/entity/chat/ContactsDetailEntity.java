package com.qianfanyun.base.entity.chat;

/**
 * One contact, as listed in AllContactsEntity or picked for an @ mention.
 */
public class ContactsDetailEntity {
}
