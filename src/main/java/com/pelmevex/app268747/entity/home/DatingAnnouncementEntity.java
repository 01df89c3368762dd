package com.pelmevex.app268747.entity.home;

/**
 * The dating announcement module (info-flow type 2108) at the top of the dating list.
 */
public class DatingAnnouncementEntity {

    /**
     * The announcement text as sent. It is null when the reply has none.
     */
    private String text;

    public String getText() {
        return text;
    }
}
