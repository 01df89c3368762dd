/*
 * Pages of the attachment preview, one per list entry. Each page shows an image, and for type 2
 * entries a play button. A tap on the play button binds the shared VideoPlayerManager to that
 * page's render view and starts the video. stopPlayView releases that shared player.
 * getItemPosition makes every page rebuild on notifyDataSetChanged, so the pages keep up with
 * changes to the list.
 */
package com.pelmevex.app268747.newforum.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

import lib.image.loader.ImageLoader;
import player.VideoPlayerManager;

/**
 * The pages of the attachment preview: a picture, or a video that plays on a tap of its play
 * button. Pages follow the list as it changes.
 */
public class PhotoPreviewAdapter extends PagerAdapter {

    private final Context context;
    private final List<CommonAttachEntity> list;
    private final Activity activity;

    public PhotoPreviewAdapter(Context context, List<CommonAttachEntity> list, Activity activity) {
        this.context = context;
        this.list = list;
        this.activity = activity;
    }

    /**
     * Stops the video that plays, if any.
     */
    public void stopPlayView() {
        // All pages share one player, so a single release ends whatever page is playing.
        VideoPlayerManager.INSTANCE.release();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager destroy and re-create every page on notifyDataSetChanged.
        // Removed or reordered entries then show correctly, at the cost of rebuilding each page.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object returned by instantiateItem is the page view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final CommonAttachEntity attach = list.get(position);
        View page = LayoutInflater.from(context).inflate(R.layout.item_photo_preview_page, container, false);
        ImageView image = page.findViewById(R.id.iv_preview);
        final AliyunRenderView video = page.findViewById(R.id.video_preview);
        final View play = page.findViewById(R.id.iv_play);
        // Type 2 entries show their thumbnail when one exists, and fall back to the url otherwise.
        ImageLoader.INSTANCE.loadImage(image, attach.getType() == 2 && attach.getThumb_url() != null ? attach.getThumb_url() : attach.getUrl());
        play.setVisibility(attach.getType() == 2 ? View.VISIBLE : View.GONE);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                video.setVisibility(View.VISIBLE);
                play.setVisibility(View.GONE);
                UrlSource source = new UrlSource();
                // Plays play_url when set, otherwise url.
                source.setUri(attach.getPlay_url() != null ? attach.getPlay_url() : attach.getUrl());
                // The manager is bound to this page's render view on each tap, so the page tapped
                // last gets playback.
                VideoPlayerManager.INSTANCE.init(activity, video, IPlayer.ScaleMode.SCALE_ASPECT_FIT, false);
                VideoPlayerManager.INSTANCE.play(source);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the page view that instantiateItem returned as its key.
        container.removeView((View) object);
    }
}
