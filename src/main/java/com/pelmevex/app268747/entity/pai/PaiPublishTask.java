package com.pelmevex.app268747.entity.pai;

import lib.app.common.task.UploadTask;

/**
 * Publishing a pai post (uploadData) with its files.
 */
public class PaiPublishTask extends UploadTask {

    public final PaiPublishPageData uploadData;

    public PaiPublishTask(PaiPublishPageData uploadData) {
        // The upload gets this same list, not a copy. Files added to it later are part of it.
        super(uploadData.fileEntityList);
        this.uploadData = uploadData;
    }
}
