/*
 * Hosts a full-screen video feed fragment from VideoManager in the draw_style1_frame container and
 * ends it on teardown. init creates the fragment under logTag with a listener and places it.
 * onDestroy passes the same logTag to VideoManager's destroy method, so the tag ties the two calls
 * together. Of the listener's callbacks, only onVideoShow does anything: it hands the event's
 * parameters and their cover_list entry to ToastUtil.e. onSaveInstanceState blanks the saved
 * fragment state, so after recreation init builds a fresh fragment instead of the framework
 * restoring the old one.
 */
package com.pelmevex.app268747.activity.pangolin;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import lib.module.base.pangolin.video.VideoListener;
import lib.module.base.pangolin.video.VideoManager;
import lib.common.util.ToastUtil;

import java.util.List;
import java.util.Map;

public class PangolinFullVideoActivity extends BaseActivity {
    /**
     * Key passed both when creating the fragment and when destroying it, so the two uses must stay
     * equal.
     */
    private String logTag = "PangolinFullVideoActivity";

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_fullvideo);
        setSlideBack();
        Fragment fragment = VideoManager.getInstance().createFullVideoFragment(logTag, false, false, new VideoListener() {
            @Override
            public void onPageChange(int type, Map<String, Object> params) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onVideoContinue(Map<String, Object> params) {

            }

            @Override
            public void onClickAuthorName(Map<String, Object> params) {

            }

            @Override
            public void onVideoPause(Map<String, Object> params) {

            }

            @Override
            public void onVideoPlay(Map<String, Object> params) {

            }

            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onVideoShow(Map<String, Object> params) {
                ToastUtil.e("===1", params.toString());
                ToastUtil.e("===2", params.get("cover_list").toString());
            }

            @Override
            public void onVideoOver(Map<String, Object> params) {

            }

            @Override
            public void onVideoCompletion(Map<String, Object> params) {

            }

            @Override
            public void onClickAvatar(Map<String, Object> params) {

            }

            @Override
            public void onPageSelected(int code) {

            }

            @Override
            public void onRequestFail(int code, String message, @Nullable Map<String, Object> params) {

            }

            @Override
            public void onClickShare(Map<String, Object> params) {

            }

            @Override
            public void onDataRefresh(boolean isRefresh, Map<String, Object> params) {

            }

            @Override
            public void onClickComment(Map<String, Object> params) {

            }

            @Override
            public void onReportResult(boolean error) {

            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> datas) {

            }

            @Override
            public void onSeekResult(boolean seek, Map<String, Object> data) {

            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> params) {

            }

            @Override
            public void onVideoReplay(Map<String, Object> param) {

            }
        });
        // replace clears whatever sits in the container first, and commitAllowingStateLoss lets
        // the commit go through rather than throw if the activity state was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.draw_style1_frame, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // super runs first because it writes the fragment state under this key; only overwriting
        // it afterwards makes the null stick.
        super.onSaveInstanceState(outState);
        // Drop the saved fragment state so fragments are not restored
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    public void onDestroy() {
        // Asks VideoManager to release what it holds for logTag once the activity is destroyed.
        super.onDestroy();
        VideoManager.getInstance().callMethod(VideoMethodType.MethodType_Destroy, logTag, false);
    }
}
