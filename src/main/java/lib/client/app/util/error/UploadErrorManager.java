package lib.client.app.util.error;

import android.content.Context;
import android.widget.Toast;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import h.k0.i.ContextProvider;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's error log (the file error_log.txt in the app's files): errors are added to it
 * (record), and the help screen sends it to the server (uploadErrors), which empties it.
 */
public class UploadErrorManager {

    /**
     * Form-encoded, so the whole log goes as one "log" field of the POST body.
     */
    interface ErrorLogApi {
        @FormUrlEncoded
        @POST("tool/upload-error-log")
        Call<BaseEntity<String>> uploadErrorLog(@Field("log") String log);
    }

    /**
     * Kept in getFilesDir(), which is private to the app.
     */
    static final String FILE_NAME = "error_log.txt";

    private static final UploadErrorManager INSTANCE = new UploadErrorManager();

    private UploadErrorManager() {
    }

    public static UploadErrorManager getInstance() {
        return INSTANCE;
    }

    /**
     * Built on each call from the current context, so the path follows whatever ContextProvider
     * returns at the time.
     */
    private static File logFile() {
        return new File(ContextProvider.getContext().getFilesDir(), FILE_NAME);
    }

    /** Adds an error to the log, one line each. */
    public synchronized void record(String error) {
        // Opened in append mode; the file is created on the first record. Each line is the time in
        // epoch millis, a space and the error, e.g. "1700000000000 timeout".
        try (FileOutputStream out = new FileOutputStream(logFile(), true)) {
            out.write((System.currentTimeMillis() + " " + error + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A write that fails is only printed; the error is lost and the caller is not told.
            e.printStackTrace();
        }
    }

    /** The log's text, "" when nothing was recorded. */
    public synchronized String read() {
        // Synchronized like record, so a read never sees a line half written.
        File file = logFile();
        if (!file.exists()) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An unreadable file reads as empty, so uploadErrors then reports that there is no
            // log.
            return "";
        }
    }

    /**
     * Sends the log to the server and empties it once the server took it; tells the user how it
     * went (also when there is nothing to send).
     */
    public void uploadErrors() {
        final Context context = ContextProvider.getContext();
        final String log = read();
        // No request is made for an empty log; the user only gets the toast.
        if (log.isEmpty()) {
            Toast.makeText(context, "暂无错误日志", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.getInstance().create(ErrorLogApi.class).uploadErrorLog(log).enqueue(new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                // Same monitor as record and read, so the file is never deleted while a line is
                // being written or read.
                synchronized (UploadErrorManager.this) {
                    logFile().delete();
                }
                Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                // The server answered with another ret code; the log is kept for the next upload.
                Toast.makeText(context, "上传失败：" + response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                // Network or HTTP failure; the log stays on disk.
                Toast.makeText(context, "上传失败（" + httpCode + "）", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
