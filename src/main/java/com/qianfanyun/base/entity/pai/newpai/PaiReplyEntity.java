package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

/**
 * One reply (comment) with its nested preview replies in items.
 */
public class PaiReplyEntity {

    private int id;
    private String content;
    /**
     * A count kept as text, parsed by callers before arithmetic.
     */
    private String reply_num;
    private List<CommonAttachEntity> attaches;
    /**
     * items holds the same type, so a preview reply can carry items of its own. Code that walks
     * them should not assume there is only one level.
     */
    private List<PaiReplyEntity> items;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    /**
     * The content and reply_num setters let a list change a shown reply in place.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public List<PaiReplyEntity> getItems() {
        return items;
    }
}
