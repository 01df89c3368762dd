package com.pelmevex.app268747.entity.draft;

import com.qianfanyun.base.entity.my.PublishFailDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

/**
 * One row of a draft list: a post that failed on the server, or a draft kept on this device.
 */
public class NewDraftDelegateEntity {

    /**
     * Exactly one of failDraft and localDraft is set, and the other is always null. Test which
     * getter returns non-null to know the kind of row.
     */
    private final PublishFailDraftEntity failDraft;
    private final NewDraftEntity localDraft;

    /**
     * A row for a post that failed on the server. localDraft is null.
     */
    public NewDraftDelegateEntity(PublishFailDraftEntity failDraft) {
        this.failDraft = failDraft;
        this.localDraft = null;
    }

    /**
     * A row for a draft kept on this device. failDraft is null.
     */
    public NewDraftDelegateEntity(NewDraftEntity localDraft) {
        this.failDraft = null;
        this.localDraft = localDraft;
    }

    public PublishFailDraftEntity getFailDraft() {
        return failDraft;
    }

    public NewDraftEntity getLocalDraft() {
        return localDraft;
    }
}
