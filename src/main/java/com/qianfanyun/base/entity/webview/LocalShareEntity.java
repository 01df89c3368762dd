package com.qianfanyun.base.entity.webview;

/**
 * What the share sheet's own actions work on: the link to copy and, for a profile, the page type,
 * the user's id, whether they are in the blacklist, their remark and name, and whom a report is
 * about.
 */
public class LocalShareEntity {

    private final String url;
    private final int type;
    private final String id;
    private final boolean inBlacklist;
    private final String remarkName;
    private final String userName;
    /**
     * The report fields are not final and no constructor sets them; they stay 0 until the setters
     * run.
     */
    private int reportBelongId;
    private int reportType;
    private int reportUid;
    private int authorId;

    /**
     * @param extra every caller passes null; nothing reads it
     */
    public LocalShareEntity(String url, Object extra) {
        // The short form is for a plain link: type 0, no id, not in the blacklist, and no names.
        this(url, 0, null, false, null, null, extra);
    }

    public LocalShareEntity(String url, int type, String id, boolean inBlacklist, String remarkName, String userName, Object extra) {
        this.url = url;
        this.type = type;
        this.id = id;
        this.inBlacklist = inBlacklist;
        this.remarkName = remarkName;
        this.userName = userName;
    }

    public String getUrl() {
        return url;
    }

    public boolean isInBlacklist() {
        return inBlacklist;
    }

    /** Id of the page the reported thing belongs to. */
    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    /** 1 reports a person, 2 a company. */
    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    /** Id of the user reported. */
    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }

    /** Id of the author, set when a report may name the author. */
    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }
}
