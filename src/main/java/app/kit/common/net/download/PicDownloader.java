/*
 * Streams a picture from a URL into a temporary file next to the target, renames it into place
 * when complete, and reports each stage to a listener. onStart runs on the caller's thread and
 * progress updates are posted to the main thread through a shared handler. Each call starts a new
 * thread, and all downloads share one HTTP client.
 */
package app.kit.common.net.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a picture to a given file on a thread of its own.
 */
public class PicDownloader {

    public static final PicDownloader INSTANCE = new PicDownloader();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    private PicDownloader() {
    }

    public void download(final String url, final String localPath, final PicDownloadListener listener) {
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(localPath);
                // Bytes go to localPath plus ".part", so the target path only gets a file once
                // every byte is written and the stream closed.
                File part = new File(localPath + ".part");
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        listener.onFailure("HTTP " + response.code());
                        return;
                    }
                    long total = response.body().contentLength();
                    part.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int last = -1;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // With a known length of 200000 bytes, 50000 read gives 25; an unknown
                            // length (-1) keeps the value at 0, so only one update is posted.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // Posts only when the percentage changes, and holds 100 back until the
                            // rename has succeeded.
                            if (percent != last && percent < 100) {
                                last = percent;
                                progress(listener, percent);
                            }
                        }
                    }
                    if (!part.renameTo(target)) {
                        listener.onFailure("cannot write " + localPath);
                        return;
                    }
                    progress(listener, 100);
                    listener.onSuccess(localPath);
                } catch (IOException | IllegalArgumentException e) {
                    part.delete();
                    listener.onFailure(String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }

    private void progress(final PicDownloadListener listener, final int percent) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(percent);
            }
        });
    }
}
