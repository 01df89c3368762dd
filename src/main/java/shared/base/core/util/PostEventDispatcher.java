package shared.base.core.util;

import com.pelmevex.app268747.MyApplication;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

/**
 * Tells the other screens on the bus that a post changed in one of them: its like or a new reply,
 * so lists showing the same post can follow.
 */
public final class PostEventDispatcher {

    private PostEventDispatcher() {
    }

    /**
     * Bus event: post targetId is now liked (or no longer).
     */
    public static class LikeChangedEvent {
        private final int targetId;
        private final boolean liked;

        /**
         * Outside this package these events can be made only through the post methods below.
         */
        LikeChangedEvent(int targetId, boolean liked) {
            this.targetId = targetId;
            this.liked = liked;
        }

        public int getTargetId() {
            return targetId;
        }

        public boolean isLiked() {
            return liked;
        }
    }

    /**
     * Bus event: a reply was added to post targetId.
     */
    public static class ReplyAddedEvent {
        private final int targetId;
        private final PaiReplyEntity reply;

        /**
         * Outside this package these events can be made only through the post methods below.
         */
        ReplyAddedEvent(int targetId, PaiReplyEntity reply) {
            this.targetId = targetId;
            this.reply = reply;
        }

        public int getTargetId() {
            return targetId;
        }

        public PaiReplyEntity getReply() {
            return reply;
        }
    }

    public static void postLikeChanged(int targetId, boolean liked) {
        // Goes to the application's bus, so every registered screen hears it, not only the one
        // that made the change.
        MyApplication.getBus().post(new LikeChangedEvent(targetId, liked));
    }

    public static void postReplyAdded(int targetId, PaiReplyEntity reply) {
        // The reply object itself is passed, so every listener gets the same instance.
        MyApplication.getBus().post(new ReplyAddedEvent(targetId, reply));
    }
}
