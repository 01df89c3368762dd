package h.e0.c.h;

import lib.common.chat.sender.ImMessageSender;

/**
 * Callbacks of the chat screen.
 */
public interface ChatCallbacks {

    /**
     * Told by the message list how a message it sends again (a resend) ends; the chat screen
     * refreshes the list with it.
     */
    interface Listener extends ImMessageSender.SendCallback {
    }
}
