package lib.base.core.system.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import h.k0.i.ContextProvider;

/**
 * The installed app, as the debug screen shows it: package, version name and code.
 */
public class AppInfoHelper {

    public static String getAppInfo() {
        Context context = ContextProvider.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The result reads like "pkg 2.1.0 (210)".
            return info.packageName + " " + info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            // Reaching this for the app's own package is not expected; the fallback is the package
            // name alone.
            return context.getPackageName();
        }
    }
}
