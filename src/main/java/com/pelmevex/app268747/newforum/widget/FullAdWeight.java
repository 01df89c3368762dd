/*
 * Shows a splash ad inside a linear layout and hands control back through CallBack.next when the
 * ad ends. showAd parses one module item by its type, and may wait for an asynchronous cloud load.
 * showRandomAd then picks a local ad, a cloud ad or a GDT splash. setQfAd lays out image or video
 * media, the skip button and click handling, then starts the main countdown. Two timers share
 * state through fields: MyCountDownTimer runs the display time, while TimeSkipCountDownTimer
 * abandons the ad if its media is not ready in time. The view observes the top activity's
 * lifecycle from creation until jumpMainTab unregisters it.
 */
package com.pelmevex.app268747.newforum.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.util.JumpUtils;
import com.pelmevex.app268747.wedgit.LightningConstraintLayout;
import com.pelmevex.app268747.wedgit.CountDownTimerBase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.util.AdStatisticsUtils;
import com.qianfanyun.base.util.GdtAdUtils;
import com.pelmevex.app268747.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.skinlibrary.ConfigProvider;
import h.k0.i.ContextProvider;
import common.util.DensityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import lib.common.util.StringUtils;
import com.wangjing.utilslibrary.ResourceUtils;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import constant.AdConstant;

import listener.SplashAdListener;


public class FullAdWeight extends LinearLayout implements LifecycleObserver {
    /**
     * Longest button tip kept as is; setQfAd cuts longer tips to this many characters plus an
     * ellipsis.
     */
    private static final int MAX_WATCH_AD_LENGTH = 12;
    private Button btn_pass;
    CallBack callBack;
    private CheckBox cb_voice;
    /**
     * Set only by the type 510 load callback; showRandomAd uses it when no local ad was picked,
     * and the click handler falls back to it when qfAdEntity is null.
     */
    private QfAdEntity cloudAdEntity;
    private FrameLayout fl_layout;
    private GdtAdEntity gtdAdEntity;
    private ImageView img_logo;
    private ImageView img_start;
    private LightningConstraintLayout lightningConstraintLayout;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Ad picked by showRandomAd; an empty list does not clear it, so a value from an earlier
     * showAd call would take priority again.
     */
    private QfAdEntity qfAdEntity;
    private RelativeLayout rlLogo;
    private ImageView sdvCloudAd;
    private TextView tvAdTag;
    private AliyunRenderView videoView;
    public Context mContext;
    /**
     * 默认Ad显示时间，如果没有
     */
    private int show_time = 1000;
    public boolean canJump = false;
    /**
     * Last state reported by the video view's listener; the initial -2 means none reported yet.
     * onPause pauses only in state 3, onStop releases the player unless still -2, and setQfAd
     * skips restarting playback in state 3.
     */
    private int mPlayerState = -2;
    private TextView tvWatchAd;
    /**
     * Load timeout: if it finishes before the media is ready the ad is abandoned; image load
     * success or failure and video state 2 cancel it.
     */
    private TimeSkipCountDownTimer timeSkipCountDownTimer;

    public FullAdWeight(Context context) {
        super(context);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Fills the width and scales the height by the drawable's aspect ratio against
     * AdConstant.CLOUD_DRAWABLE_MAX_HEIGHT: a 600 by 900 image gets 1.5 times that constant. The
     * float cast keeps the ratio from truncating to an integer; a null drawable leaves the layout
     * untouched.
     */
    private void adjustSdv(ImageView sdv, Drawable resource) {
        if (null != resource) {
            ViewGroup.LayoutParams layoutParams = sdv.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) ((float) resource.getIntrinsicHeight() / resource.getIntrinsicWidth() * AdConstant.CLOUD_DRAWABLE_MAX_HEIGHT);
            sdv.setLayoutParams(layoutParams);
        }
    }

