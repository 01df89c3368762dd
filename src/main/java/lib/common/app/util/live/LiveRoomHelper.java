/*
 * Static helpers that a live room calls as gifts and chat lines come in. Nothing is stored here:
 * the caller owns the lists, adapters, recycler and handler it passes, and each helper changes or
 * reads only those.
 */
package lib.common.app.util.live;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.activity.live.LiveBarrageAdapter;
import com.pelmevex.app268747.entity.live.LiveBarrageEntity;
import com.pelmevex.app268747.entity.live.LiveUserEntity;

import java.util.List;

/**
 * What a live room shows of gifts and chat lines.
 */
public class LiveRoomHelper {

    /** Shows that a gift came in: "Ann 送出 玫瑰 x3". */
    public static void showGiftAnim(String avatar, String sendHint, String username, String cover, Integer num,
                                    FragmentManager fragmentManager) {
        // No toast once the fragment manager is null or destroyed; the toast itself is shown on
        // the application context, not through the manager.
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return;
        }
        // The count defaults to 1 when null: username "Ann", sendHint "送出" and num 3 give "Ann 送出
        // x3", and with a null num they give "Ann 送出 x1".
        Toast.makeText(h.k0.i.ContextProvider.getContext(),
                username + " " + sendHint + " x" + (num == null ? 1 : num), Toast.LENGTH_SHORT).show();
    }

    /** Puts the sender first in the row of gift senders (once per user). */
    public static void addGiftSender(Activity activity, LiveUserEntity sender, List<LiveUserEntity> senders,
                                     RecyclerView recycler) {
        // Removes at most one earlier entry with the same uid, so a repeat sender moves to the
        // front instead of showing twice: with [B, A, C] and sender A, the list becomes [A, B, C].
        for (int i = 0; i < senders.size(); i++) {
            if (senders.get(i).getUid() == sender.getUid()) {
                senders.remove(i);
                break;
            }
        }
        senders.add(0, sender);
        if (recycler != null && recycler.getAdapter() != null) {
            recycler.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * A null tag becomes ""; the count stays text and the entry is typed as a gift line.
     */
    public static LiveBarrageEntity buildGiftBarrages(int id, int roomId, String username, String tag, String sendHint,
                                                      String num, String cover) {
        return new LiveBarrageEntity(id, LiveBarrageEntity.TYPE_GIFT, roomId, tag == null ? "" : tag, username,
                sendHint, num, cover, 0L);
    }

    /** Adds the line to the chat and scrolls to it. */
    public static void addBarrages(Activity activity, LiveBarrageEntity entity, LiveBarrageAdapter adapter,
                                   final RecyclerView recycler, Handler handler) {
        if (adapter == null) {
            return;
        }
        adapter.add(entity);
        // The index is taken right after the add, so it names the new line even if more lines are
        // added before a posted scroll runs.
        final int last = adapter.getItemCount() - 1;
        Runnable scroll = new Runnable() {
            @Override
            public void run() {
                recycler.scrollToPosition(last);
            }
        };
        // With a handler the scroll runs later, from that handler's queue; without one it runs at
        // once on the calling thread.
        if (handler != null) {
            handler.post(scroll);
        } else {
            scroll.run();
        }
    }
}
