/*
 * Each public method starts a Glide request from the view and the source, then hands it with a set
 * of options to load. load turns those options into Glide request options, applies them and starts
 * the load into the view. Avatars get a fresh grey circle as both placeholder and error, plus a
 * circle crop. Options are read in a fixed order of precedence, so conflicting settings always
 * resolve the same way.
 */
package lib.image.loader;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's image loader: puts a picture from a URL, a Uri or a resource into an ImageView over
 * Glide, shaped and stood in for as {@link ImageOptions} say. Avatars are loaded round.
 */
public final class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();

    /** Grey circle shown in an avatar's place while it loads or when it cannot be had. */
    private static final int AVATAR_STAND_IN_COLOR = Color.parseColor("#c3c3c3");

    private ImageLoader() {
    }

    public void loadImage(ImageView view, String url) {
        loadImage(view, url, ImageOptions.DEFAULTS);
    }

    public void loadImage(ImageView view, String url, ImageOptions options) {
        load(view, Glide.with(view).load(url), options);
    }

    public void loadImage(ImageView view, Uri uri) {
        loadImage(view, uri, ImageOptions.DEFAULTS);
    }

    public void loadImage(ImageView view, Uri uri, ImageOptions options) {
        load(view, Glide.with(view).load(uri), options);
    }

    /** Loads the Uri with one drawable standing in both while it loads and when it fails. */
    public void loadImage(ImageView view, Uri uri, @DrawableRes int standInRes) {
        loadImage(view, uri, ImageOptions.builder().placeholder(standInRes).error(standInRes).build());
    }

    public void loadImage(ImageView view, @DrawableRes int resId, ImageOptions options) {
        load(view, Glide.with(view).load(resId), options);
    }

    /** Loads an avatar cropped to a circle. */
    public void loadAvatar(ImageView view, String url) {
        load(view, Glide.with(view).load(url), avatarOptions());
    }

    public void loadAvatar(ImageView view, Uri uri) {
        load(view, Glide.with(view).load(uri), avatarOptions());
    }

    private static ImageOptions avatarOptions() {
        // A new drawable is built on every call, and that one drawable serves as both the
        // placeholder and the error image.
        ColorDrawable standIn = new ColorDrawable(AVATAR_STAND_IN_COLOR);
        return ImageOptions.builder().placeholder(standIn).error(standIn).circleCrop(true).build();
    }

    private static void load(ImageView view, RequestBuilder<Drawable> request, ImageOptions options) {
        RequestOptions requestOptions = new RequestOptions();
        // A resource id wins over a drawable. The builder clears the other one whenever either is
        // set, so normally at most one is present.
        if (options.placeholderRes != 0) {
            requestOptions = requestOptions.placeholder(options.placeholderRes);
        } else if (options.placeholderDrawable != null) {
            requestOptions = requestOptions.placeholder(options.placeholderDrawable);
        }
        if (options.errorRes != 0) {
            requestOptions = requestOptions.error(options.errorRes);
        } else if (options.errorDrawable != null) {
            requestOptions = requestOptions.error(options.errorDrawable);
        }
        if (options.fallbackDrawable != null) {
            requestOptions = requestOptions.fallback(options.fallbackDrawable);
        }
        // The decode size is fixed only when both sides are positive; resize(300, 0) leaves Glide
        // to size the image from the view.
        if (options.width > 0 && options.height > 0) {
            requestOptions = requestOptions.override(options.width, options.height);
        }
        // Only one shape is applied: a circle first, then rounded corners (which also
        // centre-crop), then a plain centre crop.
        if (options.circleCrop) {
            requestOptions = requestOptions.circleCrop();
        } else if (options.cornerRadiusDp > 0) {
            float density = view.getResources().getDisplayMetrics().density;
            // dp become pixels at the screen density, at least 1. For example, 8 dp at density
            // 2.75 is 22 px, while 1 dp at density 0.4 rounds to 0 and is raised to 1.
            int radiusPx = Math.max(1, Math.round(options.cornerRadiusDp * density));
            requestOptions = requestOptions.transform(new CenterCrop(), new RoundedCorners(radiusPx));
        } else if (options.centerCrop) {
            requestOptions = requestOptions.centerCrop();
        }
        request = request.apply(requestOptions);
        if (options.crossFade) {
            request = request.transition(DrawableTransitionOptions.withCrossFade(options.fadeMillis));
        }
        // Glide's into() clears any earlier request on this view before starting, so a reused view
        // does not later receive an older image.
        request.into(view);
    }
}
