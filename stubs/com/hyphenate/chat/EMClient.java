/*
 * Stand-in for Hyphenate IM's client (the Hyphenate SDK is not served by any registry): the entry
 * point that hands out the chat and contact managers, and the login that the app's login screens
 * call: the IM user (the app's user id) is kept in memory as the signed-in IM user, and the
 * callback is told it worked.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    /**
     * Unlike the SDK, the password goes unchecked and success is reported at once.
     */
    public void login(String userName, String password, EMCallBack callback) {
        currentUser = userName;
        callback.onSuccess();
    }

    /** The signed-in IM user, or null. */
    public String getCurrentUser() {
        return currentUser;
    }
}
