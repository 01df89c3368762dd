package lib.app.core.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelmevex.app268747.R;

/**
 * Puts the login screens' full-screen background picture (the drawable login_background, which
 * may be an animated GIF) into their background view, scaled as the view's scale type says.
 */
public final class BackgroundImageLoader {

    private BackgroundImageLoader() {
    }

    public static void load(ImageView view) {
        // Glide ties the request to the view's screen and animates the drawable when it is a GIF.
        Glide.with(view).load(R.drawable.login_background).into(view);
    }
}
