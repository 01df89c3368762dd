package com.qianfanyun.base.entity.emoji;

/**
 * One emoji of the app's emoji panel: the text it puts into a message or post, and the group
 * (type) it belongs to.
 */
public class Emojicon {

    /**
     * The text written into a message or post. type groups it on the panel.
     */
    private final String emojiStr;
    private final int type;

    public Emojicon(String emojiStr, int type) {
        this.emojiStr = emojiStr;
        this.type = type;
    }

    public String getEmojiStr() {
        return emojiStr;
    }

    public int getType() {
        return type;
    }
}
