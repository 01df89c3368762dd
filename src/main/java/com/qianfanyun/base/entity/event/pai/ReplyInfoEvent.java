package com.qianfanyun.base.entity.event.pai;

/**
 * Asks the screen showing item sideId to open its reply box: type "comment" replies to comment
 * replyId by replyUsername.
 */
public class ReplyInfoEvent {
    /**
     * Screens drop the event unless sideId is the item they show.
     */
    private final int sideId;
    private final String type;
    /**
     * When type is "comment", replyId and replyUsername name the comment being answered.
     */
    private final int replyId;
    private final String replyUsername;

    public ReplyInfoEvent(int sideId, String type, int replyId, String replyUsername) {
        this.sideId = sideId;
        this.type = type;
        this.replyId = replyId;
        this.replyUsername = replyUsername;
    }

    public int getSideId() {
        return sideId;
    }

    public String getType() {
        return type;
    }

    public int getReplyId() {
        return replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }
}
