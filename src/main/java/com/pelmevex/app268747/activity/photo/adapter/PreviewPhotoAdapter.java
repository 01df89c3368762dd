/*
 * A ViewPager adapter that shows each SelectImageEntity's path in a new PhotoImageView per page. A
 * single tap reports the page position to the listener, if one is set.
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
import com.pelmevex.app268747.entity.photo.SelectImageEntity;
import com.pelmevex.app268747.photoview.PhotoImageView.PhotoImageView;

import app.main.core.photo.listener.OnTapListener;

import java.util.List;

public class PreviewPhotoAdapter extends PagerAdapter {
    private Context context;
    private List<SelectImageEntity> images;
    private OnPhotoClickListener listener;
    public Drawable defaultDrawable;
    public Drawable backgroundDrawable;

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public PreviewPhotoAdapter(Context context, Activity activity, List<SelectImageEntity> images) {
        this.context = context;
        this.images = images;
        defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        backgroundDrawable = ContextCompat.getDrawable(this.context, R.color.black);
    }

    @Override
    public void destroyItem(ViewGroup container, int arg1, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // A new view is built on every call with the container's context; nothing is reused
        // between pages.
        PhotoImageView photoView = new PhotoImageView(container.getContext());

        photoView.loadImage(images.get(position).getPath());

        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // The listener is optional, so taps are ignored until setListener is called.
                if (listener != null) {
                    listener.onPhotoClick(position);
                }
            }
        });


        // If addView throws, the stack trace is printed and the view is still returned as the page
        // object.
        try {
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return photoView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged, so
        // changes to the list are picked up.
        return POSITION_NONE;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
