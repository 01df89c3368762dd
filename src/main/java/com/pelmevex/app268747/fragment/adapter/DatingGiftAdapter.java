/*
 * Shows a list of gift records as rows, each with an avatar, the user name, a gift and count line
 * and a time text. setData replaces the rows and addData appends them, both through one path that
 * ends in a full change notify; the adapter keeps its own list and copies in the elements it is
 * given.
 */
package com.pelmevex.app268747.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.entity.DatingGiftEntity;

import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of my received or sent gifts: the other user, "gift x count" and when.
 */
public class DatingGiftAdapter extends RecyclerView.Adapter<DatingGiftAdapter.GiftHolder> {

    private final Context context;
    /**
     * Filled only through addData; setData clears it first, so a null list passed to setData
     * leaves the adapter empty.
     */
    private final List<DatingGiftEntity> items = new ArrayList<>();

    public DatingGiftAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DatingGiftEntity> data) {
        items.clear();
        // Replacing is clear plus addData, so it notifies exactly once, even when data is null.
        addData(data);
    }

    public void addData(List<DatingGiftEntity> data) {
        if (data != null) {
            items.addAll(data);
        }
        // Notifies even when nothing was added.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftHolder(LayoutInflater.from(context).inflate(R.layout.item_dating_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftHolder holder, int position) {
        DatingGiftEntity gift = items.get(position);
        // A null avatar is passed as an empty string; the default avatar serves as both
        // placeholder and error image.
        ImageLoader.INSTANCE.loadImage(holder.avatarView, gift.getAvatar() == null ? "" : gift.getAvatar(),
                ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
        holder.nameText.setText(gift.getUsername());
        // For example gift name Rose with count 3 shows as "Rose x3".
        holder.giftText.setText(gift.getGift_name() + " x" + gift.getGift_num());
        holder.timeText.setText(gift.getTime_desc());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class GiftHolder extends RecyclerView.ViewHolder {
        final ImageView avatarView;
        final TextView nameText;
        final TextView giftText;
        final TextView timeText;

        GiftHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar_dating_gift);
            nameText = itemView.findViewById(R.id.tv_name_dating_gift);
            giftText = itemView.findViewById(R.id.tv_gift_dating_gift);
            timeText = itemView.findViewById(R.id.tv_time_dating_gift);
        }
    }
}
