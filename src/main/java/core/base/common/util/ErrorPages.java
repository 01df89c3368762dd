package core.base.common.util;

import android.content.Context;

import com.pelmevex.app268747.R;

/**
 * Texts of the failed views of screens.
 */
public class ErrorPages {

    /**
     * The action of a failed view whose tap leaves the screen.
     */
    public static String getFinishText(Context context) {
        // Gives the text only; leaving the screen is up to whoever handles the tap.
        return context.getString(R.string.back);
    }
}
