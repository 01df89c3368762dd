/*
 * Downloads an address with one shared OkHttpClient into the chat file folder. The file is named
 * after the address's last path segment or, when it has none, after the decimal hash of the
 * address. The request is built on the calling thread. Everything after enqueue runs on OkHttp's
 * callback thread, so listener calls arrive there. The listener receives the Call before it is
 * enqueued, and a call found cancelled is reported as onCancel, not as a failure.
 */
package common.base.core.widget.progress.download;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import common.base.core.AppPaths;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file over HTTP into the app's download folder (named after the last part of its
 * address), reporting progress to the listener.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    /**
     * A single client serves every download, so they share its connection pool and dispatcher
     * threads.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String url, final DownloadListener listener) {
        Request request;
        try {
            // A malformed or non-HTTP address makes the builder throw; that fails at once and no
            // call is made.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailure("bad address " + url);
            return;
        }
        String name = Uri.parse(url).getLastPathSegment();
        final File target = new File(AppPaths.CHAT_FILE_DIR, name == null ? String.valueOf(url.hashCode()) : name);
        Call call = client.newCall(request);
        // Reported before enqueue, so the listener holds the call before any callback can run.
        listener.onStartDownload(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    listener.onCancel();
                } else {
                    listener.onDownloadFailure(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status fails with its code, for example "HTTP 404".
                    if (!response.isSuccessful() || response.body() == null) {
                        listener.onDownloadFailure("HTTP " + response.code());
                        return;
                    }
                    // contentLength is -1 when the server sends no length, and that -1 reaches the
                    // listener as total.
                    long total = response.body().contentLength();
                    // A folder that cannot be made shows up as an IOException from the
                    // FileOutputStream below.
                    target.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            listener.onDownloadProgress(current, total, false);
                        }
                        // One last report with done true comes after the stream ends and before
                        // the success call.
                        listener.onDownloadProgress(current, total, true);
                    }
                    listener.onDownloadSuccess(target.getAbsolutePath());
                } catch (IOException e) {
                    if (call.isCanceled()) {
                        // A call cancelled during the copy deletes the partial file.
                        target.delete();
                        listener.onCancel();
                    } else {
                        listener.onDownloadFailure(String.valueOf(e.getMessage()));
                    }
                } finally {
                    // Closing the response frees its connection on every path.
                    response.close();
                }
            }
        });
    }
}
