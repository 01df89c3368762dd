package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Plain coloured backgrounds with rounded corners, made in code instead of drawable files.
 */
public class ShapeUtils {

    /**
     * A filled background with corners of radius px.
     */
    public static void setRoundBackground(View view, int color, int radius) {
        // Same as setRoundRectShape; setShapeSolidColor is the same again.
        setRoundRectShape(view, color, radius);
    }

    /**
     * A filled rectangle with corners of radius px.
     */
    public static void setRoundRectShape(View view, int color, int radius) {
        // A new drawable per call replaces whatever background the view had, so repeated calls do
        // not stack.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    /**
     * A filled rectangle with corners of radius px and a border of strokeWidth px.
     */
    public static void setRoundRectStrokeShape(View view, int color, int radius, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        // GradientDrawable takes the width before the colour, the reverse of this method's
        // parameters.
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }

    /**
     * A filled background with corners of radius px and a border of strokeWidth px.
     */
    public static void setShapeColorStroke(View view, int color, int radius, int strokeColor, int strokeWidth) {
        setRoundRectStrokeShape(view, color, radius, strokeColor, strokeWidth);
    }

    /**
     * A filled background with corners of radius px.
     */
    public static void setShapeSolidColor(View view, int color, int radius) {
        setRoundRectShape(view, color, radius);
    }

    /**
     * A filled background whose corners have the given radii (px; x,y pairs from the top left,
     * clockwise).
     */
    public static void setCornerBackground(View view, int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // radii needs at least eight values, e.g. {8,8,8,8,0,0,0,0} rounds only the top corners.
        drawable.setCornerRadii(radii);
        view.setBackground(drawable);
    }
}
