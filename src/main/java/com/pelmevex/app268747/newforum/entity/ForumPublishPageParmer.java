/*
 * Serializable parameters for the publish page. Serializing succeeds only if the FileEntity items
 * and the NewDraftEntity are serializable too.
 */
package com.pelmevex.app268747.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

public class ForumPublishPageParmer implements Serializable {
    public int publishId = 0;
    public int fid;
    /**
     * Starts as an empty string rather than null.
     */
    public String ext = "";
    public int forumId;
    public int forumPublishEnterFrom;
    public boolean isGoToMain;//跳转到主页
    public String functionName;
    public String tag;
    public List<FileEntity> list;
    public NewDraftEntity myDraftEntity;
}
