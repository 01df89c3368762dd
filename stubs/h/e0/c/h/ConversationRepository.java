package h.e0.c.h;

import com.wangjing.dbhelper.model.im.QfConversation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the conversation store of the app's own IM server (not to be had here). The
 * conversations of the app's own IM, one per user (chat type 1) or group (chat type 2), kept
 * for the run; screens that show a conversation listen for changes to it.
 */
public class ConversationRepository {

    public static final ConversationRepository instance = new ConversationRepository();

    private final Map<String, QfConversation> conversations = new LinkedHashMap<>();
    private final List<OnConversationChangedListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Told when a conversation's messages changed (a message added, sent, recalled or removed).
     */
    public interface OnConversationChangedListener {
        void onConversationChanged(QfConversation conversation);
    }

    private ConversationRepository() {
    }

    /**
     * The conversation with the user or group; an empty one is made when there is none yet.
     */
    public synchronized QfConversation getConversation(String id, int chatType) {
        String key = chatType + ":" + id;
        QfConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new QfConversation(id, chatType);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public void addListener(OnConversationChangedListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnConversationChangedListener listener) {
        listeners.remove(listener);
    }

    public void notifyChanged(QfConversation conversation) {
        for (OnConversationChangedListener listener : listeners) {
            listener.onConversationChanged(conversation);
        }
    }

    /**
     * Forgets every conversation (on logout).
     */
    public synchronized void clear() {
        conversations.clear();
    }
}
