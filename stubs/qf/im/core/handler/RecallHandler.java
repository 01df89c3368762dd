package qf.im.core.handler;

import com.wangjing.dbhelper.model.im.QfMessage;

import qf.im.core.db.MessageDao;

/**
 * Stand-in for the recall of the app's own IM server (not to be had here). Recalls messages of
 * the app's own IM on this device: a message the signed-in user sent turns into a recall
 * notice (type -1) in the conversation; messages of others cannot be recalled.
 */
public class RecallHandler {

    public static final RecallHandler INSTANCE = new RecallHandler();

    private RecallHandler() {
    }

    /**
     * Recalls a message of a chat with one user.
     */
    public void recallPrivateMessage(QfMessage message) {
        recall(message);
    }

    /**
     * Recalls a message of a group chat.
     */
    public void recallGroupMessage(QfMessage message) {
        recall(message);
    }

    private void recall(QfMessage message) {
        if (message == null || message.getDirect() != 1) {
            return;
        }
        message.setType(-1);
        MessageDao.INSTANCE.update(message);
    }
}
