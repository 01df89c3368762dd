package com.wangjing.dbhelper.model.im.content;

/**
 * The content of a text message of the app's own IM.
 */
public class QfTextMessageContent {

    private String messageText;

    public QfTextMessageContent() {
    }

    public QfTextMessageContent(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageText() {
        // Never null: an unset text gives "", which setContentObject then stores as the content.
        return messageText == null ? "" : messageText;
    }
}
