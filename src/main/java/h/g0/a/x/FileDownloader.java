package h.g0.a.x;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import h.k0.i.ContextProvider;
import shared.base.core.util.ImageSaveUtil;

/**
 * Gets a file onto the device: a file already on it is announced to the gallery as it is, a web
 * address is downloaded into the saved-pictures folder first (ImageSaveUtil). The callback is told
 * on the main thread.
 */
public class FileDownloader {

    public interface Callback {
        void onSuccess(String path);

        void onError(String err);
    }

    public static void download(final String source, final Callback callback) {
        final File local = new File(source.startsWith("file://") ? source.substring(7) : source);
        // Only an existing regular file counts as local. A folder or a missing path goes to the
        // download.
        if (local.isFile()) {
            announce(local);
            // On this branch the callback runs at once on the calling thread, before download
            // returns.
            callback.onSuccess(local.getAbsolutePath());
            return;
        }
        ImageSaveUtil.saveImage(source, new ImageSaveUtil.SaveCallback() {
            @Override
            public void onSuccess(String path) {
                announce(new File(path));
                callback.onSuccess(path);
            }

            @Override
            public void onError(String message) {
                // The library's message is dropped, so callers always get the same fixed text.
                callback.onError("下载失败");
            }
        });
    }

    private static void announce(File file) {
        ContextProvider.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
