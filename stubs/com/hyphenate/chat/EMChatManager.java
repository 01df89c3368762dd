/*
 * Stand-in for Hyphenate IM's chat manager (the Hyphenate SDK is not served by any registry).
 * Conversations and their messages are kept in memory for the run: a sent message is stored in
 * the conversation of its receiver and its callback is told that it went out; an attachment is
 * "downloaded" when its remote address names a file on this device.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager() {
    }

    /**
     * The conversation with the user or group, or null when there is none yet.
     */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    /**
     * The conversation with the user or group; with createIfNotExists an empty one is made when
     * there is none yet.
     */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        if (id == null) {
            return null;
        }
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /**
     * Stores the message in its receiver's conversation (made when missing) and sends it: its
     * status goes from in progress to success, and its status callback is told.
     */
    public void sendMessage(EMMessage message) {
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.Chat
                ? EMConversation.EMConversationType.Chat
                : message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.ChatRoom;
        EMConversation conversation = getConversation(message.getTo(), type, true);
        message.setDirection(EMMessage.Direct.SEND);
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (conversation.getMessage(message.getMsgId(), false) == null) {
            conversation.insertMessage(message);
        }
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            callback.onProgress(100, "");
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        callback = message.getMessageStatusCallback();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Tells the sender that the received message was read: the message counts as acknowledged.
     */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        EMMessage message = findMessage(messageId);
        if (message == null) {
            throw new HyphenateException(500, "message not found: " + messageId);
        }
        message.setAcked(true);
    }

    /**
     * Fetches the message's file: a remote address that names a file on this device becomes its
     * local copy; any other address fails.
     */
    public void downloadAttachment(EMMessage message) {
        // Unlike the SDK, nothing is fetched from a server, and the callback runs before this
        // method returns.
        if (!(message.getBody() instanceof EMFileMessageBody)) {
            return;
        }
        EMFileMessageBody body = (EMFileMessageBody) message.getBody();
        String remote = body.getRemoteUrl();
        String path = remote == null ? null : remote.startsWith("file://") ? remote.substring(7) : remote;
        EMCallBack callback = message.getMessageStatusCallback();
        if (path != null && new File(path).isFile()) {
            body.setLocalUrl(path);
            body.setDownloadStatus(EMFileMessageBody.EMDownloadStatus.SUCCESSED);
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            body.setDownloadStatus(EMFileMessageBody.EMDownloadStatus.FAILED);
            if (callback != null) {
                callback.onError(400, "cannot fetch " + remote);
            }
        }
    }

    private synchronized EMMessage findMessage(String messageId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.getMessage(messageId, false);
            if (message != null) {
                return message;
            }
        }
        return null;
    }
}
