package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

/**
 * What a reward is for (extra "data" of the reward and ranking screens): the user rewarded, the
 * kind of item (1 a forum thread, 2 a Pai item), its id, link and source, and whether the reward
 * screen should ask the server for its page address.
 */
public class RewardDataEntity implements Serializable {

    /**
     * Every field is a primitive or a String, so the object can travel as the Serializable "data"
     * extra.
     */
    private int toUid;
    private int targetType;
    private String targetLink;
    /**
     * The id of the item whose kind targetType gives.
     */
    private int targetTid;
    private int targetSource;
    /**
     * When true, the reward screen asks the server for its page address.
     */
    private boolean needUrl;

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public int getTargetTid() {
        return targetTid;
    }

    public void setTargetTid(int targetTid) {
        this.targetTid = targetTid;
    }

    public int getTargetSource() {
        return targetSource;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }

    public boolean isNeedUrl() {
        return needUrl;
    }

    public void setNeedUrl(boolean needUrl) {
        this.needUrl = needUrl;
    }
}
