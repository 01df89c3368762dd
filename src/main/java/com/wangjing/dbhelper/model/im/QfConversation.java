package com.wangjing.dbhelper.model.im;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation of the app's own IM: the messages exchanged with one user (type 1) or in one
 * group (type 2), in the order they were added.
 */
public class QfConversation {

    private final String id;
    private final int type;
    /**
     * The list is final and getMessageList hands it out as is, so callers change it in place. The
     * counts below always read its current contents.
     */
    private final List<QfMessage> messages = new ArrayList<>();

    public QfConversation(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    /**
     * The conversation's own list of messages (not a copy).
     */
    public List<QfMessage> getMessageList() {
        return messages;
    }

    /**
     * The number of received messages not read yet.
     */
    public int getUnreadCount() {
        int count = 0;
        for (QfMessage message : messages) {
            // Only received messages (direct 0) count; sent ones never do, whatever their status.
            if (message.getDirect() == 0 && message.getStatus() != 2) {
                count++;
            }
        }
        return count;
    }

    /**
     * Marks every message received by the signed-in user (login id) as read; nothing happens
     * without a login.
     */
    public void markAllMessageRead(String loginId) {
        if (loginId == null || loginId.isEmpty()) {
            return;
        }
        // Every received message gets status 2, so getUnreadCount gives 0 afterwards.
        for (QfMessage message : messages) {
            if (message.getDirect() == 0) {
                message.setStatus(2);
            }
        }
    }
}
