package lib.common.chat.sender;

import android.text.TextUtils;

import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfImageMessageContent;
import com.wangjing.dbhelper.model.im.content.QfVideoMessageContent;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;

import org.jetbrains.annotations.NotNull;

import java.io.File;

import h.k0.c.j.UserManager;
import qf.im.core.db.MessageDao;

/**
 * Stand-in for the sending side of the app's own IM server (not to be had here): sends messages
 * of the app's own IM on this device only. A message is stored in its conversation and marked as
 * sending (send status 1); the sender's id, name and avatar go into its ext. A picture, voice or
 * video message whose file is neither on this device nor uploaded yet cannot be sent and fails
 * (send status 3); any other message goes out (send status 2). The message's send status
 * listener and the callback are told.
 */
public class ImMessageSender {

    public static final ImMessageSender INSTANCE = new ImMessageSender();

    /** Code of a failure: the file of the message is neither on this device nor uploaded. */
    public static final int ERROR_FILE_MISSING = 1;

    private ImMessageSender() {
    }

    /**
     * Told how sending a message ended.
     */
    public interface SendCallback {
        void onSuccess(@NotNull QfMessage message);

        void onFailure(@NotNull QfMessage message, int code, @NotNull String error);
    }

    public void sendTextMessage(int conversationType, QfMessage message, SendCallback callback) {
        send(conversationType, message, true, callback);
    }

    public void sendImageMessage(int conversationType, QfMessage message, SendCallback callback) {
        QfImageMessageContent content = (QfImageMessageContent) message.getContentObject();
        send(conversationType, message, hasFile(content.getLocal_path(), content.getUrl()), callback);
    }

    public void sendVoiceMessage(int conversationType, QfMessage message, SendCallback callback) {
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        send(conversationType, message, hasFile(content.getLocal_path(), content.getUrl()), callback);
    }

    public void sendVideoMessage(int conversationType, QfMessage message, SendCallback callback) {
        QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        send(conversationType, message, hasFile(content.getLocal_path(), content.getUrl()), callback);
    }

    public void sendLocationMessage(int conversationType, QfMessage message, SendCallback callback) {
        send(conversationType, message, true, callback);
    }

    /**
     * Sends the greeting of a say-hi reply as a text message to the greeted user, with its card
     * (the reply's sayHi data) in the ext.
     */
    public void sendGreetMessage(PaiChatEntity.PaiChatData data, SendCallback callback) {
        QfMessage message = new QfMessage();
        message.setType(1);
        message.setContent(data.getMessage());
        message.setConversation_id(String.valueOf(data.getUid()));
        if (data.getSayHi() != null) {
            message.putExt("sayHi", data.getSayHi());
        }
        send(1, message, true, callback);
    }

    private static boolean hasFile(String localPath, String url) {
        return !TextUtils.isEmpty(url) || (!TextUtils.isEmpty(localPath) && new File(localPath).isFile());
    }

    private void send(int conversationType, QfMessage message, boolean sendable, SendCallback callback) {
        UserManager user = UserManager.getInstance();
        message.setChat_type(conversationType);
        message.setDirect(1);
        message.setSend_status(1);
        message.putExt("from_uid", String.valueOf(user.getUid()));
        message.putExt("from_nickname", user.getUserName());
        message.putExt("from_avatar", user.getAvatar());
        MessageDao.INSTANCE.insertOrReplace(message);
        QfMessage.MessageSendStatusListener listener = message.getMessageSendStatusListener();
        if (sendable) {
            message.setSend_status(2);
            if (listener != null) {
                listener.onProgress(100);
                listener.onSuccess();
            }
            MessageDao.INSTANCE.update(message);
            if (callback != null) {
                callback.onSuccess(message);
            }
        } else {
            message.setSend_status(3);
            String error = "文件不存在";
            if (listener != null) {
                listener.onError(ERROR_FILE_MISSING, error);
            }
            MessageDao.INSTANCE.update(message);
            if (callback != null) {
                callback.onFailure(message, ERROR_FILE_MISSING, error);
            }
        }
    }
}
