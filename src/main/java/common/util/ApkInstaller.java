package common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands a downloaded package file to the system installer.
 */
public class ApkInstaller {

    /** The app's FileProvider (declared in the manifest) that shares the file with the installer. */
    public static final String AUTHORITY = "com.pelmevex.app268747.fileprovider";

    public static void install(Context context, File apk) throws FileNotFoundException {
        // A null file, a missing path or a folder is refused before any intent is built.
        if (apk == null || !apk.isFile()) {
            throw new FileNotFoundException("no package file: " + apk);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
