package lib.common.util.drawable;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints icons in one colour.
 */
public class DrawableTintUtil {

    /**
     * A copy of the drawable tinted in the colour; the drawable is mutated first so other users
     * of the same resource keep their colour. Null stays null.
     */
    public static Drawable tint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate() before tinting, because drawables from one resource share their state and a
        // tint would reach every copy; wrap() makes the tint work on older API levels.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
