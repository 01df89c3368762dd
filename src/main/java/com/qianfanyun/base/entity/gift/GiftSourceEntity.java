package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

/**
 * What a gift is given for: the kind of target (type: 1 a post, 2 a video, 4 a user's home
 * page), the target's id and the user who receives it.
 */
public class GiftSourceEntity implements Serializable {

    /**
     * Target kind: 1 post, 2 video, 4 user home page; targetId is read against this.
     */
    private int type;
    private int toUid;
    /**
     * Id of the post, video or page that type names; it means nothing without type.
     */
    private int targetId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
