package libs.sdk.chat.manager;

import com.wangjing.dbhelper.model.im.QfMessage;

import qf.im.core.db.MessageDao;

/**
 * Stand-in for the read receipts of the app's own IM server (not to be had here): read state of
 * the messages of the app's own IM, kept on this device.
 */
public class ChatMessageManager {

    public static final ChatMessageManager INSTANCE = new ChatMessageManager();

    private ChatMessageManager() {
    }

    /**
     * Marks a received message as read (status 2).
     */
    public void markAsRead(QfMessage message) {
        if (message.getStatus() == 2) {
            return;
        }
        message.setStatus(2);
        MessageDao.INSTANCE.update(message);
    }
}
