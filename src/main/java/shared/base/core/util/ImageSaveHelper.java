package shared.base.core.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import h.k0.i.ContextProvider;

/**
 * Reports the outcome of writing a picture file: a written file is announced to the media scanner
 * (so galleries show it) and its path passed on; no path or no file is an error.
 */
public class ImageSaveHelper {

    public interface SaveCallback {
        void onError(String errorMessage);

        void onSuccess(String path);
    }

    public static void save(String path, SaveCallback callback) {
        // An empty path, a folder or a missing file fails at once, before any scan.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            callback.onError("图片保存失败");
            return;
        }
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path)));
        // The scan broadcast lets galleries list the file without waiting for a full rescan.
        ContextProvider.getContext().sendBroadcast(scan);
        // Both callbacks run on the calling thread.
        callback.onSuccess(path);
    }
}
