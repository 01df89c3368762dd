package player;

import android.app.Activity;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app268747.wedgit.playvideo.AliyunRenderView;

/**
 * The one video that plays at a time: the view it plays in, set up by init, then play and
 * release.
 */
public class VideoPlayerManager {

    public static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private AliyunRenderView renderView;

    private VideoPlayerManager() {
    }

    /**
     * Makes renderView the view that plays, with the scale mode, playing over and over when loop.
     * A view that played before is released first.
     */
    public void init(Activity activity, AliyunRenderView renderView, IPlayer.ScaleMode scaleMode, boolean loop) {
        // Only a different view is released; calling init again with the same view keeps it and
        // just updates its settings.
        if (this.renderView != null && this.renderView != renderView) {
            this.renderView.release();
        }
        this.renderView = renderView;
        renderView.setScaleMode(scaleMode);
        renderView.setLoop(loop);
        // The screen stays on while this view is in use; release turns this off again.
        renderView.setKeepScreenOn(true);
    }

    public void play(UrlSource source) {
        // Before init or after release there is no view, and play does nothing.
        if (renderView != null) {
            renderView.play(source);
        }
    }

    public void release() {
        if (renderView != null) {
            renderView.setKeepScreenOn(false);
            renderView.release();
            // Cleared so that a second release, or a play, does nothing until init is called
            // again.
            renderView = null;
        }
    }
}
