package shared.app.main.reply;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields about the client that go along with a reply: the device model and the app version.
 */
public final class ReplyParamsBuilder {

    private ReplyParamsBuilder() {
    }

    public static Map<String, String> build(Context context) {
        Map<String, String> params = new HashMap<>();
        // Empty strings replace null, so both keys are always in the map.
        params.put("device", Build.MODEL == null ? "" : Build.MODEL);
        String version = "";
        try {
            // versionName can be null when the manifest sets none, hence the check below.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            version = name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            // Own package: always found.
        }
        // If the lookup fails, the version is sent as an empty string.
        params.put("app_version", version);
        return params;
    }
}
