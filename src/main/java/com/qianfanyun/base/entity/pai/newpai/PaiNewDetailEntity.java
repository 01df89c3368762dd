package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;

import java.util.List;

/**
 * One page of the full-screen video feed: a video post (type 127; target_type 1 a forum thread,
 * 2 a Pai item; target_id 0 or less while it is still being published) or a GDT ad row (type
 * 501, with gdt_ad_entity). Counts, the viewer's like, the author and their follow state,
 * reward mode (1 reward, 2 gift, else none) and the reward list, topics and location.
 */
public class PaiNewDetailEntity {

    private int type;
    /**
     * A value of 0 or less means the post is not published yet, so nothing that needs its real id
     * should use it.
     */
    private int target_id;
    private int target_type;
    private int forum_id;
    private String content;
    private int from;
    private CommonUserEntity author;
    private List<CommonAttachEntity> attaches;
    private int like_num;
    /**
     * is_liked and like_num have setters so a like can update the page in place without a reload;
     * change both together.
     */
    private int is_liked;
    /**
     * Also updated locally, through setReply_num, after a reply is posted.
     */
    private int reply_num;
    private String reply_url;
    private int reply_anonymous_type;
    private int has_package;
    private int reward_mode;
    private String reward_str;
    private List<CommonUserEntity> reward_list;
    private List<TopicEntity.DataEntity> tags;
    /**
     * Nothing here sets location; check it for null before calling getString.
     */
    private Location location;
    private GdtAdEntity gdt_ad_entity;
    /**
     * transient keeps it out of serialization (Gson skips transient fields). It is only screen
     * state, whether the text is shown expanded, and starts false.
     */
    private transient boolean expand;

    /**
     * Where the post was made: the place as text.
     */
    public static class Location {
        private String string;

        public String getString() {
            return string;
        }
    }

    public int getType() {
        return type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public int getTarget_type() {
        return target_type;
    }

    public int getForum_id() {
        return forum_id;
    }

    public String getContent() {
        return content;
    }

    public int getFrom() {
        return from;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public String getReply_url() {
        return reply_url;
    }

    public int getReply_anonymous_type() {
        return reply_anonymous_type;
    }

    public int getHas_package() {
        return has_package;
    }

    public int getReward_mode() {
        return reward_mode;
    }

    public String getReward_str() {
        return reward_str;
    }

    public List<CommonUserEntity> getReward_list() {
        return reward_list;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public Location getLocation() {
        return location;
    }

    public GdtAdEntity getGdtAdEntity() {
        return gdt_ad_entity;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
