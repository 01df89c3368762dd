package lib.kit.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

/**
 * What the device allows and has installed: other apps, and this app's notifications.
 */
public class AppInstallChecker {

    /**
     * True when an app with the package name is installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 is used because only existence matters. On Android 11 and later, a package
            // not visible to this app also lands in the catch.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when the user lets this app show notifications.
     */
    public static boolean isNotificationEnabled(Context context) {
        // Reflects the app-wide switch in system settings.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
