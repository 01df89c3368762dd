package com.pelmevex.app268747.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Stand-in for the Aliyun player's render view: plays its source with the system VideoView.
 */
public class AliyunRenderView extends FrameLayout {

    private final VideoView videoView;
    private String source;

    public AliyunRenderView(Context context) {
        this(context, null);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setDataSource(String url) {
        source = url;
        videoView.setVideoPath(url);
    }

    public String getDataSource() {
        return source;
    }

    public void seekTo(long positionMs) {
        videoView.seekTo((int) positionMs);
    }

    public void start() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public void release() {
        videoView.stopPlayback();
    }
}
