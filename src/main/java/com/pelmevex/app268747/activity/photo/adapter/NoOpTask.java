/*
 * A Runnable whose run does nothing; DownloadCallback posts it after a failed download.
 */
package com.pelmevex.app268747.activity.photo.adapter;

public class NoOpTask implements Runnable {
    public final DownloadCallback downloadCallback;

    public NoOpTask(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void run() {
    }
}
