package lib.common.app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The location permission that the location screens need: the callback hears at once whether it
 * is granted; when it is not, the system is asked for it, for the next time.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    /**
     * Whoever handles the request result must match this code.
     */
    static final int REQUEST_CODE = 1024;

    public static void requestPermission(Activity activity, PermissionCallback callback) {
        // Only fine location is checked, though both fine and coarse are requested.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            callback.hasPermission();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
            // Called right after asking, before the user answers; the result of the dialog does
            // not reach this callback.
            callback.noPermission();
        }
    }
}
