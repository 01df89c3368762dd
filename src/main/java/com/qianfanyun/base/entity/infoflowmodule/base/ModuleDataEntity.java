/*
 * Holds one info-flow page as the JSON reader fills it. The nested DataEntity carries three module
 * lists, an ExtEntity of page-wide extras and a cursor string. It has getters only, so nothing
 * here changes a page after parsing. Its one piece of logic, hasModuleData, tells whether the page
 * carries any module at all. Each list, the ext and the cursor can come back null when the reply
 * leaves them out.
 */
package com.qianfanyun.base.entity.infoflowmodule.base;

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

import java.io.Serializable;
import java.util.List;

/**
 * Info-flow page reply: module lists (head, top, feed), page extras and the cursor for the next
 * page. DataEntity is kept in the page cache, so it and its parts are Serializable.
 */
public class ModuleDataEntity {

    /**
     * The outer ModuleDataEntity is not Serializable; only this nested type is. A field added here
     * must hold a Serializable value, or Java serialization of a filled page fails with
     * NotSerializableException.
     */
    public static class DataEntity implements Serializable {

        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> top;
        private List<ModuleItemEntity> feed;
        private ExtEntity ext;
        /**
         * Sent back with the request for the next page.
         */
        private String cursors;

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public ExtEntity getExt() {
            return ext;
        }

        public String getCursors() {
            return cursors;
        }

        /**
         * True when any of head, top or feed holds at least one module.
         */
        public boolean hasModuleData() {
            // Null and empty lists count alike. With head empty, top null and feed of size 1 the
            // result is true; with all three null or empty it is false. ext and cursors are not
            // looked at, so a page with only extras still reports no module data.
            return (head != null && head.size() > 0) || (top != null && top.size() > 0)
                    || (feed != null && feed.size() > 0);
        }

        public static class ExtEntity implements Serializable {

            private TopicEntity topic;
            private InfoBean info;
            private ForumPlateShareEntity share;
            /**
             * hot_reply reuses ModuleItemEntity, so its entries carry a type, a line and raw data
             * just as the feed modules do.
             */
            private List<ModuleItemEntity> hot_reply;
            private String share_url;
            private String share_title;
            private HomeColumnForumExt forumInfo;
            private FloatEntrance float_btn;
            /**
             * An int, so it stays 0 when the reply leaves it out, and it cannot be told apart from
             * an explicit 0.
             */
            private int share_model;

            public TopicEntity getTopic() {
                return topic;
            }

            public InfoBean getInfo() {
                return info;
            }

            public ForumPlateShareEntity getShare() {
                return share;
            }

            public List<ModuleItemEntity> getHot_reply() {
                return hot_reply;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getShare_title() {
                return share_title;
            }

            public HomeColumnForumExt getForumInfo() {
                return forumInfo;
            }

            public FloatEntrance getFloat_btn() {
                return float_btn;
            }

            public int getShare_model() {
                return share_model;
            }

            /**
             * Special-topic information.
             */
            public static class InfoBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * Topic header of a topic column; show_entrance 1 shows the header entrance.
             */
            public static class TopicEntity implements Serializable {

                private int id;
                private String name;
                private String icon;
                private String join_img_numStr;
                private int show_entrance;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getIcon() {
                    return icon;
                }

                public String getJoin_img_numStr() {
                    return join_img_numStr;
                }

                public int getShow_entrance() {
                    return show_entrance;
                }
            }
        }
    }
}
