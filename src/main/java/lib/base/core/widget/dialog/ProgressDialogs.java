package lib.base.core.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Makes the progress dialogs that screens show while a request runs; the caller sets the style and
 * message and shows it.
 */
public final class ProgressDialogs {

    private ProgressDialogs() {
    }

    public static ProgressDialog create(Context context) {
        // Showing the dialog needs an Activity context; an application context fails at show().
        return new ProgressDialog(context);
    }
}
