package com.pelmevex.app268747.entity.pai;

/**
 * Greeting texts returned by meet/hi-list.
 */
public class PaiHiEntity {

    /**
     * One greeting that may be sent: its id goes to meet/say-hi as notifytext_id.
     */
    public static class PaiHiData {

        /**
         * Sent to meet/say-hi as notifytext_id. text is what the user picks from.
         */
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }
}
