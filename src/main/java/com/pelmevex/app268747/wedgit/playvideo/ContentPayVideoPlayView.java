/*
 * Builds its children in code: a full-size render view, a full-size pay gate drawn above it, and a
 * share label at the top end. bindData chooses between playing the video URL from the stored
 * progress and showing the gate with the price. The buy button asks VideoApi.buy for an order
 * string and runs Alipay's payV2 with it on a worker thread. On status "9000" it marks the info
 * paid and rebinds; other outcomes show toasts. buy reads the info and id that bindData stores, so
 * bindData must run first. The context must be an Activity.
 */
package com.pelmevex.app268747.wedgit.playvideo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;

import api.VideoApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import lib.common.util.ToastUtil;
import lib.data.api.event.callback.DataCallback;
import retrofit2.Call;

/**
 * The native player of a paid-content video. A free or bought video plays (from the progress the
 * screen hands in); any other shows the pay gate: its price and a buy button that orders the
 * video from the server, pays the order and, once paid, plays it.
 */
public class ContentPayVideoPlayView extends FrameLayout {

    private final AliyunRenderView renderView;
    private final LinearLayout payGate;
    private final TextView priceView;
    private final Button buyButton;
    private final TextView shareIcon;
    /**
     * Set by bindData and flagged paid after a successful payment, so later rebinds start
     * playback.
     */
    private ContentPayVideoInfo info;
    private String videoId;

    public ContentPayVideoPlayView(Context context) {
        this(context, null);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        renderView = new AliyunRenderView(context);
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        payGate = new LinearLayout(context);
        payGate.setOrientation(LinearLayout.VERTICAL);
        payGate.setGravity(Gravity.CENTER);
        priceView = new TextView(context);
        priceView.setTextColor(Color.WHITE);
        payGate.addView(priceView);
        buyButton = new Button(context);
        buyButton.setText("购买");
        buyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        payGate.addView(buyButton);
        // Added after the render view, so the gate draws on top of it while visible.
        addView(payGate, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shareIcon = new TextView(context);
        shareIcon.setText("分享");
        shareIcon.setTextColor(Color.WHITE);
        // Hidden until setShareIconVisiable is called.
        shareIcon.setVisibility(GONE);
        addView(shareIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void bindData(ContentPayVideoInfo info, String videoId) {
        this.info = info;
        this.videoId = videoId;
        if (info.canWatch()) {
            payGate.setVisibility(GONE);
            renderView.setVisibility(VISIBLE);
            renderView.setDataSource(info.getVideo_url());
            // Seeking before start resumes playback from the progress the screen handed in, not
            // from the beginning.
            renderView.seekTo(info.getCurrentProgress());
            renderView.start();
        } else {
            renderView.setVisibility(GONE);
            payGate.setVisibility(VISIBLE);
            // Only the gate's price text changes here; the buy button and its listener were set up
            // once in the constructor.
            priceView.setText("付费视频 ￥" + info.getPrice());
        }
    }

    /** Shows the share icon; a tap on it calls back. */
    public void setShareIconVisiable(final DataCallback callback) {
        shareIcon.setVisibility(VISIBLE);
        shareIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback always receives null and must not itself be null.
                callback.getData(null);
            }
        });
    }

    public boolean isPortrait() {
        // Any orientation other than landscape counts as portrait, including an undefined one.
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Back to the player's place in the page. */
    public void exitFullScreen() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            // Only the height goes back to WRAP_CONTENT; the width is left alone. A view without
            // layout params is left unchanged.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }
    }

    private void buy() {
        // Orders the video id from the last bindData. A success carries the string that is handed
        // to payV2.
        ApiClient.getInstance().create(VideoApi.class).buy(videoId).enqueue(new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(final BaseEntity<String> entity) {
                // Alipay's payV2 blocks until the payment ends, so it runs off the UI thread.
                final Activity activity = (Activity) getContext();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The status is null when the result map has no "resultStatus". It then
                        // fails the "9000" test and shows the unfinished toast.
                        final String status = new PayTask(activity).payV2(entity.getData(), true).get("resultStatus");
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if ("9000".equals(status)) {
                                    // Rebinding with the paid flag lets the same canWatch test in
                                    // bindData decide whether to play.
                                    info.setIs_paid(1);
                                    bindData(info, videoId);
                                } else {
                                    ToastUtil.show("支付未完成");
                                }
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // Shows the server's own message for a non-success ret.
                ToastUtil.show(entity.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                // Reached on a network or HTTP failure; no order exists and nothing is paid.
                ToastUtil.show("下单失败");
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
