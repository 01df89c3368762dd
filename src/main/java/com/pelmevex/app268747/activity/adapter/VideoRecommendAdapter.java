/*
 * Shows a list of recommended videos as image tiles and opens the detail screen for the tapped
 * one. onCreateViewHolder inflates item_video_recommend into an ImageViewHolder. onBindViewHolder
 * then loads that entry's image into it and attaches a click listener. The constructor keeps a
 * reference to the caller's list, and the count and every bind read from it, so changes to that
 * list appear once the owner notifies the adapter.
 */
package com.pelmevex.app268747.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Pai.PaiDetailActivity;
import com.qianfanyun.base.entity.pai.newpai.PaiRecommendVideoEntity;

import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import lib.common.util.StringUtils;

import java.util.List;

public class VideoRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Read on every count and bind, so it must hold an entry for each position the RecyclerView
     * asks for.
     */
    private List<PaiRecommendVideoEntity> videos;
    private LayoutInflater inflater;

    public VideoRecommendAdapter(Context context, List<PaiRecommendVideoEntity> videos) {
        this.context = context;
        this.videos = videos;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates ImageViewHolder, so this check always passes for
        // holders made here.
        if (holder instanceof ImageViewHolder) {
            final ImageViewHolder recommendViewHolder = (ImageViewHolder) holder;

            // No load is started for an empty URL, so the view keeps whatever it showed before.
            if(!StringUtils.isEmpty(videos.get(position).getImgUrl())){
                ImageLoader.INSTANCE.loadImage(recommendViewHolder.image, Uri.parse(videos.get(position).getImgUrl()), ImageOptions.builder().placeholder(R.color.color_f2f2f2).error(R.color.color_f2f2f2).build());
            }
            // The listener captures the position from bind time and reads the list again when
            // tapped.
            recommendViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PaiDetailActivity.class);
                    // The id goes out as a String extra under "id" through string concatenation,
                    // so id 42 is sent as "42".
                    intent.putExtra("id",  "" + videos.get(position).getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(inflater.inflate(R.layout.item_video_recommend, parent, false));
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // Looks up R.id.imageView inside the inflated item_video_recommend row.
            image = itemView.findViewById(R.id.imageView);
        }
    }
}
