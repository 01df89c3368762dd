package qf.im.core.db;

import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;

import h.e0.c.h.ConversationRepository;

/**
 * Stand-in for the message store of the app's own IM server (not to be had here). The stored
 * messages of the app's own IM: each message is kept in its conversation
 * (see ConversationRepository) for the run.
 */
public class MessageDao {

    public static final MessageDao INSTANCE = new MessageDao();

    private MessageDao() {
    }

    /**
     * Stores the message in its conversation, unless it is stored there already.
     */
    public void insertOrReplace(QfMessage message) {
        QfConversation conversation = conversationOf(message);
        synchronized (conversation) {
            if (find(conversation, message.getId()) == null) {
                conversation.getMessageList().add(message);
            }
        }
        ConversationRepository.instance.notifyChanged(conversation);
    }

    public void delete(QfMessage message) {
        QfConversation conversation = conversationOf(message);
        synchronized (conversation) {
            QfMessage stored = find(conversation, message.getId());
            if (stored != null) {
                conversation.getMessageList().remove(stored);
            }
        }
        ConversationRepository.instance.notifyChanged(conversation);
    }

    /**
     * Tells the conversation's screens that the stored message changed.
     */
    public void update(QfMessage message) {
        ConversationRepository.instance.notifyChanged(conversationOf(message));
    }

    private static QfConversation conversationOf(QfMessage message) {
        return ConversationRepository.instance.getConversation(message.getConversation_id(), message.getChat_type());
    }

    private static QfMessage find(QfConversation conversation, String id) {
        for (QfMessage stored : conversation.getMessageList()) {
            if (stored.getId().equals(id)) {
                return stored;
            }
        }
        return null;
    }
}
