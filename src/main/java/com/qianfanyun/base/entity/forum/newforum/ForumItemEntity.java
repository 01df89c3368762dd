package com.qianfanyun.base.entity.forum.newforum;

import com.alibaba.fastjson.annotation.JSONField;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

/**
 * One block of a post in the composer. type 7 is a text block with its pictures and videos
 * (attaches, laid out as a collage when attach_type names one), 2 an attachment, 3 a vote, 5 a
 * place (content is its name); other types come from their own screens (goods, ...).
 */
public class ForumItemEntity {

    /**
     * Kept as text, and "0" until the block has an id.
     */
    public String id = "0";
    /**
     * 7 is text, 2 an attachment, 3 a vote and 5 a place. getItemType returns this same value.
     */
    private int type;
    /** The block's text as typed, with @names and #topics#. */
    public String content = "";
    /** The same text without markup, as drafts list it. */
    public String contentWithOutHtml = "";
    /**
     * The pictures and videos of a text block. May be null.
     */
    public List<CommonAttachEntity> attaches;
    /** "0" for the pictures one by one, else the collage template (ImagePreviewAndPingTuActivity). */
    public String attach_type = "0";
    /** The colour of the block's text, "#RRGGBB"; empty for the default. */
    public String color = "";
    /** The users mentioned in the text (@name), by uid. */
    public List<Integer> at_uids;
    /** The topics added to the text (#name#), by id. */
    public List<Integer> topic_ids;
    /**
     * Coordinates of a place block as text, empty when there are none.
     */
    public String latitude = "";
    public String longitude = "";

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The kind of row the composer shows for the block: its type. */
    @JSONField(serialize = false)
    public int getItemType() {
        // Left out of the JSON, so the saved block carries type only once.
        return type;
    }
}
