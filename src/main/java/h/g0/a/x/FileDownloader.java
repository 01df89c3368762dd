package h.g0.a.x;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import common.base.core.AppPaths;
import h.k0.i.ContextProvider;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gets a file onto the device: a file already on it is announced to the gallery as it is, a web
 * address is downloaded into the saved-pictures folder first. The callback is told on the main
 * thread.
 */
public class FileDownloader {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onSuccess(String path);

        void onError(String err);
    }

    public static void download(final String source, final Callback callback) {
        final File local = new File(source.startsWith("file://") ? source.substring(7) : source);
        if (local.isFile()) {
            announce(local);
            callback.onSuccess(local.getAbsolutePath());
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(AppPaths.SAVE_IMAGE_DIR, "IMG_" + System.currentTimeMillis() + ".jpg");
                String error = null;
                try (Response response = CLIENT.newCall(new Request.Builder().url(source).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        error = "下载失败";
                    } else {
                        target.getParentFile().mkdirs();
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                        }
                    }
                } catch (IOException | IllegalArgumentException e) {
                    error = "下载失败";
                }
                final String failure = error;
                final File saved = target;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            callback.onError(failure);
                        } else {
                            announce(saved);
                            callback.onSuccess(saved.getAbsolutePath());
                        }
                    }
                });
            }
        }).start();
    }

    private static void announce(File file) {
        ContextProvider.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
