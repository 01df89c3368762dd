package com.qianfanyun.skinlibrary.bean.config;

/**
 * The skin's global icon switches: those of the chat (null when the skin sets none).
 */
public class Global_icon {

    /**
     * Null by default; callers check it before reading the chat switches.
     */
    private Chat chat;

    public Chat getChat() {
        return chat;
    }
}
