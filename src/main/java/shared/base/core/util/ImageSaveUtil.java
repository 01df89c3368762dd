package shared.base.core.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.kit.common.net.download.PicDownloadListener;
import app.kit.common.net.download.PicDownloader;
import common.base.core.AppPaths;

/**
 * Saves a picture (a file on this device, copied, or a web address, fetched with PicDownloader)
 * into the saved-pictures folder; the callback is told on the main thread.
 */
public class ImageSaveUtil {

    /**
     * Bound to the main looper, so anything posted here runs on the main thread, whichever thread
     * finished the work.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface SaveCallback {
        void onSuccess(String path);

        void onError(String message);
    }

    public static void saveImage(final String source, final SaveCallback callback) {
        final String localPath = source.startsWith("file://") ? source.substring(7) : source;
        // The name comes from the current time in milliseconds. The extension is .gif when ".gif"
        // appears anywhere in the source, in any case (e.g. "a.GIF?w=1"), and .jpg otherwise.
        String name = "IMG_" + System.currentTimeMillis() + (source.toLowerCase().contains(".gif") ? ".gif" : ".jpg");
        final File target = new File(AppPaths.SAVE_IMAGE_DIR, name);
        // Anything that is not an existing file goes to the downloader, which gets the source as
        // given, prefix included.
        if (!new File(localPath).isFile()) {
            PicDownloader.INSTANCE.download(source, target.getAbsolutePath(), new PicDownloadListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onSuccess(@NonNull String path) {
                    tell(callback, path);
                }

                @Override
                public void onFailure(@NonNull String reason) {
                    // The failure reason is dropped; the caller gets the general error message.
                    tell(callback, null);
                }
            });
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The result of mkdirs is not checked, so a folder that cannot be made shows up as
                // an IOException when the output stream opens.
                target.getParentFile().mkdirs();
                try (InputStream in = new FileInputStream(localPath); OutputStream out = new FileOutputStream(target)) {
                    // The copy runs in 8 KB chunks until read returns -1 at end of file.
                    // try-with-resources closes both streams whether the copy works or fails.
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    tell(callback, target.getAbsolutePath());
                } catch (IOException e) {
                    tell(callback, null);
                }
            }
        }).start();
    }

    /**
     * A null savedPath stands for failure, so success is reported only with a path.
     */
    private static void tell(final SaveCallback callback, final String savedPath) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (savedPath != null) {
                    callback.onSuccess(savedPath);
                } else {
                    callback.onError("保存失败");
                }
            }
        });
    }
}
