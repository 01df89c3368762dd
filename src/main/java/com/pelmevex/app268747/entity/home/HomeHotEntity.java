/*
 * Holds one daily-recommend entry as read from a reply: a push time and an ItemsEntity with one
 * header item and a list of body items. No constructor or setter assigns any field, so values stay
 * null or 0 unless filled from outside.
 */
package com.pelmevex.app268747.entity.home;

import java.util.List;

/**
 * One daily-recommend ("hot") entry: a push time plus a header item and its body items.
 */
public class HomeHotEntity {

    /**
     * Kept as the reply's string; nothing here parses it or applies a time zone.
     */
    private String pushtime;
    private ItemsEntity items;

    public String getPushtime() {
        return pushtime;
    }

    public ItemsEntity getItems() {
        return items;
    }

    /**
     * Groups the header with its body items; getBody returns null when the reply carried no body
     * list.
     */
    public static class ItemsEntity {

        private HeaderEntity header;
        private List<BodyEntity> body;

        public HeaderEntity getHeader() {
            return header;
        }

        public List<BodyEntity> getBody() {
            return body;
        }

        /**
         * type: 1 post (dataid is the tid), 2 Pai detail, 3 url, 4 Pai tag.
         */
        public static class HeaderEntity {

            private String new_title;
            private String cover;
            /**
             * An int, so an absent type reads as 0, which matches none of the listed kinds.
             */
            private int type;
            private int dataid;
            private String url;

            public String getNew_title() {
                return new_title;
            }

            public String getCover() {
                return cover;
            }

            public int getType() {
                return type;
            }

            public int getDataid() {
                return dataid;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * type: 1 post (dataid is the tid), 2 Pai detail, 3 url.
         */
        public static class BodyEntity {

            /**
             * Same field set as HeaderEntity but a separate class, so a field added to one is not
             * present in the other.
             */
            private String new_title;
            private String cover;
            private int type;
            private int dataid;
            private String url;

            public String getNew_title() {
                return new_title;
            }

            public String getCover() {
                return cover;
            }

            public int getType() {
                return type;
            }

            public int getDataid() {
                return dataid;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
