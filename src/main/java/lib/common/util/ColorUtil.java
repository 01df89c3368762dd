package lib.common.util;

/**
 * Colour arithmetic.
 */
public class ColorUtil {

    public static final ColorUtil INSTANCE = new ColorUtil();

    /**
     * The colour with its alpha set to the fraction of fully opaque (0 to 1, clamped), e.g.
     * white at 0.5f is 0x80FFFFFF.
     */
    public int applyAlpha(int color, float fraction) {
        // Out-of-range fractions are clamped, so -1 gives alpha 0 and 2 gives alpha 255.
        float clamped = Math.max(0f, Math.min(1f, fraction));
        // Rounded, not cut off: 0.5 × 255 = 127.5 becomes 128, that is 0x80.
        int alpha = Math.round(clamped * 255);
        // The old alpha is dropped and the RGB bits kept: 0xFFFFFFFF at 0.5 gives 0x80FFFFFF.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
