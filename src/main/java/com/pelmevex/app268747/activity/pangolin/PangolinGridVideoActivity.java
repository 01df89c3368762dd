/*
 * Shows a grid of videos from a VideoManager fragment, under a toolbar whose back area closes the
 * screen, with the inherited loading view tracking the first request. init inflates and binds the
 * views, sets up the toolbar and shows the loading state. It then creates the fragment under
 * logTag with a listener and puts it in grid_frame. The listener's onRequestFail and
 * onRequestSuccess drive the loading view, onVideoShow passes the event parameters to ToastUtil.e,
 * and the other callbacks are empty. onDestroy passes the same logTag to VideoManager's destroy
 * method.
 */
package com.pelmevex.app268747.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import lib.module.base.pangolin.video.VideoListener;
import lib.module.base.pangolin.video.VideoManager;
import lib.common.util.ToastUtil;

import java.util.List;
import java.util.Map;

public class PangolinGridVideoActivity extends BaseActivity {
    private String logTag = "PangolinGridVideoActivity";

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @BindView(R.id.tool_bar_grid_video)
    public Toolbar toolbar;
    @BindView(R.id.finish_grid_video)
    public RelativeLayout rl_finish;
    @BindView(R.id.title_grid_video)
    public TextView titleTv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_gridvideo);
        // Must come after setContentView so the annotated toolbar, back area and title ids can be
        // found in the inflated layout.
        ButterKnife.bind(this);
        setSlideBack();
        // Drops the toolbar's default start and end insets so its custom content reaches both
        // edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Shown before the fragment exists, so it covers the grid until onRequestSuccess or
        // onRequestFail reports a result.
        mLoadingView.showLoading(false);

        Fragment fragment = VideoManager.getInstance().createGridVideoFragment(logTag, new VideoListener() {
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
                ToastUtil.e("===", params.toString());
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
                // Swaps the loading view for the failure state, passing along the error code the
                // fragment reported.
                mLoadingView.showFailed(false, code);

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
                // Acts only while isShowLoading reports true. With loading up, a null or zero-item
                // reply shows the empty state and a five-item reply dismisses loading. Once
                // loading is no longer showing, a success changes nothing here.
                if (mLoadingView != null && mLoadingView.isShowLoading()) {
                    if (datas != null && datas.size() > 0) {
                        mLoadingView.dismissLoadingView();
                    } else {
                        mLoadingView.showEmpty(false);
                    }
                }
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
        // replace clears grid_frame first, and commitAllowingStateLoss does not throw if the state
        // was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.grid_frame, fragment)
                .commitAllowingStateLoss();
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoManager.getInstance().callMethod(VideoMethodType.MethodType_Destroy, logTag, false);
    }
}
