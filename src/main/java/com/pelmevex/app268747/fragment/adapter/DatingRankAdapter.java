/*
 * Shows ranking entries in the order the list was given, each row with its place, avatar, name and
 * number. setData replaces every row with one full notify; nothing here pages or appends.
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
import com.pelmevex.app268747.entity.DatingRankEntity;

import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a dating ranking (charm, popularity): place, avatar, name and score.
 */
public class DatingRankAdapter extends RecyclerView.Adapter<DatingRankAdapter.RankHolder> {

    private final Context context;
    /**
     * Replaced wholesale by setData; a null list leaves it empty.
     */
    private final List<DatingRankEntity.RankUser> items = new ArrayList<>();

    public DatingRankAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DatingRankEntity.RankUser> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankHolder(LayoutInflater.from(context).inflate(R.layout.item_dating_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RankHolder holder, int position) {
        DatingRankEntity.RankUser user = items.get(position);
        // The place comes from the row position, not from the data: the first entry shows 1 and
        // the tenth shows 10, so the order of the given list decides the places.
        holder.rankText.setText(String.valueOf(position + 1));
        // A null avatar is passed as an empty string; the default avatar is both placeholder and
        // error image.
        ImageLoader.INSTANCE.loadImage(holder.avatarView, user.getAvatar() == null ? "" : user.getAvatar(),
                ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
        holder.nameText.setText(user.getUsername());
        holder.numText.setText(user.getNum());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RankHolder extends RecyclerView.ViewHolder {
        final TextView rankText;
        final ImageView avatarView;
        final TextView nameText;
        final TextView numText;

        RankHolder(View itemView) {
            super(itemView);
            rankText = itemView.findViewById(R.id.tv_rank_dating_rank);
            avatarView = itemView.findViewById(R.id.iv_avatar_dating_rank);
            nameText = itemView.findViewById(R.id.tv_name_dating_rank);
            numText = itemView.findViewById(R.id.tv_num_dating_rank);
        }
    }
}
