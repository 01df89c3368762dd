/*
 * Builds a page per FileEntity on demand: type 0 gets a PhotoImageView, any other type a
 * VideoPlayView, and both send taps through onPageTap to the optional PhotoClickListener with the
 * page's position. Each page made is recorded in the public views map until the pager destroys it,
 * so callers can reach the live page at a position. Returning POSITION_NONE makes the pager drop
 * and rebuild its pages after notifyDataSetChanged, which keeps the positions captured in the tap
 * handlers current.
 */
package com.pelmevex.app268747.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app268747.activity.video.VideoPlayView;
import com.pelmevex.app268747.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.FileEntity;

import app.main.core.photo.listener.OnTapListener;

import java.util.List;

/**
 * Pager over picked files: a zoomable photo page for an image, a video page for a video. The pages
 * that exist are kept in {@link #views} by position; the video of the page first shown starts when
 * that page is made.
 */
public class NewSelectPhotoAdapter extends PagerAdapter {

    public interface PhotoClickListener {
        void onPhotoClick(int position);
    }

    public final SparseArray<View> views = new SparseArray<>();

    private final Context context;
    private final List<FileEntity> files;
    /**
     * Position whose video starts playing when its page is made; set to -1 once used.
     */
    private int autoPlayPosition;
    private PhotoClickListener photoClickListener;

    public NewSelectPhotoAdapter(Context context, Activity activity, List<FileEntity> files, int position) {
        this.context = context;
        this.files = files;
        this.autoPlayPosition = position;
    }

    public void setPhotoClickListener(PhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        FileEntity file = files.get(position);
        View page;
        if (file.getType() == 0) {
            PhotoImageView photoView = new PhotoImageView(context);
            photoView.loadImage(file.getPath());
            photoView.setOnTapListener(new OnTapListener() {
                @Override
                public void onTap() {
                    onPageTap(position);
                }
            });
            page = photoView;
        } else {
            VideoPlayView videoView = new VideoPlayView(context, file.getPath());
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPageTap(position);
                }
            });
            // Cleared before playing so that the same page made again later, after a swipe away or
            // a rebuild, does not start on its own.
            if (position == autoPlayPosition) {
                autoPlayPosition = -1;
                videoView.play();
            }
            page = videoView;
        }
        // Pages fill the pager; the added view is also the object the pager hands back to
        // isViewFromObject and destroyItem.
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        views.put(position, page);
        return page;
    }

    private void onPageTap(int position) {
        if (photoClickListener != null) {
            photoClickListener.onPhotoClick(position);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Only removes the entry while it still holds this page, so a newer page already stored
        // for the same position is kept.
        if (views.get(position) == object) {
            views.remove(position);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // After a delete the pages shift, so every page is made again.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
