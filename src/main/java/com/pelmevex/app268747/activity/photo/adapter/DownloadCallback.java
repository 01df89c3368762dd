/*
 * Tracks the download of one original-size image that a DownloadClickListener started, and copies
 * each event into that listener's entity and state label. Progress below 100 stores and shows the
 * percentage. At 100 it sets state 2, shows the completion label and hides the layout one second
 * later. Success posts a LoadLocalImageTask that shows the downloaded file, and failure resets the
 * state to 0.
 */
package com.pelmevex.app268747.activity.photo.adapter;

import androidx.annotation.NonNull;

import com.wangjing.utilslibrary.HandlerUtil;
import app.kit.common.net.download.PicDownloadListener;
import lib.common.util.ToastUtil;

public class DownloadCallback implements PicDownloadListener {
    public final DownloadClickListener clickListener;

    public DownloadCallback(DownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(@NonNull String reason) {
        ToastUtil.e("PicDownloader............." + reason);
        // Failure logs, returns the state to idle so a click can start the download again,
        // and posts an empty task.
        clickListener.entity.state = 0;
        HandlerUtil.getInstance().post(new NoOpTask(this));
    }

    @Override
    public void onProgress(int progress) {
        // Only exactly 100 counts as finished. For example, 42 stores "42%" in the entity and
        // shows it, so a page rebuilt mid-download can show the saved text.
        if (progress == 100) {
            clickListener.entity.state = 2;
            clickListener.stateView.setText("已完成");
            HandlerUtil.getInstance().postDelayed(new HideProgressTask(this), 1000);
        } else {
            clickListener.entity.progress = progress + "%";
            clickListener.stateView.setText(progress + "%");
        }
    }

    @Override
    public void onSuccess(@NonNull String localPath) {
        HandlerUtil.getInstance().post(new LoadLocalImageTask(this, localPath));
    }

    @Override
    public void onStart() {
    }
}
