package com.hyphenate.chat;

/**
 * Stand-in for Hyphenate IM's client (not served by any registry), with the login that the app's
 * login screens call: the IM user (the app's user id) and its IM password are kept in memory as
 * the signed-in IM user, and the callback is told it worked.
 */
public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String userName, String password, EMCallBack callback) {
        currentUser = userName;
        callback.onSuccess();
    }

    /** The signed-in IM user, or null. */
    public String getCurrentUser() {
        return currentUser;
    }
}
