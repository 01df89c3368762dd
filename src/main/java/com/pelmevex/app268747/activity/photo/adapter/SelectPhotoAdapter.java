/*
 * A ViewPager adapter over plain path strings, creating one PhotoImageView per page with the
 * adapter's stored context. A single tap reports the page position to an optional listener.
 * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page from the
 * current list.
 */
package com.pelmevex.app268747.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.photoview.PhotoImageView.PhotoImageView;

import app.main.core.photo.listener.OnTapListener;

import java.util.List;

public class SelectPhotoAdapter extends PagerAdapter {
    private Context context;
    private Activity activity;
    private List<String> paths;
    private OnPhotoClickListener listener;
    public Drawable defaultDrawable;
    public Drawable backgroundDrawable;

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public SelectPhotoAdapter(Context context, Activity activity, List<String> paths) {
        this.context = context;
        this.activity = activity;
        this.paths = paths;

        defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        backgroundDrawable = ContextCompat.getDrawable(this.context, R.color.black);
    }

    @Override
    public void destroyItem(ViewGroup container, int arg1, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // This uses the context from the constructor, not the container's.
        PhotoImageView photoView = new PhotoImageView(context);

        photoView.loadImage(paths.get(position));

        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // Taps are ignored while no listener is set.
                if (listener != null) {
                    listener.onPhotoClick(position);
                }
            }
        });

        // Unlike PreviewPhotoAdapter, addView is not wrapped here, so any exception from it
        // propagates to the pager.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so the pager recreates them all on each data change.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
