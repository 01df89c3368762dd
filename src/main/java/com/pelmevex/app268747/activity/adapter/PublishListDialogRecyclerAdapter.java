/*
 * Lists the publish sheet's entrances in a RecyclerView shown inside a DialogFragment. Each cell
 * binds the entrance's title and icon. A tap dismisses the dialog first; then, unless the cell is
 * the cancel cell or has no entrance, it passes the entrance's direct link to JumpUtils.jump.
 */
package com.pelmevex.app268747.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.entity.EntranceEntity;
import com.pelmevex.app268747.util.JumpUtils;
import com.qianfanyun.skinlibrary.bean.config.Entrance;

import java.util.List;

import lib.image.loader.ImageLoader;

/**
 * The cells of the publish sheet: each entrance's icon and title. A tap closes the sheet and
 * opens the entrance's link; the cancel cell only closes the sheet.
 */
public class PublishListDialogRecyclerAdapter extends RecyclerView.Adapter<PublishListDialogRecyclerAdapter.EntranceHolder> {

    /**
     * The caller's list, read directly by getItemCount and onBindViewHolder.
     */
    private final List<EntranceEntity> entities;
    private final Context context;
    private final DialogFragment dialog;

    public PublishListDialogRecyclerAdapter(List<EntranceEntity> entities, Context context, DialogFragment dialog) {
        this.entities = entities;
        this.context = context;
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public EntranceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EntranceHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_list_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EntranceHolder holder, int position) {
        final EntranceEntity entity = entities.get(position);
        final Entrance entrance = entity.getEntrance();
        // An entity without an entrance still gets a cell, with an empty title and no icon load.
        holder.title.setText(entrance == null ? "" : entrance.getTitle());
        // The icon is loaded only for a non-null, non-empty icon string.
        if (entrance != null && entrance.getIcon() != null && !entrance.getIcon().isEmpty()) {
            ImageLoader.INSTANCE.loadImage(holder.icon, entrance.getIcon());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing with state loss allowed keeps the tap from throwing if the host has
                // already saved its state; this runs before the jump for every cell, the cancel
                // cell included.
                dialog.dismissAllowingStateLoss();
                // The cancel cell and an entity without an entrance stop here, after the sheet has
                // closed.
                if (!entity.isCancel() && entrance != null) {
                    JumpUtils.jump(context, entrance.getDirect(), false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    static class EntranceHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        EntranceHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_entrance_icon);
            title = itemView.findViewById(R.id.tv_entrance_title);
        }
    }
}
