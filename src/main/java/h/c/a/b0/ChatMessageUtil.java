package h.c.a.b0;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Hyphenate chat helpers: the order of a conversation's messages and the kind of conversation
 * of a chat type (1 a chat with one user, 2 a group, 3 a chat room).
 */
public class ChatMessageUtil {

    /**
     * Sorts the messages in place by their time, oldest first; equal times keep their order.
     */
    public static void sortMessages(List<EMMessage> messages) {
        // Collections.sort is stable, so messages with equal times keep the order the list had.
        Collections.sort(messages, new Comparator<EMMessage>() {
            @Override
            public int compare(EMMessage first, EMMessage second) {
                // Long.compare avoids the overflow that subtracting two times could cause.
                return Long.compare(first.getMsgTime(), second.getMsgTime());
            }
        });
    }

    public static EMConversation.EMConversationType toConversationType(int chatType) {
        switch (chatType) {
            case 2:
                return EMConversation.EMConversationType.GroupChat;
            case 3:
                return EMConversation.EMConversationType.ChatRoom;
            // 1 and any unknown value both map to a chat with one user.
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }
}