    /**
     * The watch-ad button shows only when the ad's click area is 1, so the null passed for GDT
     * hides it. Full-screen ads hide the bottom logo and pin the button 150dp above the parent
     * bottom. Otherwise the logo shows only when the configured bottom-logo setting is non-empty,
     * and the button sits 55dp above it. Each branch removes the rule the other adds, so repeated
     * calls leave no conflicting anchors.
     */
    private void displayBottomLogo(boolean isFullScreen, QfAdEntity mQfAdEntity) {
        if (mQfAdEntity != null && mQfAdEntity.getStart_ad_click_area() == 1) {
            lightningConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            lightningConstraintLayout.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lightningConstraintLayout.getLayoutParams();
        if (isFullScreen) {
            rlLogo.setVisibility(View.GONE);
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 150f);
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            if (!StringUtils.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                rlLogo.setVisibility(View.VISIBLE);
            } else {
                rlLogo.setVisibility(View.GONE);
            }
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 55f);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        lightningConstraintLayout.setLayoutParams(layoutParams);
    }


    /**
     * Registers this view as an observer of the top activity's lifecycle before inflating; the
     * cast requires that activity to be an AppCompatActivity. The layout is inflated directly into
     * this view. The watch-ad layout's lightning is started in setQfAd and stopped in onDestroy.
     */
    private void initView(Context context) {
        ((AppCompatActivity) ContextProvider.getTopActivity()).getLifecycle().addObserver(this);
        mContext = context;
        View view = View.inflate(context, R.layout.layout_full_ad, this);
        btn_pass = view.findViewById(R.id.btn_pass);
        cb_voice = view.findViewById(R.id.cb_voice);
        img_start = view.findViewById(R.id.img_start);
        tvAdTag = view.findViewById(R.id.tv_ad_tag);
        videoView = view.findViewById(R.id.videoView);
        fl_layout = view.findViewById(R.id.fl_layout);
        sdvCloudAd = view.findViewById(R.id.sdv_cloud_ad);
        tvWatchAd = view.findViewById(R.id.tv_watch_ad);
        lightningConstraintLayout = view.findViewById(R.id.rl_watch_ad);
        lightningConstraintLayout.setAutoRun(true);
        rlLogo = view.findViewById(R.id.rl_logo);
    }

    /**
     * Shared exit used by the skip button, both timers, ad clicks and the GDT callbacks. It
     * notifies the callback, if set, and unregisters the observer so later activity events no
     * longer reach this view.
     */
    private void jumpMainTab() {
        if (callBack != null) {
            callBack.next();
        }
        ((AppCompatActivity) ContextProvider.getTopActivity()).getLifecycle().removeObserver(this);
    }

    private void next() {
        jumpMainTab();
    }

