package lib.web.core.router;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app268747.webviewlibrary.SystemWebviewActivity;

/**
 * Opens the app's own web pages in the web page screen.
 */
public class WebRouter {

    /**
     * @param newTask start the screen in a new task
     */
    public static void openUrl(Context context, String url, boolean newTask) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        if (newTask) {
            // Needed when context is not an Activity, such as the application context, which
            // cannot start an activity without this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
