/*
 * Holds the live room's chat messages in arrival order and shows each one as a single white
 * TextView row. Gifts are formatted as user, content and count. Other messages show an optional
 * tag, then the user, a full-width colon and the content. barrageIds and giftIds report the ids
 * held so far, split by whether the type equals the gift type.
 */
package com.pelmevex.app268747.activity.live;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.entity.live.LiveBarrageEntity;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The live room's chat: bullets ("LV5 Ann：hello") and gifts ("Ann 送出 玫瑰 x3").
 */
public class LiveBarrageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Copy-on-write list, so ids() iterates over a snapshot and an add while it runs does not
     * throw ConcurrentModificationException.
     */
    private final List<LiveBarrageEntity> items = new CopyOnWriteArrayList<>();

    public void add(LiveBarrageEntity entity) {
        items.add(entity);
        // Only the new last row is announced, which matches the append.
        notifyItemInserted(items.size() - 1);
    }

    /** The ids of the bullets shown. */
    public Set<Integer> barrageIds() {
        return ids(false);
    }

    /** The ids of the gifts shown. */
    public Set<Integer> giftIds() {
        return ids(true);
    }

    private Set<Integer> ids(boolean gifts) {
        Set<Integer> ids = new HashSet<>();
        for (LiveBarrageEntity item : items) {
            // Any type other than TYPE_GIFT counts as a bullet; equal ids collapse into one entry
            // of the set.
            if ((item.getType() == LiveBarrageEntity.TYPE_GIFT) == gifts) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setTextColor(Color.WHITE);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveBarrageEntity item = items.get(position);
        String text;
        if (item.getType() == LiveBarrageEntity.TYPE_GIFT) {
            // User, a space, the content, then " x" and the count, with no separator added between
            // content and count.
            text = item.getUsername() + " " + item.getContent() + " x" + item.getNum();
        } else {
            // Tag "LV5", user "Ann" and content "hello" give "LV5 Ann：hello"; an empty tag drops
            // the prefix and its space.
            text = (TextUtils.isEmpty(item.getTag()) ? "" : item.getTag() + " ") + item.getUsername() + "：" + item.getContent();
        }
        ((TextView) holder.itemView).setText(text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
