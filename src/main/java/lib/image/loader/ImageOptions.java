package lib.image.loader;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

/**
 * How ImageLoader shows one image: what stands in the view while it loads (placeholder), when it
 * fails (error) and when the source is null (fallback), and how the picture is shaped (centre
 * crop, a fixed size, a circle, rounded corners) and faded in. Instances are immutable; build one
 * with {@link #builder()} or change a copy with {@link #newBuilder()}.
 */
public final class ImageOptions {

    /** No placeholder, no error image, the view's own scale type. */
    public static final ImageOptions DEFAULTS = new Builder().build();

    /** Cross-fade time used when a fade is asked for without a duration, as Glide's own default. */
    static final int DEFAULT_FADE_MILLIS = 300;

    /**
     * 0 means no resource. The builder keeps at most one of placeholderRes and placeholderDrawable
     * set, and the same holds for the error pair.
     */
    final int placeholderRes;
    final Drawable placeholderDrawable;
    final int errorRes;
    final Drawable errorDrawable;
    final Drawable fallbackDrawable;
    final boolean crossFade;
    /**
     * This is read only when crossFade is true.
     */
    final int fadeMillis;
    final boolean centerCrop;
    /**
     * width and height take effect only when both are above 0.
     */
    final int width;
    final int height;
    /**
     * circleCrop wins over cornerRadiusDp, and cornerRadiusDp wins over centerCrop. Values of 0 or
     * less turn rounding off.
     */
    final boolean circleCrop;
    final int cornerRadiusDp;

    /**
     * Field values are copied, so later builder changes leave this instance as it is. Drawables
     * are shared by reference.
     */
    private ImageOptions(Builder b) {
        placeholderRes = b.placeholderRes;
        placeholderDrawable = b.placeholderDrawable;
        errorRes = b.errorRes;
        errorDrawable = b.errorDrawable;
        fallbackDrawable = b.fallbackDrawable;
        crossFade = b.crossFade;
        fadeMillis = b.fadeMillis;
        centerCrop = b.centerCrop;
        width = b.width;
        height = b.height;
        circleCrop = b.circleCrop;
        cornerRadiusDp = b.cornerRadiusDp;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** A builder that starts from these options. */
    public Builder newBuilder() {
        // Copies every field. A new option must be added here, in the constructor and in the
        // Builder.
        Builder b = new Builder();
        b.placeholderRes = placeholderRes;
        b.placeholderDrawable = placeholderDrawable;
        b.errorRes = errorRes;
        b.errorDrawable = errorDrawable;
        b.fallbackDrawable = fallbackDrawable;
        b.crossFade = crossFade;
        b.fadeMillis = fadeMillis;
        b.centerCrop = centerCrop;
        b.width = width;
        b.height = height;
        b.circleCrop = circleCrop;
        b.cornerRadiusDp = cornerRadiusDp;
        return b;
    }

    public static final class Builder {
        private int placeholderRes;
        private Drawable placeholderDrawable;
        private int errorRes;
        private Drawable errorDrawable;
        private Drawable fallbackDrawable;
        private boolean crossFade;
        /**
         * Starts at the default, so crossFade(true) alone still fades over 300 ms.
         */
        private int fadeMillis = DEFAULT_FADE_MILLIS;
        private boolean centerCrop;
        private int width;
        private int height;
        private boolean circleCrop;
        private int cornerRadiusDp;

        private Builder() {
        }

        /** Shown while the image loads. */
        public Builder placeholder(@DrawableRes int resId) {
            placeholderRes = resId;
            // Clears the drawable form, so load() never sees both forms.
            placeholderDrawable = null;
            return this;
        }

        public Builder placeholder(Drawable drawable) {
            placeholderDrawable = drawable;
            // Clears the resource form, so this drawable is the one used.
            placeholderRes = 0;
            return this;
        }

        /** Shown when the load fails. */
        public Builder error(@DrawableRes int resId) {
            errorRes = resId;
            errorDrawable = null;
            return this;
        }

        public Builder error(Drawable drawable) {
            errorDrawable = drawable;
            errorRes = 0;
            return this;
        }

        /** Shown when the source is null. */
        public Builder fallback(Drawable drawable) {
            fallbackDrawable = drawable;
            return this;
        }

        /** Fades the loaded image in over the placeholder. */
        public Builder crossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        /** Fades the loaded image in over this many milliseconds. */
        public Builder fadeDuration(int millis) {
            fadeMillis = millis;
            // Setting a duration also turns the fade on.
            crossFade = true;
            return this;
        }

        public Builder centerCrop() {
            centerCrop = true;
            return this;
        }

        /** Decodes the image at this size in pixels rather than at the view's size. */
        public Builder resize(int width, int height) {
            // Either value at 0 or below keeps decoding at the view's size.
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder circleCrop(boolean circleCrop) {
            this.circleCrop = circleCrop;
            return this;
        }

        /** Crops the image to fill the view and rounds its corners by this many dp. */
        public Builder roundedCorners(int radiusDp) {
            // Has no effect when circleCrop is set.
            cornerRadiusDp = radiusDp;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
