package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * Database model of a saved publish draft: its id and the page data as JSON.
 */
public class NewDraftEntity implements Serializable {

    private Long draftId;
    private String publishJson;

    public NewDraftEntity() {
    }

    public NewDraftEntity(Long draftId, String publishJson) {
        this.draftId = draftId;
        this.publishJson = publishJson;
    }

    public Long getDraftId() {
        return draftId;
    }

    public String getPublishJson() {
        return publishJson;
    }
}
