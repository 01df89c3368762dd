package com.bytedance.novel.proguard;

/**
 * Stand-in for the novel SDK's reader colour helper (under the name the app imports): a colour
 * of the reader's page theme (pageScale 5 is the night theme, which dims it) at the given
 * opacity ratio.
 */
public final class jd {

    private jd() {
    }

    public static int a(int pageScale, int color, float ratio) {
        int alpha = Math.round(((color >>> 24) & 0xFF) * Math.max(0f, Math.min(1f, ratio)));
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        if (pageScale == 5) {
            r /= 2;
            g /= 2;
            b /= 2;
        }
        return (alpha << 24) | (r << 16) | (g << 8) | b;
    }
}
