/*
 * Each voice row has its own listener, and all of them share state kept on the adapter: the id of
 * the message playing (setUserId, read back with getUsername) and the listener that plays it
 * (setListener, read back with getPlayer). Every change to that state ends in
 * notifyDataSetChanged, so each row redraws its icon. A message is either an EMMessage or a
 * QfMessage, and every helper chooses by whether emMessage is null. When a tap falls on another
 * row, whatever is playing is stopped first, so at most one clip plays at a time.
 */
package common.app.main.chat.adapter.listener;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.pelmevex.app268747.activity.Chat.adapter.ChatActivityAdapter;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;

import java.io.File;
import java.io.IOException;

import lib.common.util.ToastUtil;

/**
 * Plays the voice message of a chat row when it is tapped, and stops it on a second tap. The
 * message playing is the adapter's user id (so its row shows the playing icon) and this listener
 * its player. Playing a message not listened to marks it listened, hides its unread dot and,
 * when it ends, goes on with the next voice message not listened to.
 */
public class ChatAdapterListener implements View.OnClickListener {

    private final QfMessage qfMessage;
    private final EMMessage emMessage;
    private final ImageView voiceIcon;
    private final ImageView unreadDot;
    private final ChatActivityAdapter adapter;
    /**
     * Taken when the row is bound. It decides both marking and chaining to the next clip, even
     * after markListened has flipped the message itself.
     */
    private final boolean unheard;
    /**
     * Non-null only while this listener holds a prepared or playing clip; isPlaying reads it.
     */
    private MediaPlayer player;

    public ChatAdapterListener(QfMessage qfMessage, EMMessage emMessage, ImageView voiceIcon, ImageView unreadDot,
                               ChatActivityAdapter adapter, boolean unheard) {
        this.qfMessage = qfMessage;
        this.emMessage = emMessage;
        this.voiceIcon = voiceIcon;
        this.unreadDot = unreadDot;
        this.adapter = adapter;
        this.unheard = unheard;
    }

    /**
     * This key is compared with the adapter's playing id to tell which row is playing.
     */
    private String messageId() {
        return emMessage != null ? emMessage.getMsgId() : qfMessage.getId();
    }

    /**
     * The casts are unchecked, so the message must carry a voice body or content here.
     */
    private String voicePath() {
        if (emMessage != null) {
            return ((EMVoiceMessageBody) emMessage.getBody()).getLocalUrl();
        }
        return ((QfVoiceMessageContent) qfMessage.getContentObject()).getLocal_path();
    }

    @Override
    public void onClick(View v) {
        // A tap on the row already playing only stops playback. The adapter's current player is
        // stopped, or this listener if the adapter holds none.
        if (adapter.hasUsername() && messageId().equals(adapter.getUsername())) {
            ChatAdapterListener playing = adapter.getPlayer();
            (playing != null ? playing : this).stopPlayVoice();
            return;
        }
        if (adapter.getPlayer() != null) {
            adapter.getPlayer().stopPlayVoice();
        }
        String path = voicePath();
        // A missing file shows a toast and leaves the message not listened to.
        if (path == null || !new File(path).isFile()) {
            ToastUtil.show("语音文件不存在");
            return;
        }
        // Marking comes before prepare, so a clip that then fails to prepare still counts as
        // listened.
        markListened();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException | RuntimeException e) {
            // A failed setDataSource or prepare releases the player and leaves the adapter's state
            // as it was.
            player.release();
            player = null;
            ToastUtil.show("语音播放失败");
            return;
        }
        // On completion the player is released and the adapter cleared. Only a message that was
        // unheard when bound then moves on to the next one.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlayVoice();
                if (unheard) {
                    playNextUnheard();
                }
            }
        });
        // The adapter's state is set only after start, so a row shows as playing only while its
        // clip runs.
        player.start();
        adapter.setUserId(messageId());
        adapter.setListener(this);
        adapter.notifyDataSetChanged();
    }

    /**
     * Removing the message from the adapter's unlistened list keeps playNextUnheard from picking
     * it again. For a QfMessage, the content is set back on the message after it changes.
     */
    private void markListened() {
        if (!unheard) {
            return;
        }
        if (emMessage != null) {
            emMessage.setListened(true);
            if (adapter.unlistenedVoiceMessages != null) {
                adapter.unlistenedVoiceMessages.remove(emMessage);
            }
        } else {
            QfVoiceMessageContent content = (QfVoiceMessageContent) qfMessage.getContentObject();
            content.setListened(true);
            qfMessage.setContentObject(content);
            if (adapter.unlistenedQfVoiceMessages != null) {
                adapter.unlistenedQfVoiceMessages.remove(qfMessage);
            }
        }
        if (unreadDot != null) {
            unreadDot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stops the voice playing (if this listener plays it) and shows every row as not playing.
     */
    public void stopPlayVoice() {
        if (player != null) {
            try {
                // stop can throw IllegalStateException in some player states; it is only logged so
                // that release still runs.
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.release();
            player = null;
        }
        // The listener slot is cleared only if it holds this listener, so stopping an older
        // listener cannot drop a newer one. The playing id is cleared either way.
        if (adapter.getPlayer() == this) {
            adapter.setListener(null);
        }
        adapter.setUserId(null);
        adapter.notifyDataSetChanged();
    }

    public boolean isPlaying() {
        return player != null;
    }

    /**
     * Takes the head of the list that matches this message's kind. An EMMessage goes through the
     * adapter's static handler. A QfMessage goes by clicking its row's voice view, which happens
     * only if holdersById knows that row.
     */
    private void playNextUnheard() {
        if (emMessage != null) {
            if (adapter.unlistenedVoiceMessages != null && !adapter.unlistenedVoiceMessages.isEmpty()) {
                ChatActivityAdapter.handleVoiceMessageEvent(adapter, adapter.unlistenedVoiceMessages.get(0), -1);
            }
        } else if (adapter.unlistenedQfVoiceMessages != null && !adapter.unlistenedQfVoiceMessages.isEmpty()) {
            ChatActivityAdapter.ItemVoice_ReceivedViewHolder holder = adapter.holdersById.get(adapter.unlistenedQfVoiceMessages.get(0).getId());
            if (holder != null) {
                holder.voiceContainer.performClick();
            }
        }
    }
}
