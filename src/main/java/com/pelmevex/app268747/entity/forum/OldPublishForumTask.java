/*
 * Wraps an older-editor forum post as an upload task: the constructor gathers the pictures of
 * every text block into one list for UploadTask and keeps pageData on the task.
 */
package com.pelmevex.app268747.entity.forum;

import com.pelmevex.app268747.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app268747.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import lib.app.common.task.UploadTask;

/**
 * Publishing a forum post of the older editor (pageData: text blocks with their pictures).
 */
public class OldPublishForumTask extends UploadTask {

    public final OldPublishForumPageData pageData;

    public OldPublishForumTask(OldPublishForumPageData pageData) {
        super(filesOf(pageData));
        this.pageData = pageData;
    }

    /**
     * Joins the image lists of mAddList in block order, so blocks with 2 and 1 pictures give a
     * list of 3; a null pageData, mAddList or image list throws NullPointerException.
     */
    private static List<FileEntity> filesOf(OldPublishForumPageData pageData) {
        List<FileEntity> files = new ArrayList<>();
        for (NewAddImgTextEntity block : pageData.mAddList) {
            files.addAll(block.getImagePath());
        }
        return files;
    }
}
