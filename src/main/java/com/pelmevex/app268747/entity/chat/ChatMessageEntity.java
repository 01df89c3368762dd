package com.pelmevex.app268747.entity.chat;

/**
 * Message list returned by message/list.
 */
public class ChatMessageEntity {

    /**
     * Declares no fields, so nothing of the message list is held here.
     */
    public static class ChatMessageData {
    }
}
