/*
 * Hides the state layout of a finished download; DownloadCallback posts it with a one-second delay
 * after progress reaches 100.
 */
package com.pelmevex.app268747.activity.photo.adapter;

import android.view.View;

public class HideProgressTask implements Runnable {
    public final DownloadCallback downloadCallback;

    public HideProgressTask(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void run() {
        downloadCallback.clickListener.layout.setVisibility(View.GONE);
    }
}
