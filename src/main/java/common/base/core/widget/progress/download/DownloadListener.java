package common.base.core.widget.progress.download;

/**
 * Told how a download of DownloadManager goes, on the download's thread.
 */
public interface DownloadListener {

    /**
     * Given the Call before it is enqueued, so the listener can cancel it.
     */
    void onStartDownload(okhttp3.Call call);

    /**
     * total is -1 when the server sends no length.
     */
    void onDownloadProgress(long current, long total, boolean done);

    void onDownloadSuccess(String path);

    void onDownloadFailure(String error);

    void onCancel();
}
