package com.qianfanyun.base.entity.forum.newforum;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelmevex.app268747.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole state of a post being composed: where it goes (forum target_fid, theme type
 * target_sid; target_id once it exists), its title and blocks, cover (attaches shown as
 * show_type, -1 for none yet), summary, music, place and who may read it (show_range). Drafts
 * keep it as JSON; publishing sends it.
 */
public class PublishForumPageData {

    /**
     * Both are 0 until set. target_id is filled once the post exists.
     */
    public int target_type;
    public int target_id;
    public int target_fid;
    public int target_sid;
    public String forum_name = "";
    public ThemeTypeEntity themeTypeEntity;
    public String title = "";
    public List<ForumItemEntity> items_data = new ArrayList<>();
    public List<CommonAttachEntity> attaches = new ArrayList<>();
    /**
     * -1 means no cover has been chosen yet, which differs from 0.
     */
    public int show_type = -1;
    public String summary = "";
    public Music music = new Music();
    public String address = "";
    public String latitude = "";
    public String longitude = "";
    /**
     * Kept as text and matched with equals against the config's range types, so "0" matches only a
     * range whose type is "0".
     */
    public String show_range = "0";
    /** The files being uploaded for the post (an upload task's progress); neither sent nor saved. */
    public transient List<FileEntity> uploadFiles = new ArrayList<>();

    /**
     * The music that plays with the post: the address of the song, empty for none.
     */
    public static class Music {
        public String url = "";
    }

    /**
     * The name of the chosen reading range among those the forum offers (publish init config);
     * empty while they are not known.
     */
    @JSONField(serialize = false)
    public String getShow_range_Name() {
        // Reads the shared publish config, so the name stays empty until that config is loaded.
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        if (config != null && config.show_range != null) {
            for (ShowRangeBean range : config.show_range) {
                // The first match wins. Ranges with a null type are skipped.
                if (range.type != null && range.type.equals(show_range)) {
                    return range.name;
                }
            }
        }
        return "";
    }

    /**
     * Whether the post may go on (to the preview, or out): it needs a title and a body (some
     * text or a picture in a text block, or another block).
     *
     * @param step 2 for the preview
     */
    public boolean judgeIsPublishEnable(int step) {
        // step is only passed through, and unablePublishTip gives the same answer for every step.
        return unablePublishTip(step).isEmpty();
    }

    /**
     * What the post still lacks, as told to the user; empty when nothing.
     */
    public String unablePublishTip(int step) {
        // A title of spaces alone counts as no title.
        if (title == null || title.trim().isEmpty()) {
            return "请输入标题";
        }
        for (ForumItemEntity item : items_data) {
            // Any block that is not text, such as a vote, is enough body by itself.
            if (item.getType() != 7) {
                return "";
            }
            // A text block counts if it has non-blank text or at least one attachment. Blank text
            // blocks are passed over.
            if ((item.content != null && !item.content.trim().isEmpty()) || (item.attaches != null && !item.attaches.isEmpty())) {
                return "";
            }
        }
        // Also reached when items_data is empty.
        return "请输入内容";
    }
}
