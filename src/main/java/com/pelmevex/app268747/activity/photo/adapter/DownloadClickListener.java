/*
 * Starts the original-image download when a page's state layout is tapped. It holds the adapter,
 * the entity and the views that its DownloadCallback later updates.
 */
package com.pelmevex.app268747.activity.photo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app268747.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import app.kit.common.net.download.PicDownloader;

public class DownloadClickListener implements View.OnClickListener {
    public final PhotoSeeAndSaveChatAdapter adapter;
    public final PhotoPreviewEntity entity;
    public final TextView stateView;
    public final RelativeLayout layout;
    public final PhotoImageView photoView;

    public DownloadClickListener(PhotoSeeAndSaveChatAdapter adapter, PhotoPreviewEntity entity, TextView stateView, RelativeLayout layout, PhotoImageView photoView) {
        this.adapter = adapter;
        this.entity = entity;
        this.stateView = stateView;
        this.layout = layout;
        this.photoView = photoView;
    }

    @Override
    public void onClick(View v) {
        // Only state 0 starts a download. Setting state 1 before the request means taps during a
        // download, or after completion (state 2), do nothing.
        if (entity.state == 0) {
            entity.state = 1;
            stateView.setText("0%");
            // This is the same path instantiateItem checks, so a finished file is found when the
            // page is next built.
            String localPath = adapter.getLocalPath(entity.big_src);
            PicDownloader.INSTANCE.download(entity.big_src, localPath, new DownloadCallback(this));
        }
    }
}
