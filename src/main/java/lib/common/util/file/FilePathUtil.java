package lib.common.util.file;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Paths of files on the device.
 */
public class FilePathUtil {

    /**
     * The absolute path of the file, without a "file://" in front, for use after "file://".
     */
    public static String toFilePath(String path) {
        // Null gives "", not an exception.
        if (path == null) {
            return "";
        }
        if (path.startsWith("file://")) {
            path = path.substring(7);
        }
        return new File(path).getAbsolutePath();
    }

    /**
     * The file's Uri ("file://" and its absolute path).
     */
    public static Uri fromFile(Context context, String path) {
        return Uri.fromFile(new File(toFilePath(path)));
    }
}
