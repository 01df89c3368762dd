/*
 * Shows one cell per attachment plus an add cell while there are fewer than MAX_COUNT. Picking,
 * swiping, dragging and the preview callback all edit the held list object in place. The add cell
 * stores this adapter in a static field and starts a system picker from the context, which must be
 * an Activity. That activity must pass its REQUEST_PICK result to onPicked, which appends to
 * whichever adapter started the picker. Notes are edited in a dialog. A preview may replace the
 * list contents and the block's attach_type. Drags and swipes arrive through the ItemTouchAdapter
 * callbacks.
 */
package com.pelmevex.app268747.newforum.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.newforum.activity.ImagePreviewAndPingTuActivity;
import com.pelmevex.app268747.newforum.callback.ChooseImageTouchCallback;
import com.pelmevex.app268747.newforum.widget.AddPicNoteDialog;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.Collections;
import java.util.List;

import lib.image.loader.ImageLoader;

/**
 * The pictures and videos of a text block: one cell each (a tap previews them, or lays them out
 * as a collage; its note line takes a note), and while there are fewer than MAX_COUNT an add cell
 * at the end that asks the system for more. Cells are dragged into another order.
 */
public class AddImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ChooseImageTouchCallback.ItemTouchAdapter {

    /** The most pictures and videos one block holds. */
    public static final int MAX_COUNT = 9;
    /** The request of the picker that the add cell starts; the picked files come back to onPicked. */
    public static final int REQUEST_PICK = 7001;
    /**
     * Any position below attaches.size() is an attachment cell. The single position after them,
     * present only while there is room, is the add cell.
     */
    private static final int TYPE_ATTACH = 0;
    private static final int TYPE_ADD = 1;

    /** The block whose add cell started the picker last. */
    private static AddImageAdapter pickingFor;

    private final Context context;
    /**
     * This list is changed in place, never copied, so whoever holds the same list sees every add,
     * removal and reorder.
     */
    private List<CommonAttachEntity> attaches;
    /**
     * Its attach_type is sent to the preview screen and overwritten with the collage string the
     * preview returns.
     */
    private final ForumItemEntity entity;

    /**
     * The context is cast to Activity when the picker starts, so it must be one.
     */
    public AddImageAdapter(Context context, List<CommonAttachEntity> attaches, ForumItemEntity entity) {
        this.context = context;
        this.attaches = attaches;
        this.entity = entity;
    }

    /**
     * Only the reference is swapped. From then on, every edit goes to the new list, not the old
     * one.
     */
    public void updateData(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
        notifyDataSetChanged();
    }

    /**
     * The files picked for the block that started the picker (as their addresses, a video when
     * its type says so), as many as still fit.
     */
    public static void onPicked(List<Uri> uris, List<String> mimeTypes) {
        // The static field is cleared before anything else. A second result without a new pick is
        // dropped, and so is a result when no adapter started the picker.
        AddImageAdapter adapter = pickingFor;
        pickingFor = null;
        if (adapter == null) {
            return;
        }
        // The loop stops when either the picked files or the free slots run out. With 7 attached
        // and 5 picked, only the first two are added, the size reaches 9 and the add cell
        // disappears. mimeTypes must be at least as long as uris, since it is read at the same
        // index.
        for (int i = 0; i < uris.size() && adapter.attaches.size() < MAX_COUNT; i++) {
            CommonAttachEntity attach = new CommonAttachEntity();
            attach.setUrl(uris.get(i).toString());
            String mime = mimeTypes.get(i);
            // A "video/" type gives 2; anything else, including a null type, gives 1. The value 2
            // is what shows the video tag in onBindViewHolder.
            attach.setType(mime != null && mime.startsWith("video/") ? 2 : 1);
            adapter.attaches.add(attach);
        }
        adapter.notifyDataSetChanged();
    }

    private boolean hasAddCell() {
        return attaches.size() < MAX_COUNT;
    }

    @Override
    public int getItemCount() {
        // 3 attachments make 4 items; 9 make exactly 9, with no add cell.
        return attaches.size() + (hasAddCell() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < attaches.size() ? TYPE_ATTACH : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_ADD ? R.layout.item_add_image_plus : R.layout.item_add_image;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The add cell binds no data, only the click that opens the picker.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick();
                }
            });
            return;
        }
        final CommonAttachEntity attach = attaches.get(position);
        ImageView image = holder.itemView.findViewById(R.id.iv_image);
        ImageLoader.INSTANCE.loadImage(image, attach.getUrl());
        holder.itemView.findViewById(R.id.iv_video_tag).setVisibility(attach.getType() == 2 ? View.VISIBLE : View.GONE);
        TextView note = holder.itemView.findViewById(R.id.tv_note);
        // A null or empty description shows the add-note placeholder instead.
        note.setText(TextUtils.isEmpty(attach.getDescription()) ? context.getString(R.string.publish_add_note) : attach.getDescription());
        note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNote(attach);
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the cell was bound, so
                // after a drag the preview opens at the cell's current index.
                preview(holder.getAdapterPosition());
            }
        });
    }

    private void pick() {
        pickingFor = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        ((Activity) context).startActivityForResult(intent, REQUEST_PICK);
    }

    private void editNote(final CommonAttachEntity attach) {
        final AddPicNoteDialog dialog = new AddPicNoteDialog(context);
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note is trimmed, so an all-blank note is stored as empty and the placeholder
                // shows again.
                attach.setDescription(dialog.getEdit().getText().toString().trim());
                dialog.dismiss();
                notifyDataSetChanged();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A null description opens the dialog with an empty field.
        dialog.showInfo(attach.getDescription() == null ? "" : attach.getDescription());
    }

    private void preview(int position) {
        // The preview gets a copy of the list, so it cannot change attaches directly. Its callback
        // instead clears and refills the same list object, keeping every holder of the list in
        // step.
        ImagePreviewAndPingTuActivity.navToActivity(context, new java.util.ArrayList<>(attaches), position, entity.attach_type,
                new ImagePreviewAndPingTuActivity.PingTuDataCallBack() {
                    @Override
                    public void getData(List<CommonAttachEntity> list, String pintuString) {
                        attaches.clear();
                        attaches.addAll(list);
                        entity.attach_type = pintuString;
                        notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onMove(int oldPosition, int newPosition, RecyclerView.ViewHolder viewHolder) {
        // Moving one step at a time shifts every cell in between. For [A,B,C,D] moved from 0 to 2,
        // swap(0,1) gives B,A,C,D and swap(1,2) gives B,C,A,D.
        if (oldPosition < newPosition) {
            for (int i = oldPosition; i < newPosition; i++) {
                Collections.swap(attaches, i, i + 1);
            }
        } else {
            for (int i = oldPosition; i > newPosition; i--) {
                Collections.swap(attaches, i, i - 1);
            }
        }
        notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    public void onSwiped(int position) {
        // The position must be an attachment, not the add cell, or remove goes past the end of the
        // list.
        attaches.remove(position);
        notifyItemRemoved(position);
        // A full block had no add cell; it comes back at the end.
        if (attaches.size() == MAX_COUNT - 1) {
            // After a removal from 9 the size is 8, so the add cell is inserted at position 8, the
            // new last index.
            notifyItemInserted(attaches.size());
        }
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder) {
    }
}
