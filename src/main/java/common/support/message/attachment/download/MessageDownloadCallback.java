package common.support.message.attachment.download;

import org.jetbrains.annotations.NotNull;

/**
 * Told how fetching the file of a message goes; called on the main thread.
 */
public interface MessageDownloadCallback {

    void onSuccess(@NotNull String path);

    void onFailure(@NotNull String error);

    /**
     * 0 to 100; MessageDownloader reports only 100, just before onSuccess.
     */
    void onProgress(int progress);

    /**
     * MessageDownloader calls this from within download(), before any result.
     */
    void onStart();
}
