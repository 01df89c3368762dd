/*
 * Models a response of an integer status, a message text, a DataEntity whose list carries
 * GroupChatDataList items, a hasaffair flag and an Affair object. An Affair holds a title,
 * description, link, level, level name, exp and gold. The hasaffair flag and the affair object are
 * separate fields, so a reader should check hasaffair before relying on affair. Getters apply no
 * defaults, so strings, lists and nested objects may be null. Both nested item types override
 * toString to print their fields in a readable form.
 */
package com.pelmevex.app268747.entity.chat;

import java.util.List;

public class ChatGroupConnectedHomePageEntity {

    /**
     * ret : 201
     * text :
     * data : {"list":[{"gid":2749,"name":"MM（保密）","cover":"","relate":1,"eid":"52830b0efc6b31880b6bd04c386e5c3e","desc":""},{"gid":2750,"name":"啊哇哇哇阿","cover":"","relate":1,"eid":"0d6b00b70ea35765c4fb24e01ccfb102","desc":""}]}
     * hasaffair : 1
     * affair : {"title":"测试数据test","desc":"简介","link":"app://task/?gud=test&tid=23","level":1,"levelname":"等级","exp":120,"gold":100}
     */

    private int ret;
    private String text;
    private DataEntity data;
    private int hasaffair;  //1：有
    /**
     * Set independently of hasaffair; nothing in this class keeps the two consistent.
     */
    private Affair affair;

    public Affair getAffair() {
        return affair;
    }

    public DataEntity getData() {
        return data;
    }

    public int getHasaffair() {
        return hasaffair;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setAffair(Affair affair) {
        this.affair = affair;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setHasaffair(int hasaffair) {
        this.hasaffair = hasaffair;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Payload wrapper whose only content is the list; the list is public as well as exposed
     * through accessors, and it may be null.
     */
    public static class DataEntity {
        public List<GroupChatDataList> list;

        public List<GroupChatDataList> getList() {
            return list;
        }

        public void setList(List<GroupChatDataList> list) {
            this.list = list;
        }

        /**
         * One group row: an int gid next to a String eid, a name, cover and description, and an
         * int relate code whose values are listed in the sample comment.
         */
        public static class GroupChatDataList {
            /**
             * gid : 2749
             * name : MM（保密）
             * cover :
             * relate : 1  //1：群主，2：管理员，3：发表过帖子，4：关注群
             * eid : 52830b0efc6b31880b6bd04c386e5c3e
             * desc :
             */

            private int gid;
            private String name;
            private String cover;
            private int relate;
            private String eid;
            private String desc;

            public String getCover() {
                return cover;
            }

            public String getDesc() {
                return desc;
            }

            public String getEid() {
                return eid;
            }

            public int getGid() {
                return gid;
            }

            public String getName() {
                return name;
            }

            public int getRelate() {
                return relate;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setEid(String eid) {
                this.eid = eid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRelate(int relate) {
                this.relate = relate;
            }

            /**
             * Prints gid, eid, name, desc, cover and relate in that order, which differs from the
             * declaration order; string values are wrapped in single quotes, and a null field
             * prints as null.
             */
            @Override
            public String toString() {
                return "GroupChatDataList{" +
                        "gid=" + gid +
                        ", eid='" + eid + '\'' +
                        ", name='" + name + '\'' +
                        ", desc='" + desc + '\'' +
                        ", cover='" + cover + '\'' +
                        ", relate=" + relate +
                        '}';
            }


        }
    }


    /**
     * Holds a title, description and link string, an int level with a level name, and int exp and
     * gold amounts; each reads null or zero when it was never set.
     */
    public static class Affair {
        /**
         * title : 测试数据test
         * desc : 简介
         * link : app://task/?gud=test&tid=23
         * level : 1
         * levelname : 等级
         * exp : 120
         * gold : 100
         */

        private String title;
        private String desc;
        /**
         * Kept as a raw String; nothing here parses it as a URI.
         */
        private String link;
        private int level;
        private String levelname;
        private int exp;
        private int gold;

        public String getDesc() {
            return desc;
        }

        public int getExp() {
            return exp;
        }

        public int getGold() {
            return gold;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelname() {
            return levelname;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Prints all seven fields in declaration order with string values quoted, so an unset
            // link shows as link='null'.
            return "Affair{" +
                    "title='" + title + '\'' +
                    ", desc='" + desc + '\'' +
                    ", link='" + link + '\'' +
                    ", level=" + level +
                    ", levelname='" + levelname + '\'' +
                    ", exp=" + exp +
                    ", gold=" + gold +
                    '}';
        }
    }
}
