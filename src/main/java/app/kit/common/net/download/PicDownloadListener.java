package app.kit.common.net.download;

import androidx.annotation.NonNull;

/**
 * Told how a picture download goes: progress on the main thread, the end on the download's
 * thread.
 */
public interface PicDownloadListener {

    /**
     * Called on the caller's thread, before the download thread starts.
     */
    void onStart();

    void onProgress(int progress);

    void onSuccess(@NonNull String localPath);

    void onFailure(@NonNull String reason);
}
