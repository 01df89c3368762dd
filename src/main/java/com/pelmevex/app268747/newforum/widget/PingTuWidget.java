/*
 * Lays out one ImageView per SingleImageInfo and scales every template box by the widget's width
 * divided by the template width. For example, a 600-wide template shown 300 px wide puts the box
 * (300, 0, 300, 300) at (150, 0) with a size of 150×150. setImageListData rebuilds the children
 * and requests a layout. onMeasure sizes the children and the widget's height with that scale, and
 * onLayout places the children at their scaled left and top.
 */
package com.pelmevex.app268747.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelmevex.app268747.newforum.entity.SingleImageInfo;

import java.util.ArrayList;
import java.util.List;

import lib.image.loader.ImageLoader;

/**
 * Shows a collage: each picture in its box of the template, the template scaled to the widget's
 * width.
 */
public class PingTuWidget extends FrameLayout {

    private List<SingleImageInfo> infos = new ArrayList<>();
    /**
     * Both start at 1 and are clamped to at least 1 in setImageListData, so the width scale never
     * divides by zero.
     */
    private int templateWidth = 1;
    private int templateHeight = 1;

    public PingTuWidget(Context context) {
        super(context);
    }

    public PingTuWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageListData(List<SingleImageInfo> infos, int width, int height) {
        this.infos = infos;
        this.templateWidth = Math.max(1, width);
        this.templateHeight = Math.max(1, height);
        removeAllViews();
        for (SingleImageInfo info : infos) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.INSTANCE.loadImage(image, info.getPicPath());
            addView(image);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float scale = (float) width / templateWidth;
        // Children and infos are paired by index, and stopping at the shorter of the two keeps
        // infos.get in range.
        for (int i = 0; i < getChildCount() && i < infos.size(); i++) {
            SingleImageInfo info = infos.get(i);
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.round(info.getWidth() * scale), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.round(info.getHeight() * scale), MeasureSpec.EXACTLY));
        }
        // The height keeps the template's aspect: a 600×300 template measured 450 px wide gives
        // 300 × 0.75 = 225 px.
        setMeasuredDimension(width, Math.round(templateHeight * scale));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Left and top are rounded on their own, apart from the sizes measured in onMeasure, so a
        // box's right edge can sit a pixel away from its neighbour's left.
        float scale = (float) (r - l) / templateWidth;
        for (int i = 0; i < getChildCount() && i < infos.size(); i++) {
            SingleImageInfo info = infos.get(i);
            int left = Math.round(info.getLeft() * scale);
            int top = Math.round(info.getTop() * scale);
            getChildAt(i).layout(left, top, left + getChildAt(i).getMeasuredWidth(), top + getChildAt(i).getMeasuredHeight());
        }
    }
}
