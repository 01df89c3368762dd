/*
 * Holds one private-message conversation summary: a conversation id, two user ids, the other
 * user's name and icon, a display date string and the last message summary. Every accessor stores
 * or returns its field unchanged; the int fields read 0 and the strings null until set. Keys in
 * the sample above such as today, dbdateline and dbdaystr have no matching field, so this class
 * cannot hold them.
 */
package com.pelmevex.app268747.entity.my;

/**
 * Description:私信实体类
 */

public class PrivateMsgEntity {


    /**
     * plid : 2283
     * uid : 3
     * touid : 13
     * tousername :
     * icon :
     * today : 1
     * friendlyDate : 刚刚
     * dbdateline : 1490782740
     * dbdaystr : 01 May 2017
     * lastsummary : 这里是私信详情
     */

    private int plid;
    /**
     * uid and touid are separate ids, one for each side of the conversation; plid is a third id,
     * so compare each id only with the field that matches it.
     */
    private int uid;
    private int touid;
    private String tousername;
    private String icon;
    /**
     * friendlyDate is kept as the display text it was given; nothing here derives it from a
     * timestamp.
     */
    private String friendlyDate;
    private String lastsummary;

    public String getFriendlyDate() {
        return friendlyDate;
    }

    public String getIcon() {
        return icon;
    }

    public String getLastsummary() {
        return lastsummary;
    }

    public int getPlid() {
        return plid;
    }

    public int getTouid() {
        return touid;
    }

    public String getTousername() {
        return tousername;
    }

    public int getUid() {
        return uid;
    }

    public void setFriendlyDate(String friendlyDate) {
        this.friendlyDate = friendlyDate;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLastsummary(String lastsummary) {
        this.lastsummary = lastsummary;
    }

    public void setPlid(int plid) {
        this.plid = plid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public void setTousername(String tousername) {
        this.tousername = tousername;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
