package app.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Questions about web addresses.
 */
public class UrlUtils {

    public static class UrlChecker {

        /**
         * Whether the address is the package file itself (its path ends in ".apk"), which the app
         * downloads; any other address is a page to open in a browser.
         */
        public static boolean isDirectDownload(String url) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // Only the path counts, so "page?f=a.apk" does not match, while "A.APK" does.
            String path = Uri.parse(url.trim()).getPath();
            return path != null && path.toLowerCase().endsWith(".apk");
        }
    }
}
