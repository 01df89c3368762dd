package com.qianfanyun.base.entity.pai;

import java.util.Map;

/**
 * Reply of meet/say-hi.
 */
public class PaiChatEntity {

    /**
     * message is the greeting text to send over IM; empty when there is nothing to send. uid is
     * the greeted user, sayHi the greeting card (age, distance, height, image, msg) that the
     * chat shows for the greeting.
     */
    public static class PaiChatData {

        private String message;
        private int uid;
        /**
         * sayHi has no fixed type, so each reader must check every key for null and for the
         * value's type.
         */
        private Map<String, Object> sayHi;

        public String getMessage() {
            return message;
        }

        public int getUid() {
            return uid;
        }

        public Map<String, Object> getSayHi() {
            return sayHi;
        }
    }
}
