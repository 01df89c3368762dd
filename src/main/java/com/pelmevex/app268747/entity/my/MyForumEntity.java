/*
 * Holds sixteen plain fields: authorid, author, gender, face, source, subject, threadtype, tid,
 * replies, ifupload, pingcount, the dateline and lastdate strings, a hits string, isfriend and
 * vipid. Every accessor reads or writes its field directly with no checks, so the ints read 0 and
 * the strings read null until they are set.
 */
package com.pelmevex.app268747.entity.my;

public class MyForumEntity {
    private int authorid;
    private String author;
    private int gender;
    private String face;
    private int source;
    private String subject;
    private int threadtype;
    private int tid;
    private int replies;
    private int ifupload;
    private int pingcount;
    /**
     * Dates are kept as strings, so nothing here parses or compares them, and any format passes
     * through unchanged.
     */
    private String dateline;
    private String lastdate;
    /**
     * A String, while replies and pingcount are ints, so it must be parsed before any arithmetic;
     * a null or non-numeric value makes Integer.parseInt throw.
     */
    private String hits;
    /**
     * isfriend and vipid are plain ints, and no set of allowed values is checked here; any int is
     * stored as given.
     */
    private int isfriend;
    private int vipid;

    public int getAuthorid() {
        return authorid;
    }

    public String getAuthor() {
        return author;
    }

    public int getGender() {
        return gender;
    }

    public String getFace() {
        return face;
    }

    public int getSource() {
        return source;
    }

    public String getSubject() {
        return subject;
    }

    public int getThreadtype() {
        return threadtype;
    }

    public int getTid() {
        return tid;
    }

    public int getReplies() {
        return replies;
    }

    public int getIfupload() {
        return ifupload;
    }

    public int getPingcount() {
        return pingcount;
    }

    public String getDateline() {
        return dateline;
    }

    public String getLastdate() {
        return lastdate;
    }

    public String getHits() {
        return hits;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public int getVipid() {
        return vipid;
    }

    public void setAuthorid(int authorid) {
        this.authorid = authorid;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setThreadtype(int threadtype) {
        this.threadtype = threadtype;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public void setIfupload(int ifupload) {
        this.ifupload = ifupload;
    }

    public void setPingcount(int pingcount) {
        this.pingcount = pingcount;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public void setIsfriend(int isfriend) {
        this.isfriend = isfriend;
    }

    public void setVipid(int vipid) {
        this.vipid = vipid;
    }
}
