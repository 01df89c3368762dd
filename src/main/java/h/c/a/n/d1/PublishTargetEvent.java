package h.c.a.n.d1;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

/**
 * Posted on the app's bus when the forum that a post goes to is chosen: the forum's id, name
 * and theme types.
 */
public class PublishTargetEvent {

    private final String forumId;
    private final String forumName;
    private final ThemeTypeEntity themeTypeEntity;

    /**
     * All three values are fixed when the event is made, so every listener sees the same choice.
     */
    public PublishTargetEvent(String forumId, String forumName, ThemeTypeEntity themeTypeEntity) {
        this.forumId = forumId;
        this.forumName = forumName;
        this.themeTypeEntity = themeTypeEntity;
    }

    public String getForumId() {
        return forumId;
    }

    public String getForumName() {
        return forumName;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }
}
