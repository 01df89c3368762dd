package com.qianfanyun.base.entity.pai;

/**
 * Reply of meet/say-hi.
 */
public class PaiChatEntity {

    /**
     * message is the greeting text to send over IM; empty when there is nothing to send.
     */
    public static class PaiChatData {

        private String message;

        public String getMessage() {
            return message;
        }
    }
}
