/*
 * Pairs a contact detail with a letter string and an isLetter flag that starts false; callers set
 * the flag to tell which of the two an entry represents.
 */
package com.pelmevex.app268747.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

public class AllContactsEntity {
    public ContactsDetailEntity contactsDetailEntity;
    public String letter;
    public boolean isLetter = false;

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    /**
     * Returns an empty string instead of null, so callers can compare or display it directly.
     */
    public String getLetter() {
        return letter != null ? letter : "";
    }

    public boolean isLetter() {
        return isLetter;
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }

    /**
     * Sets the boolean flag; this is separate from setLetter, which sets the letter string.
     */
    public void setIsLetter(boolean letter) {
        isLetter = letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
