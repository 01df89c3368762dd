/*
 * Declares no fields, only an empty nested DataBean type.
 */
package com.pelmevex.app268747.entity.chat;

/**
 * Reply of user/profile-chatgroup-switch.
 */
public class RelateEntity {

    public static class DataBean {
    }
}
