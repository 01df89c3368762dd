package com.qianfanyun.base.entity.chat;

/**
 * One contact, as listed in AllContactsEntity or picked for an @ mention.
 */
public class ContactsDetailEntity {

    /**
     * uid names the contact and is 0 if the reply omits it. nickname is the text shown.
     */
    private int uid;
    private String nickname;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }
}
