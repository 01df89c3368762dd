package com.pelmevex.app268747.activity.photo.editpic.core;

/**
 * How the mosaic brush hides what it paints over: coarse squares, or a blur.
 */
public enum MskStyleMode {
    /**
     * COMMONMSK is the style IMGView starts with.
     */
    COMMONMSK,
    BLUR
}
