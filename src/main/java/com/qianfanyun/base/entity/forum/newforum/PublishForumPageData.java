package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A forum post to publish: the forum (target_fid, forum_name), its title and content, its files
 * and, once published, its id (target_id).
 */
public class PublishForumPageData implements Serializable {

    public int target_id;
    public int target_fid;
    public String forum_name;
    public String title;
    public String content;
    public List<FileEntity> uploadFiles = new ArrayList<>();
}
