package com.qianfanyun.base.entity.chat;

/**
 * Reply of message/chat-init.
 */
public class ChatInitEntity {

    /**
     * Has no fields, so parsing a reply into it keeps none of the data.
     */
    public static class DataEntity {
    }
}
