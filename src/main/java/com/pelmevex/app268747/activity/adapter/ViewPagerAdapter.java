/*
 * Pages through a fixed list of ready-made views. The page object is the view itself, which is
 * added to the container when it is shown and removed when it is destroyed, so isViewFromObject is
 * an identity check.
 */
package com.pelmevex.app268747.activity.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem must remove a page before that page is
        // instantiated again.
        container.addView(views.get(position), 0);
        return views.get(position);
    }
}
