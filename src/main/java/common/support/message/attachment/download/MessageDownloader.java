/*
 * Gets the voice file of a QfMessage and records the outcome on its content: download status 1 at
 * the start, then the local path with status 2, or status 3 on failure. Only http and https
 * addresses that are not already local files go to PicDownloader, which saves them as the message
 * id plus .amr. Every outcome passes through finish, which updates the content and calls the
 * callback.
 */
package common.support.message.attachment.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;

import androidx.annotation.NonNull;

import java.io.File;

import app.kit.common.net.download.PicDownloadListener;
import app.kit.common.net.download.PicDownloader;
import common.base.core.AppPaths;

/**
 * Fetches the recording of a voice message of the app's own IM into the chat file folder (with
 * PicDownloader). An
 * address that names a file on this device is used as it is. The content's download status
 * follows (1 fetching, 2 fetched, 3 failed).
 */
public class MessageDownloader {

    public static final MessageDownloader INSTANCE = new MessageDownloader();

    /**
     * finish posts through this handler, so content updates and outcomes run on the main thread
     * wherever the download ends.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    private MessageDownloader() {
    }

    public void download(final QfMessage message, final MessageDownloadCallback callback) {
        // Any other content fails at once, without onStart and without a status change.
        if (!(message.getContentObject() instanceof QfVoiceMessageContent)) {
            callback.onFailure("no file to fetch");
            return;
        }
        final QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        final String url = content.getUrl();
        // Status 1 and onStart happen on the calling thread; the outcome always comes later
        // through a post.
        content.setDownload_status(1);
        callback.onStart();
        String localPath = url == null ? null : url.startsWith("file://") ? url.substring(7) : url;
        if (localPath != null && new File(localPath).isFile()) {
            finish(message, content, localPath, null, callback);
            return;
        }
        // A null or empty address, or one not over http(s), fails here; the message contains the
        // address, shown as "null" when it is null.
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            finish(message, content, null, "cannot fetch " + url, callback);
            return;
        }
        File target = new File(AppPaths.CHAT_FILE_DIR, message.getId() + ".amr");
        PicDownloader.INSTANCE.download(url, target.getAbsolutePath(), new PicDownloadListener() {
            // PicDownloader's start and progress are not passed on; the callback sees only
            // progress 100, on success.
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(@NonNull String path) {
                finish(message, content, path, null, callback);
            }

            @Override
            public void onFailure(@NonNull String reason) {
                finish(message, content, null, reason, callback);
            }
        });
    }

    private void finish(final QfMessage message, final QfVoiceMessageContent content, final String path,
                        final String error, final MessageDownloadCallback callback) {
        // The post happens even on the main thread, so the outcome always arrives after download
        // has returned.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (path != null) {
                    // The local path is set only on success, so a failure keeps any earlier path.
                    content.setLocal_path(path);
                    content.setDownload_status(2);
                } else {
                    content.setDownload_status(3);
                }
                message.setContentObject(content);
                if (path != null) {
                    // A success reports progress 100 right before onSuccess; a failure reports no
                    // progress.
                    callback.onProgress(100);
                    callback.onSuccess(path);
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }
}
