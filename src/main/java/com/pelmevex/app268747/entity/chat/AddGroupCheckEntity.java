/*
 * Models a response of an integer status, a message text and a payload of uid, gid, status,
 * reason, time, group name, username and is_max values. Getters and setters only copy values and
 * apply no defaults, so text, data and every string inside the payload may be null; the sample
 * itself shows reason as null. Numeric fields read as zero when they were never set, so an unset
 * uid cannot be told apart from a real zero.
 */
package com.pelmevex.app268747.entity.chat;

public class AddGroupCheckEntity {

    /**
     * ret : 201
     * text :
     * data : {"uid":974,"gid":4574,"status":1,"reason":null,"time":"1541041005","group_name":"御用圈子管理员测试60","username":"","is_max":1}
     */

    private int ret;
    private String text;
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Payload: uid and gid are ints, but time is a String, a quoted digit string in the sample, so
     * any numeric use needs parsing first.
     */
    public static class DataEntity {
        /**
         * uid : 974
         * gid : 4574
         * status : 1
         * reason : null
         * time : 1541041005
         * group_name : 御用圈子管理员测试60
         * username :
         * is_max : 1
         */

        private int uid;
        private int gid;
        private int status;
        /**
         * Null in the sample, so callers must not assume any text is present.
         */
        private String reason;
        private String time;
        private String group_name;
        private String username;
        /**
         * Kept as an int flag, 1 in the sample; this class gives its values no meaning.
         */
        private int is_max;

        public int getUid() {
            return uid;
        }

        public int getGid() {
            return gid;
        }

        public int getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public String getTime() {
            return time;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getUsername() {
            return username;
        }

        public int getIs_max() {
            return is_max;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setIs_max(int is_max) {
            this.is_max = is_max;
        }
    }
}
