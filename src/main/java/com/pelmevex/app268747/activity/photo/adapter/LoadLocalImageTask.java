/*
 * Runs on the handler after a successful download. It marks the entity as done (state 2) and loads
 * the downloaded file into the page's photo view.
 */
package com.pelmevex.app268747.activity.photo.adapter;

public class LoadLocalImageTask implements Runnable {
    public final DownloadCallback downloadCallback;
    public final String localPath;

    public LoadLocalImageTask(DownloadCallback downloadCallback, String localPath) {
        this.downloadCallback = downloadCallback;
        this.localPath = localPath;
    }

    @Override
    public void run() {
        // Once the activity is destroyed, this returns early, so neither the state nor the view is
        // touched.
        if (PhotoSeeAndSaveChatAdapter.getActivity(downloadCallback.clickListener.adapter).isDestroyed())
            return;
        //显示大图
        downloadCallback.clickListener.entity.state = 2;

        downloadCallback.clickListener.photoView.loadLocalImage(localPath, false);
    }
}
