package core.base.main.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.pelmevex.app268747.R;

/**
 * The colour of the back bar that a loading view shows while a screen waits for its data, so the
 * user can leave before it arrives.
 */
public final class LoadingStyles {

    private LoadingStyles() {
    }

    public static int forContext(Context context) {
        // Returns the colour value itself, not the resource id, resolved for this context on each
        // call.
        return ContextCompat.getColor(context, R.color.loading_back_bar);
    }
}
