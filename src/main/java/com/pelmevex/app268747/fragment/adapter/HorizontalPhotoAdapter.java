/*
 * Binds each photo of a list owned by the caller to one image view, choosing per position between
 * the loaded photo and a locked image, and reports taps to an optional listener. The list is
 * stored as given, not copied, so changes the caller makes show after a notify.
 */
package com.pelmevex.app268747.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

import lib.image.loader.ImageLoader;

/**
 * The photos of a dating profile in a row. The first photo always shows; the others show only
 * when the profile is fully visible to the viewer (mask 3), otherwise a locked placeholder stands
 * in, as it does for a photo the server did not send. A tap reports the photo's position.
 */
public class HorizontalPhotoAdapter extends RecyclerView.Adapter<HorizontalPhotoAdapter.PhotoHolder> {

    /**
     * Receives the adapter position of the tapped photo, whether locked or not.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<PhotoInfoEntity> photos;
    /**
     * Optional; while null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public HorizontalPhotoAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_horizontal_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, final int position) {
        PhotoInfoEntity photo = photos.get(position);
        // A non-empty URL is needed in every case, then either the first position or mask status
        // 3; e.g. position 2 with mask 1 shows locked, and position 0 without a URL is locked too.
        boolean visible = !TextUtils.isEmpty(photo.getUrl()) && (position == 0 || photo.getMaskStatus() == 3);
        if (visible) {
            ImageLoader.INSTANCE.loadImage(holder.photoView, photo.getUrl());
            // Clears a locked description left from an earlier bind of this recycled view.
            holder.photoView.setContentDescription(null);
        } else {
            holder.photoView.setImageResource(R.drawable.icon_photo_locked);
            // The locked image gets a spoken description so accessibility services announce it as
            // locked.
            holder.photoView.setContentDescription(context.getString(R.string.person_photo_locked));
        }
        // Set on every bind so the captured position matches the photo now bound to this view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView photoView;

        PhotoHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_photo);
        }
    }
}
