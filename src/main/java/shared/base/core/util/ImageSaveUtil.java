package shared.base.core.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import common.base.core.AppPaths;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves a picture (a file on this device or a web address) into the saved-pictures folder; the
 * callback is told on the main thread.
 */
public class ImageSaveUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface SaveCallback {
        void onSuccess(String path);

        void onError(String message);
    }

    public static void saveImage(final String source, final SaveCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = null;
                String error = null;
                try {
                    path = save(source);
                } catch (IOException | RuntimeException e) {
                    error = "保存失败";
                }
                final String savedPath = path;
                final String savedError = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (savedPath != null) {
                            callback.onSuccess(savedPath);
                        } else {
                            callback.onError(savedError);
                        }
                    }
                });
            }
        }).start();
    }

    private static String save(String source) throws IOException {
        String localPath = source.startsWith("file://") ? source.substring(7) : source;
        String name = "IMG_" + System.currentTimeMillis() + (source.toLowerCase().contains(".gif") ? ".gif" : ".jpg");
        File target = new File(AppPaths.SAVE_IMAGE_DIR, name);
        target.getParentFile().mkdirs();
        if (new File(localPath).isFile()) {
            try (InputStream in = new FileInputStream(localPath)) {
                copy(in, target);
            }
            return target.getAbsolutePath();
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(source).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            copy(response.body().byteStream(), target);
        }
        return target.getAbsolutePath();
    }

    private static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
