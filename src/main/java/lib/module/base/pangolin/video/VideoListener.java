/*
 * Callbacks of one short-video feed. VideoManager's SDK bridge forwards the feed's request start,
 * success and failure here, and the favourites feed is created without a listener. For those
 * request callbacks, the maps and the list are the SDK's own and are passed through unchanged.
 */
package lib.module.base.pangolin.video;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Told what happens in a short-video feed made by VideoManager: its requests, the videos shown
 * and played, and taps on their author, comments and share.
 */
public interface VideoListener {

    void onPageChange(int type, Map<String, Object> params);

    void onClose();

    void onVideoContinue(Map<String, Object> params);

    void onClickAuthorName(Map<String, Object> params);

    void onVideoPause(Map<String, Object> params);

    void onVideoPlay(Map<String, Object> params);

    void onRefreshFinish();

    void onVideoShow(Map<String, Object> params);

    void onVideoOver(Map<String, Object> params);

    void onVideoCompletion(Map<String, Object> params);

    void onClickAvatar(Map<String, Object> params);

    void onPageSelected(int code);

    /**
     * code and message are the SDK's failure values, and params may be null.
     */
    void onRequestFail(int code, String message, @Nullable Map<String, Object> params);

    void onClickShare(Map<String, Object> params);

    void onDataRefresh(boolean isRefresh, Map<String, Object> params);

    void onClickComment(Map<String, Object> params);

    void onReportResult(boolean error);

    void onRequestSuccess(List<Map<String, Object>> datas);

    void onSeekResult(boolean seek, Map<String, Object> data);

    /**
     * params may be null, as the SDK's request-start callback allows.
     */
    void onRequestStart(@Nullable Map<String, Object> params);

    void onVideoReplay(Map<String, Object> param);
}
