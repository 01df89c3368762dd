package core.app.main.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pelmevex.app268747.R;

import lib.common.net.ApiClient;

/**
 * Opens the service agreement and the privacy policy (pages on the app's server) and other links:
 * a web address goes to the browser, an app link (qianfanyun://...) to the screen that handles it.
 */
public final class AgreementNavigator {

    private AgreementNavigator() {
    }

    public static void openServiceAgreement(Context context) {
        open(context, serverUrl(context, R.string.service_agreement_path));
    }

    public static void openPrivacyPolicy(Context context) {
        open(context, serverUrl(context, R.string.privacy_policy_path));
    }

    /** Opens the link; an empty one, or one that nothing on the device handles, is ignored. */
    public static void open(Context context, String url) {
        // Checked before Uri.parse, so null and "" open nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Nothing on the device opens this kind of link.
        }
    }

    /**
     * The same as open(context, url); every caller passes null as extra, which nothing reads.
     */
    public static void open(Context context, String url, Object extra) {
        open(context, url);
    }

    /** The page's path resolved against the server's base URL, as ApiClient finds it. */
    private static String serverUrl(Context context, int pathRes) {
        // A base URL set as this system property wins over the one built into the resources.
        String baseUrl = System.getProperty(ApiClient.BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = context.getString(R.string.base_url);
        }
        return Uri.parse(baseUrl).buildUpon().appendEncodedPath(context.getString(pathRes)).build().toString();
    }
}
