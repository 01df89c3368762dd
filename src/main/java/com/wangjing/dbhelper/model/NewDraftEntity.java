package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * Database model of a saved publish draft: its id and the page data as JSON, with what the
 * drafts list shows of it (title, text, first attachment, forum) and its kind (type: 2 a forum
 * post saved from the composer).
 */
public class NewDraftEntity implements Serializable {

    /**
     * A boxed Long, so it may be null; draftId is the only field with a setter, and the others are
     * fixed by the constructor.
     */
    private Long draftId;
    private int targetId;
    private String uid;
    private String title;
    private String content;
    /** 0 for a draft the user saved. */
    private int status;
    private String fid;
    private String forumName;
    private int attachType;
    private String attachUrl;
    private String publishJson;
    /**
     * 2 marks a forum post saved from the composer; no other value is given a meaning here.
     */
    private int type;

    public NewDraftEntity(Long draftId, int targetId, String uid, String title, String content, int status,
                          String fid, String forumName, int attachType, String attachUrl, String publishJson, int type) {
        this.draftId = draftId;
        this.targetId = targetId;
        this.uid = uid;
        this.title = title;
        this.content = content;
        this.status = status;
        this.fid = fid;
        this.forumName = forumName;
        this.attachType = attachType;
        this.attachUrl = attachUrl;
        this.publishJson = publishJson;
        this.type = type;
    }

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public String getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public int getAttachType() {
        return attachType;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public String getPublishJson() {
        return publishJson;
    }

    public int getType() {
        return type;
    }
}