    /**
     * Replaces any listener set earlier on the view, such as the reporting listener setQfAd puts
     * on the watch-ad layout for cloud ads. The clicked ad is qfAdEntity, or cloudAdEntity when no
     * local ad was picked. Both timers are cancelled before leaving, because each timer's onFinish
     * would otherwise call jumpMainTab again.
     */
    private void setOnStartOnClickListener(View view) {
        view.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) return;
                QfAdEntity adEntity = qfAdEntity != null ? qfAdEntity : cloudAdEntity;
                // Cloud ads (content type not 0) with click area 1 report the click here, since
                // this listener overrides the one setQfAd put on the same view.
                if (adEntity.getAdContentType() != 0 && adEntity.getStart_ad_click_area() == 1) {
                    com.qianfanyun.base.util.CloudAdManager.INSTANCE.reportClick(adEntity.getAd_id(), adEntity.getAd_type(), 1);
                }
                if (!StringUtils.isEmpty("" + adEntity.getDirect())) {
                    if (myCountDownTimer != null) {
                        myCountDownTimer.cancel();
                        myCountDownTimer = null;
                    }
                    if (timeSkipCountDownTimer != null) {
                        timeSkipCountDownTimer.cancel();
                        timeSkipCountDownTimer = null;
                    }
                    AdStatisticsUtils.recordClick(mContext, adEntity.getAd_type(), "1", String.valueOf(adEntity.getAd_id()));
                    AdStatisticsUtils.uploadClick(adEntity.getAd_id(), "1", adEntity.getName());
                    callBack.gotoWebView();
                    JumpUtils.jump(mContext, adEntity.getDirect(), false);
                    jumpMainTab();
                }
            }
        });
    }

    /**
     * Expects at least one attachment; attachment 0 decides between video (type 2) and image.
     * show_time is used as a millisecond count for the main timer and falls back to 3000 when the
     * ad gives 0. The click target and the main timer are set last, after the media branch has set
     * visibility.
     */
    private void setQfAd(QfAdEntity qfAdEntity) {
        displayBottomLogo(qfAdEntity.getFull_screen() == 1, qfAdEntity);
        if (qfAdEntity.getShow_ad() == 1) {
            tvAdTag.setVisibility(View.VISIBLE);
        } else {
            tvAdTag.setVisibility(View.GONE);
        }
        // Cloud ads (content type 1) show their own tag text; all others get the fixed label.
        if (qfAdEntity.getAdContentType() == 1) {
            tvAdTag.setText(qfAdEntity.getTag_text());
        } else {
            tvAdTag.setText("广告");
        }
        if (qfAdEntity.getTime() != 0) {
            show_time = qfAdEntity.getTime();
        } else {
            show_time = 3000;
        }

        String watchAd;
        if (StringUtils.isEmpty(qfAdEntity.getButton_tip()))
            watchAd = "点击立刻观看";
        else
            watchAd = qfAdEntity.getButton_tip();

        // Example: a 15-character tip keeps its first 12 characters plus "...", 15 characters in
        // all.
        if (watchAd.length() > MAX_WATCH_AD_LENGTH) {
            watchAd = watchAd.substring(0, MAX_WATCH_AD_LENGTH) + "...";
        }
        tvWatchAd.setText(watchAd);
        lightningConstraintLayout.startLightning();
        //获取跳过展示时间
        int time_skip = qfAdEntity.getTime_skip();
        //是否显示跳过按钮
        if (qfAdEntity.getShow_pass_type() == 0) {
            btn_pass.setVisibility(View.VISIBLE);
        } else {
            btn_pass.setVisibility(View.GONE);
        }

        // Only attachment 0 is used. In the video branch, playback is set up only when the state
        // is not 3, so a repeat call in state 3 keeps the current video running.
        if (qfAdEntity.getAttach().get(0).getType() == 2) {  //Video view visibel
            img_start.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            cb_voice.setVisibility(View.VISIBLE);
            if (videoView != null) {
                if (mPlayerState != 3) {
                    UrlSource urlSource = new UrlSource();
                    urlSource.setUri(qfAdEntity.getAttach().get(0).getUrl());
                    player.VideoPlayerManager trialPlay = player.VideoPlayerManager.INSTANCE;
                    trialPlay.init(ContextProvider.getTopActivity(), videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
                    videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                        @Override
                        public void onStateChanged(int newState) {
                            // State 2 from the player counts as media ready here and stops the
                            // load timeout, just as onResourceReady does for images.
                            if (newState == 2) {
                                if (timeSkipCountDownTimer != null) {
                                    timeSkipCountDownTimer.cancel();
                                    timeSkipCountDownTimer = null;
                                }
                            }
                            mPlayerState = newState;
                        }
                    });
                    trialPlay.play(urlSource);
                    // Mute follows is_mute, and the checkbox is checked when sound is on, which
                    // matches its listener: checked unmutes.
                    videoView.setMute(qfAdEntity.getIs_mute() == 1);
                    cb_voice.setChecked(qfAdEntity.getIs_mute() == 0);
                    if (time_skip > 0) {
                        if (timeSkipCountDownTimer != null) {
                            timeSkipCountDownTimer.cancel();
                            timeSkipCountDownTimer = null;
                        }
                        // time_skip is passed as milliseconds: 5000 gives the video five seconds
                        // to reach state 2 before the ad is abandoned.
                        timeSkipCountDownTimer = new TimeSkipCountDownTimer(time_skip, 1000L);
                        timeSkipCountDownTimer.start();
                    }
                    cb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                videoView.setMute(false);
                            } else {
                                videoView.setMute(true);
                            }
                        }
                    });
                }
            }
        } else {
            // Content type 0 shows the image in img_start inside fl_layout; other types use
            // sdvCloudAd, whose height adjustSdv fits to the image.
            if (qfAdEntity.getAdContentType() == 0) {
                img_start.setVisibility(View.VISIBLE);
                fl_layout.setVisibility(View.VISIBLE);
                sdvCloudAd.setVisibility(View.GONE);
                setSdvAttribute(qfAdEntity, img_start, false, time_skip);
            } else {
                img_start.setVisibility(View.GONE);
                fl_layout.setVisibility(View.GONE);
                sdvCloudAd.setVisibility(View.VISIBLE);
                View adClick = sdvCloudAd;
                // With click area 1 this listener goes on the watch-ad layout, but
                // setOnStartOnClickListener below replaces it, so in that case the report comes
                // from there.
                if (qfAdEntity.getStart_ad_click_area() == 1) {
                    adClick = lightningConstraintLayout;
                }
                adClick.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        com.qianfanyun.base.util.CloudAdManager.INSTANCE.reportClick(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                    }
                });
                setSdvAttribute(qfAdEntity, sdvCloudAd, true, time_skip);
            }

        }
        // Click area 1 makes the watch-ad button the click target; otherwise the whole fl_layout
        // is.
        if (qfAdEntity.getStart_ad_click_area() == 1) {
            setOnStartOnClickListener(lightningConstraintLayout);
        } else {
            setOnStartOnClickListener(fl_layout);
        }

        startTimer();
    }

    /**
     * Hides the video controls, starts the load timeout when timeSkip is positive, then loads
     * attachment 0 with Glide. The listener handles the rest once the load ends. The main timer is
     * started separately by setQfAd after this returns.
     */
    private void setSdvAttribute(QfAdEntity qfAdEntity, ImageView img_start, boolean isNeedAdjust, int timeSkip) {
        cb_voice.setVisibility(GONE);
        videoView.setVisibility(GONE);
        if (timeSkip > 0) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            timeSkipCountDownTimer = new TimeSkipCountDownTimer(timeSkip, 1000);
            timeSkipCountDownTimer.start();
        }
        Glide.with(img_start)
                .load(Uri.parse(qfAdEntity.getAttach().get(0).getUrl() + ""))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(300))
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .centerCrop()
                .listener(new StartSdvControllerListener(qfAdEntity, img_start, isNeedAdjust))
                .into(img_start);
    }

    /**
     * Glide callback for the start image. Both outcomes cancel the load timeout, so the main timer
     * alone ends the ad. Returning false lets Glide go on to set the drawable or the error color
     * itself.
     */
    public class StartSdvControllerListener implements RequestListener<Drawable> {
        private QfAdEntity qfAdEntity;
        private boolean isNeedAdjust;
        private ImageView img_start;

        public StartSdvControllerListener(QfAdEntity mQfAdEntity, ImageView img_start, boolean isNeedAdjust) {
            this.qfAdEntity = mQfAdEntity;
            this.isNeedAdjust = isNeedAdjust;
            this.img_start = img_start;
        }

        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            return false;
        }

        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            // Skip-button visibility is applied again once the image is ready, following
            // show_pass_type as in setQfAd.
            if (qfAdEntity.getShow_pass_type() == 0) {
                btn_pass.setVisibility(View.VISIBLE);
            } else {
                btn_pass.setVisibility(View.GONE);
            }
            if (isNeedAdjust) {
                adjustSdv(img_start, resource);
            }
            return false;
        }
    }

    /**
     * The GDT timeout arrives in seconds and is converted: 5 becomes 5000 ms, and 0 falls back to
     * 3000. fl_layout is emptied for the SDK's view. The skip button is made INVISIBLE, so it
     * keeps its space, and is handed to GdtAdUtils. This path never starts MyCountDownTimer; the
     * ad ends through onADDismissed or onNoAD.
     */
    private void setSdvAttribute(GdtAdEntity gtdAdEntity) {
        displayBottomLogo(gtdAdEntity.getFull_screen() == 1, null);
        int timeout;
        if (gtdAdEntity.getTimeout() != 0) {
            timeout = gtdAdEntity.getTimeout() * 1000;
        } else {
            timeout = 3000;
        }
        tvAdTag.setVisibility(View.GONE);
        fl_layout.removeAllViews();
        btn_pass.setVisibility(View.INVISIBLE);
        GdtAdUtils.showSplashAd(ContextProvider.getTopActivity(),
                fl_layout,
                btn_pass,
                gtdAdEntity.getAndroid_media_id(),
                gtdAdEntity.getAndroid_ad_id(),
                new SplashAdListener() {
                    @Override
                    public void onADPresent() {
                    }

                    @Override
                    public void onADTick(long l) {
                        // Ticks are rounded to whole seconds with a floor of 1: 2400 ms shows 2,
                        // while 300 ms rounds to 0 and is raised to 1.
                        int time = Math.round(l / 1000.0f);
                        time = Math.max(1, time);
                        if (getResources().getInteger(R.integer.site_id) == 26) {
                            btn_pass.setText(String.format("关闭 %ds", time));
                        } else {
                            btn_pass.setText(String.format("跳过 %ds", time));
                        }
                    }

                    @Override
                    public void onADDismissed() {
                        next();
                    }

                    @Override
                    public void onNoAD() {
                        next();
                    }

                    @Override
                    public void onClick() {
                        // Reads the field rather than the method parameter; when reached from
                        // showRandomAd both refer to the same entity.
                        AdStatisticsUtils.recordClick(mContext, FullAdWeight.this.gtdAdEntity.getAd_type(), "1", FullAdWeight.this.gtdAdEntity.getAndroid_ad_id());
                        AdStatisticsUtils.uploadClick(FullAdWeight.this.gtdAdEntity.getAndroid_ad_id(), "1", "");
                    }

                    @Override
                    public void onClose() {
                    }
                }, timeout);

    }

    /**
     * Priority order: a local 500 ad, then a cloud ad with a nonzero id, then GDT only when
     * open_gdt is set. If none applies, nothing is shown and the screen goes on at once.
     */
    private void showRandomAd(List<QfAdEntity> adEntities) {
        Random random = new Random();
        // Only the type 500 case adds to this list, so it holds at most one entry and the random
        // pick is that entry.
        if (adEntities.size() > 0) {
            qfAdEntity = adEntities.get(random.nextInt(adEntities.size()));
        }
        if (qfAdEntity != null) {
            fl_layout.setVisibility(View.VISIBLE);
            sdvCloudAd.setVisibility(View.INVISIBLE);
            setQfAd(qfAdEntity);
        } else if (cloudAdEntity != null && cloudAdEntity.getAd_id() != 0) {
            fl_layout.setVisibility(View.INVISIBLE);
            sdvCloudAd.setVisibility(View.VISIBLE);
            setQfAd(cloudAdEntity);
        } else if (gtdAdEntity != null && ResourceUtils.getBoolean(R.bool.open_gdt)) {
            fl_layout.setVisibility(View.VISIBLE);
            sdvCloudAd.setVisibility(View.INVISIBLE);
            setSdvAttribute(gtdAdEntity);
        } else {
            next();
        }
    }

    /**
     * Wires the skip button to cancel both timers before leaving, then restarts the main countdown
     * for show_time ms with one-second ticks. Any running main timer is cancelled first so that
     * two never run at once.
     */
    private void startTimer() {
        btn_pass.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                    myCountDownTimer = null;
                }
                if (timeSkipCountDownTimer != null) {
                    timeSkipCountDownTimer.cancel();
                    timeSkipCountDownTimer = null;
                }
                jumpMainTab();
            }
        });
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        myCountDownTimer = new MyCountDownTimer(show_time, 1000L);
        //以到时的毫秒数作为倒计时的总数，以计时的时间间隔作为中间数字的变化频率
        myCountDownTimer.start();

    }

    public CallBack getCallBack() {
        return callBack;
    }

    /**
     * Stops the main timer and the lightning effect started in setQfAd.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        if (lightningConstraintLayout != null) {
            lightningConstraintLayout.stopLightning();
        }
    }

    /**
     * Pauses only in state 3 and while the video view is visible, which only the video branch of
     * setQfAd sets.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (videoView.getVisibility() == VISIBLE) {
            if (mPlayerState == 3) {
                videoView.pause();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    /**
     * Releases the shared player once any state has been reported, then cancels the main timer so
     * it cannot end the ad while the activity is stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (videoView.getVisibility() == VISIBLE) {
            if (mPlayerState != -2) {
                player.VideoPlayerManager trialPlay = player.VideoPlayerManager.INSTANCE;
                trialPlay.release();
            }
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Type 510 loads asynchronously and shows the ad from its callback, so show_other skips the
     * direct showRandomAd call that follows. Without a position type no load starts, and
     * showRandomAd runs at once.
     */
    public void showAd(ModuleItemEntity data) {
        List<QfAdEntity> adEntities = new ArrayList<>();
        boolean show_other = false;
        switch (data.getType()) {
            case 500:
                QfAdEntity qfAdEntity = json.JsonUtils.parse(data.getData(), QfAdEntity.class);
                // A type 500 ad is kept only when it parses, is inside its start and expiry
                // window, and has a first attachment with a non-empty URL, which setQfAd relies
                // on.
                if (qfAdEntity != null && date.DateUtils.isInTime(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at()) && qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0 && qfAdEntity.getAttach().get(0) != null && !TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                    adEntities.add(qfAdEntity);
                }

                break;
            case 501:
                // Type 501 only stores the GDT entity; showRandomAd shows it when no other ad
                // applies and open_gdt is set.
                gtdAdEntity = json.JsonUtils.parse(data.getData(), GdtAdEntity.class);
                break;
            case 510:
                final SmartCloudAdEntity smartCloudAdEntity = json.JsonUtils.parse(data.getData(), SmartCloudAdEntity.class);
                if (smartCloudAdEntity != null && smartCloudAdEntity.getPosition_type() != 0) {
                    show_other = true;
                    com.qianfanyun.base.util.CloudAdManager.INSTANCE.loadAd(smartCloudAdEntity.getPosition_type(), 1, new com.qianfanyun.base.util.CloudAdManager.AdLoadCallback() {
                        @Override
                        public void loadFail() {
                            showRandomAd(adEntities);
                        }

                        @Override
                        public void loadEmpty() {
                            // An empty cloud load also clears gtdAdEntity, so no GDT splash
                            // follows it.
                            gtdAdEntity = null;
                            showRandomAd(adEntities);
                        }

                        @Override
                        public void update(@Nullable AdContentEntity adContentEntity) {
                            // Only content with a nonzero img_show_type becomes cloudAdEntity;
                            // otherwise showRandomAd runs without it.
                            if (adContentEntity != null && adContentEntity.getImg_show_type() != 0) {
                                cloudAdEntity = com.qianfanyun.base.util.CloudAdManager.INSTANCE.toQfAdEntity(smartCloudAdEntity, adContentEntity);
                                if (cloudAdEntity != null) {
                                    cloudAdEntity.setAdContentType(1);
                                }
                            }
                            showRandomAd(adEntities);
                        }
                    });
                }

                break;
        }
        if (!show_other)
            showRandomAd(adEntities);
    }

    /**
     * Main display countdown: when it finishes, it sets the final label, clears both timers and
     * leaves through jumpMainTab.
     */
    public class MyCountDownTimer extends CountDownTimerBase {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (getResources().getInteger(R.integer.site_id) == 26) {
                btn_pass.setText("关闭");
            } else {
                btn_pass.setText("跳过");
            }
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            jumpMainTab();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Remaining time is rounded up to whole seconds: 2400 ms left shows 3, so the
                // label never reads 0 before onFinish.
                int time = (int) Math.ceil(Float.valueOf(millisUntilFinished) / 1000);
                if (getResources().getInteger(R.integer.site_id) == 26) {
                    btn_pass.setText("关闭" + time + "s");
                } else {
                    btn_pass.setText("跳过 " + time + "s");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Load timeout: reaching the end means the media never reported ready, so it cancels the main
     * timer and leaves; ticks do nothing.
     */
    public class TimeSkipCountDownTimer extends CountDownTimerBase {
        public TimeSkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * next is called from jumpMainTab when the ad ends. gotoWebView is called just before an ad
     * click opens its target, and next follows it.
     */
    public interface CallBack {
        void next();

        void gotoWebView();
    }

}
