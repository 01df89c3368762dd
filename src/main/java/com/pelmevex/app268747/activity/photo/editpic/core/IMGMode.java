package com.pelmevex.app268747.activity.photo.editpic.core;

/**
 * The edit tool that touches on the picture go to; NONE leaves touches to the page.
 */
public enum IMGMode {
    /**
     * NONE is the starting mode; IMGView passes touches on while it is set.
     */
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
