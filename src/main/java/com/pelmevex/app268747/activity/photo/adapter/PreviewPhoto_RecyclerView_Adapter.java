/*
 * Binds a list of SelectImageEntity as square thumbnails sized from the screen width. The item at
 * selectedPosition gets a border, and items whose isChoose is false get an overlay. A click on a
 * thumbnail reports its position to an optional listener. setSelectedPosition and setImages both
 * rebind the whole list, so the border and overlays are always redrawn together.
 */
package com.pelmevex.app268747.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.entity.photo.SelectImageEntity;

import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import core.base.common.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class PreviewPhoto_RecyclerView_Adapter extends RecyclerView.Adapter<PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder> {
    private Context context;
    /**
     * This defaults to 0, so the first item has the border until setSelectedPosition is called.
     */
    private int selectedPosition;
    private OnPhotoClickListener listener;

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }


    private List<SelectImageEntity> images;

    /**
     * A null list is replaced by an empty one, so binding never has to handle null.
     */
    public PreviewPhoto_RecyclerView_Adapter(Context context, List<SelectImageEntity> images) {
        this.context = context;
        if (null != images) {
            this.images = images;
        } else {
            this.images = new ArrayList<SelectImageEntity>();
        }
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, final int position) {
        // Each bind sets the border explicitly, so a recycled holder never keeps a stale border.
        if (selectedPosition == position) {
            holder.borderView.setVisibility(View.VISIBLE);
        } else {
            holder.borderView.setVisibility(View.GONE);
        }

        // The overlay marks unchosen items and gets its shape drawable on each bind; chosen items
        // hide it.
        if (!images.get(position).isChoose()) {
            holder.topView.setVisibility(View.VISIBLE);
            holder.topView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_previewphoto_adapter_item));
        } else {
            holder.topView.setVisibility(View.GONE);
        }

        // Images are loaded at 200x200, with the same placeholder shown while loading and on
        // error.
        ImageLoader.INSTANCE.loadImage(holder.image, images.get(position).getPath(),
                ImageOptions.builder()
                        .placeholder(R.mipmap.pictures_no)
                        .error(R.mipmap.pictures_no)
                        .resize(200, 200)
                        .build());

        //点击回调设置
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time; the full rebinds from the setters keep it
                // current.
                if (listener != null) {
                    listener.onPhotoClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.previewphoto_recyclerview_adapter_layout, parent, false));
    }

    /**
     * A null argument is ignored, so the previous list stays.
     */
    public void setImages(List<SelectImageEntity> images) {
        if (null != images) {
            this.images = images;
            notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind clears the old border and draws the new one in one pass.
        notifyDataSetChanged();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private View borderView;
        private View topView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.simpleDraweeView);
            topView = itemView.findViewById(R.id.view_top);
            borderView = itemView.findViewById(R.id.view_biankuang);

            // The cast requires the image's parent in the item layout to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) image.getLayoutParams();
            int width = AppConstants.screenWidth;

            // The side is 14.4% of the screen width, truncated; for example, 1080 gives 155 px.
            layoutParams.width = (int) (0.144 * width);
            layoutParams.height = (int) (0.144 * width);

            image.setLayoutParams(layoutParams);
            // One params object is shared by all three views, so the overlay and border always
            // match the image's size.
            topView.setLayoutParams(layoutParams);
            borderView.setLayoutParams(layoutParams);
        }
    }
}
