/*
 * Round color swatch that draws a filled circle of currentColor and, when selected, a blue ring
 * around it. onMeasure passes a 24 dp default through resolveMeasured on both axes. Drawing is
 * always centred at (12 dp, 12 dp): first a 12 dp circle, blue if selected and transparent
 * otherwise, then a 10 dp circle of the color on top. setCurrentColor and setSelect call
 * invalidate so the change is redrawn.
 */
package com.pelmevex.app268747.newforum.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import common.util.DensityUtil;

public class ColorCircle extends View {

    public Context mCurrentContext;

    /**
     * Stays -1 until initView converts 24 dp to pixels in the constructor.
     */
    public int defaultSize = -1;

    public int mViewWidth;
    public int mViewHeight;

    /**
     * Must be a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB; it is parsed on
     * every draw, and a value it can't parse throws an exception there.
     */
    public String currentColor = "#000000";

    public boolean isSelect = false;

    public Paint mDeafultPaint = new Paint();

    public ColorCircle(Context context) {
        this(context, null);
    }

    public ColorCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mCurrentContext = context;
        initView();
    }

    public ColorCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mCurrentContext = context;
        initView();
    }

    private void initView() {
        defaultSize = DensityUtil.dp2px(mCurrentContext, 24.0F);
    }

    /**
     * Example with desired 72 px: AT_MOST 100 px gives 72, UNSPECIFIED gives 72, and EXACTLY 100
     * px gives 100, even though the drawing stays 24 dp wide.
     */
    private int resolveMeasured(int measureSpec, int desired) {
        int result = 0;
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, desired);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = desired;
                break;
            case MeasureSpec.EXACTLY:
            default:
                result = specSize;
        }
        return result;
    }

    public String getCurrentColor() {
        return currentColor;
    }

    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isSelect) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);//充满

            //外面lanse
            paint.setColor(Color.parseColor("#4B8DFF"));//画笔颜色
            canvas.drawCircle(DensityUtil.dp2px(mCurrentContext, 12.0F), DensityUtil.dp2px(mCurrentContext, 12.0F), DensityUtil.dp2px(mCurrentContext, 12.0F), paint);

        } else {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);//充满

            // Fully transparent fill, so an unselected swatch shows no ring.
            paint.setColor(Color.parseColor("#00000000"));//画笔颜色
            canvas.drawCircle(DensityUtil.dp2px(mCurrentContext, 12.0F), DensityUtil.dp2px(mCurrentContext, 12.0F), DensityUtil.dp2px(mCurrentContext, 12.0F), paint);
        }

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);//充满

        paint.setColor(Color.parseColor(currentColor));//画笔颜色
        // Drawn after the 12 dp circle so it covers the middle; 12 minus 10 leaves a 2 dp blue
        // ring when the swatch is selected.
        canvas.drawCircle(DensityUtil.dp2px(mCurrentContext, 12.0F), DensityUtil.dp2px(mCurrentContext, 12.0F), DensityUtil.dp2px(mCurrentContext, 10.0F), paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = resolveMeasured(widthMeasureSpec, defaultSize);
        int measureHeight = resolveMeasured(heightMeasureSpec, defaultSize);
        setMeasuredDimension(measureWidth, measureHeight);
    }


    public void setCurrentColor(String currentColor) {
        this.currentColor = currentColor;
        invalidate();
    }

    public void setSelect(boolean select) {
        isSelect = select;
        invalidate();
    }
}
