package common.support.message.attachment.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import common.base.core.AppPaths;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the recording of a voice message of the app's own IM into the chat file folder. An
 * address that names a file on this device is used as it is. The content's download status
 * follows (1 fetching, 2 fetched, 3 failed).
 */
public class MessageDownloader {

    public static final MessageDownloader INSTANCE = new MessageDownloader();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    private MessageDownloader() {
    }

    public void download(final QfMessage message, final MessageDownloadCallback callback) {
        if (!(message.getContentObject() instanceof QfVoiceMessageContent)) {
            callback.onFailure("no file to fetch");
            return;
        }
        final QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        final String url = content.getUrl();
        content.setDownload_status(1);
        callback.onStart();
        String localPath = url == null ? null : url.startsWith("file://") ? url.substring(7) : url;
        if (localPath != null && new File(localPath).isFile()) {
            finish(message, content, localPath, null, callback);
            return;
        }
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            finish(message, content, null, "cannot fetch " + url, callback);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(AppPaths.CHAT_FILE_DIR, message.getId() + ".amr");
                target.getParentFile().mkdirs();
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        finish(message, content, null, "HTTP " + response.code(), callback);
                        return;
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    finish(message, content, target.getAbsolutePath(), null, callback);
                } catch (IOException e) {
                    finish(message, content, null, String.valueOf(e.getMessage()), callback);
                }
            }
        }).start();
    }

    private void finish(final QfMessage message, final QfVoiceMessageContent content, final String path,
                        final String error, final MessageDownloadCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (path != null) {
                    content.setLocal_path(path);
                    content.setDownload_status(2);
                } else {
                    content.setDownload_status(3);
                }
                message.setContentObject(content);
                if (path != null) {
                    callback.onProgress(100);
                    callback.onSuccess(path);
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }
}
