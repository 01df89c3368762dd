/*
 * Shows users as small round avatar cells built in code. A text layer over each avatar carries an
 * optional label. A user with neither uid nor avatar is drawn as the "more" cell: it shows the
 * total and calls the more listener when tapped. setUserList filters that cell out when showMore
 * is false.
 */
package com.pelmevex.app268747.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.entity.live.userBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.util.DensityUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lib.image.loader.ImageLoader;

/**
 * A row of leaderboard avatars (the users who rewarded an item, the top viewers of a live room).
 * A user without id and avatar at the end is the "more" cell: it shows the total count and opens
 * the whole list.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.Holder> {

    private final Context context;
    /**
     * Labels are keyed by String.valueOf of the user's uid; a null map means no labels.
     */
    private final Map<String, String> labels;
    /**
     * When false, setUserList drops users with neither uid nor avatar, so no "more" cell can
     * appear.
     */
    private final boolean showMore;
    private final List<userBean> users = new ArrayList<>();
    /**
     * Shown as text on the "more" cell only. It may differ from the number of rows, for example 5
     * avatars and a total of 37.
     */
    private int total;
    private Function0<Unit> onMoreClickListener;

    /**
     * @param labels   text shown on a user's avatar, by user id (none for most rows)
     * @param showMore whether the "more" cell is shown
     */
    public LeaderboardAdapter(Context context, Map<String, String> labels, boolean showMore) {
        this.context = context;
        this.labels = labels;
        this.showMore = showMore;
    }

    /**
     * Shows the users; total is the whole list's count, shown on the "more" cell.
     */
    public void setUserList(List<userBean> userList, int total) {
        users.clear();
        for (userBean user : userList) {
            // A user counts as the "more" cell because uid and avatar are both null, not because
            // of its position. The incoming list must not be null.
            if (user.getUid() == null && user.getAvatar() == null && !showMore) {
                continue;
            }
            users.add(user);
        }
        this.total = total;
        notifyDataSetChanged();
    }

    public void setOnMoreClickListener(Function0<Unit> onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each cell is a 28dp square with a 2dp left gap. The avatar and the label TextView both
        // fill it, so the label lies on top of the picture.
        FrameLayout cell = new FrameLayout(context);
        int size = DensityUtil.dp2px(context, 28);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.leftMargin = DensityUtil.dp2px(context, 2);
        cell.setLayoutParams(params);
        ImageView avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(avatar, new FrameLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(10);
        text.setGravity(Gravity.CENTER);
        cell.addView(text, new FrameLayout.LayoutParams(size, size));
        return new Holder(cell, avatar, text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        userBean user = users.get(position);
        // Every branch sets visibility, text, background and click listener, because a recycled
        // holder may carry the other kind of cell.
        if (user.getUid() == null && user.getAvatar() == null) {
            holder.avatar.setVisibility(View.GONE);
            holder.text.setText(String.valueOf(total));
            // The count sits on half-transparent black; the avatar is hidden, so the whole cell is
            // the count.
            holder.text.setBackgroundColor(Color.parseColor("#80000000"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMoreClickListener != null) {
                        // Nothing happens if no more listener was set.
                        onMoreClickListener.invoke();
                    }
                }
            });
        } else {
            holder.avatar.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadAvatar(holder.avatar, user.getAvatar());
            // A user without uid, or without an entry in the map, gets an empty label.
            String label = labels == null || user.getUid() == null ? null : labels.get(String.valueOf(user.getUid()));
            holder.text.setText(label == null ? "" : label);
            // Removes the count cell's background and tap action from a holder that showed the
            // "more" cell before.
            holder.text.setBackground(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView text;

        Holder(View itemView, ImageView avatar, TextView text) {
            super(itemView);
            this.avatar = avatar;
            this.text = text;
        }
    }
}
