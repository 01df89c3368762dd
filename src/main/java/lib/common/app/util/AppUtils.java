package lib.common.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.pelmevex.app268747.activity.SchemeCenterActivity;
import com.pelmevex.app268747.webviewlibrary.SystemWebviewActivity;

import java.util.List;

import h.k0.i.ContextProvider;

/**
 * App-wide actions.
 */
public class AppUtils {

    /**
     * Opens a web link (http or https) in the app's web page screen, and an app link in the screen
     * of this app that declares it in the manifest, passing by SchemeCenterActivity, which only
     * hands links on.
     *
     * @param newTask start the screen in a new task
     */
    public static void openScheme(Context context, String url, boolean newTask) {
        // The literal "null" also counts as no link, so a missing value that was turned into text
        // opens nothing.
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // getData() is the parsed url and not null here. A url without a scheme gives null, which
        // matches neither test below and is treated as an app link.
        String scheme = intent.getData().getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            // Web links always go to the app's own web screen, never to an outside browser.
            intent = new Intent(context, SystemWebviewActivity.class).putExtra("url", url);
            // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start a screen.
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return;
        }
        // Only this app's screens are asked, so an app link never opens another app.
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> screens = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo screen : screens) {
            // SchemeCenterActivity is skipped so the link does not come back to it. If no other
            // screen declares the link, nothing opens and the caller is not told.
            if (!SchemeCenterActivity.class.getName().equals(screen.activityInfo.name)) {
                intent.setClassName(context, screen.activityInfo.name);
                if (newTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return;
            }
        }
    }

    /**
     * The channel the app was shipped through (the manifest's "UMENG_CHANNEL" meta-data), "" when
     * the build names none.
     */
    public static String getChannel() {
        // "" on any failure, so callers can append the result without a null check.
        Context context = ContextProvider.getContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            // String.valueOf, because a channel written as a number in the manifest comes back as
            // a number, not as a String.
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
