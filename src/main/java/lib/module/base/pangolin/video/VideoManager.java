package lib.module.base.pangolin.video;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's door to the ByteDance short-video SDK: makes its feeds (full screen, grid, the user's
 * favourites) as fragments, keeps each under the caller's tag, and passes the feed's requests on
 * to the caller's VideoListener.
 */
public class VideoManager {

    private static final VideoManager INSTANCE = new VideoManager();

    /**
     * Holds one widget per tag. Creating a feed under a tag already in use destroys the old widget
     * first.
     */
    private final Map<String, DPSdk.Widget> widgets = new HashMap<>();

    public static VideoManager getInstance() {
        return INSTANCE;
    }

    /**
     * The full-screen feed.
     *
     * @param hideClose     whether the feed hides its own close button
     * @param hideBottomBar whether the feed hides its bottom bar
     */
    public Fragment createFullVideoFragment(String tag, boolean hideClose, boolean hideBottomBar, VideoListener listener) {
        return create(tag, DPSdk.DRAW, listener);
    }

    public Fragment createGridVideoFragment(String tag, VideoListener listener) {
        return create(tag, DPSdk.GRID, listener);
    }

    public Fragment createFavoriteVideoFragment(String tag) {
        // The favourites feed has no listener, so the SDK is given none.
        return create(tag, DPSdk.FAVORITE, null);
    }

    /**
     * Does what type says to the feed kept under tag (nothing when there is none).
     */
    public void callMethod(VideoMethodType type, String tag, boolean value) {
        if (type == VideoMethodType.MethodType_Destroy) {
            // Removing drops the tag. Later calls for it do nothing until a feed is created under
            // it again.
            DPSdk.Widget widget = widgets.remove(tag);
            if (widget != null) {
                widget.destroy();
            }
        }
    }

    private Fragment create(String tag, int kind, @Nullable final VideoListener listener) {
        // The old widget is destroyed before the new one is made, so no two live widgets share a
        // tag.
        DPSdk.Widget old = widgets.remove(tag);
        if (old != null) {
            old.destroy();
        }
        // With no listener the SDK gets null rather than a listener that would call through a null
        // reference.
        DPSdk.Widget widget = DPSdk.createWidget(kind, listener == null ? null : new DPSdk.Listener() {
            @Override
            public void onDPRequestStart(@Nullable Map<String, Object> params) {
                listener.onRequestStart(params);
            }

            @Override
            public void onDPRequestSuccess(List<Map<String, Object>> list) {
                listener.onRequestSuccess(list);
            }

            @Override
            public void onDPRequestFail(int code, String msg, @Nullable Map<String, Object> params) {
                listener.onRequestFail(code, msg, params);
            }
        });
        // Kept so callMethod can destroy the widget later by tag.
        widgets.put(tag, widget);
        return widget.getFragment();
    }
}
