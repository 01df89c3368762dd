/*
 * Shows a paid video's detail screen. It reads the video id, an optional start progress and a
 * return-callback flag from the launching Intent. It then loads detail pages through VideoApi into
 * a VirtualLayoutManager-backed adapter: header modules, hot replies and a paged comment feed. The
 * first page also picks the web or native player, fills the counters and wires the praise, comment
 * and share controls. getData, the scroll loader and the footer click handler share the paging
 * state in loading, hasMore, cursors and pageIndex, where pageIndex 1 marks the first page.
 * Replies open a VideoCommentView from the bottom bar or from a ReplyInfoEvent on the app bus.
 */
package com.pelmevex.app268747.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import api.VideoApi;

import lib.base.core.callback.JsonCallback;

import lib.base.util.view.click.NoDoubleClickListener;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.pelmevex.app268747.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app268747.util.LoginHelper;
import com.pelmevex.app268747.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app268747.wedgit.playvideo.WebViewPlayView;
import com.pelmevex.app268747.wedgit.video.VideoCommentAdapter;
import com.pelmevex.app268747.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.pelmevex.app268747.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import lib.common.util.drawable.DrawableTintUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.pelmevex.app268747.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.HandlerUtil;
import lib.common.util.StringUtils;

import lib.common.net.ApiClient;

import lib.image.loader.ImageOptions;
import lib.image.loader.ImageLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.data.api.event.callback.DataCallback;

import lib.app.common.util.preload.LoadMoreListener;

import retrofit2.Call;

import lib.app.main.widget.dialog.ShareDialog;

import h.k0.c.j.UserManager;

/**
 * 付费视频Activity
 */
public class PayContentVideoDetailActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView viewCountView;
    public TextView descriptionView;
    public TextView commentNumView;
    public TextView bottomCommentsNumView;
    public TextView praiseNumView;
    public ContentPayVideoPlayView videoPlayView;
    public WebViewPlayView webPlayView;
    public LinearLayout commentButton;
    public LinearLayout praiseButton;
    public RelativeLayout bottomPraiseLayout;
    public ImageView praiseIcon;
    public ImageView bottomPraiseIcon;
    public RLinearLayout commentLayout;
    public RelativeLayout commentIconLayout;
    public PayContentVideoDetailAdapter adapter;
    /**
     * True from the start of getData until its onAfter runs; the scroll loader reads it so it
     * never starts a second page request while one is in flight.
     */
    public boolean loading = false;
    /**
     * Cleared when a response carries an empty feed, which stops the scroll loader from calling
     * onLoadMore again.
     */
    public boolean hasMore = true;
    /**
     * Paging cursor sent with every detail request; it starts at "0", is replaced by the cursor
     * each successful response returns, and is set back to "0" when the list is reloaded.
     */
    public String cursors = "0";
    public String videoId;
    /**
     * Start position read from the Intent (0 when absent); bindVideo copies it into videoInfo
     * before either player gets the data.
     */
    public long currentProgress;
    public boolean needCallBack = false;
    /**
     * Chooses how a response is read: at 1 it is parsed as the first page (head, hot replies,
     * share data), above 1 only its feed is appended. It stays 1 when the first response has an
     * empty feed.
     */
    public int pageIndex = 1;
    /**
     * Kept so onDestroy can remove the posted task; it stays null when startHeartbeat returns
     * early for a guest.
     */
    public Runnable heartbeatTask;
    /**
     * Set only by bindVideo; the praise buttons update it, and onBackPressed hands it to callBack.
     */
    public ContentPayVideoInfo videoInfo;
    /**
     * Static because the callback is passed beside the Intent rather than in it; each launch
     * through the five-argument naveToActivity overwrites it, and onBackPressed clears it after
     * use.
     */
    public static DataCallback<ContentPayVideoInfo> callBack;
    public VideoCommentView commentView;
    /**
     * Built lazily on the first liked state and reused, so the icon is tinted only once per
     * activity.
     */
    public Drawable praiseDrawable;
    /**
     * Taken from the first page's ext data; showShareDialog reads it, and its click listeners are
     * only installed when it is non-null.
     */
    public ForumPlateShareEntity shareEntity;
    public ShareDialog shareDialog;
    public RelativeLayout shareLayout;
    public RImageView avatarView;

    /**
     * Plain launch: the screen starts at progress 0 and never reports back, since needCallBack
     * defaults to false.
     */
    public static void naveToActivity(Context context, String videoId) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    /**
     * Launch used when the caller wants videoInfo back: needCallBack must be true and callBack
     * non-null for onBackPressed to deliver it.
     */
    public static void naveToActivity(Context context, String videoId, long currentProgress, boolean needCallBack, DataCallback<ContentPayVideoInfo> callBack) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("currentProgress", currentProgress);
        intent.putExtra("needCallBack", needCallBack);
        PayContentVideoDetailActivity.callBack = callBack;
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_view);
        // The guard keeps a second init call from registering this activity on the bus twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        videoId = getIntent().getStringExtra("videoId");
        currentProgress = getIntent().getLongExtra("currentProgress",0);
        needCallBack = getIntent().getBooleanExtra("needCallBack", false);
        titleView = findViewById(R.id.tv_title);
        viewCountView = findViewById(R.id.tv_view_count);
        descriptionView = findViewById(R.id.tv_jianjian_title);
        commentNumView = findViewById(R.id.tv_comment_number);
        praiseNumView = findViewById(R.id.tv_praise_number);
        videoPlayView = findViewById(R.id.play_video);
        webPlayView = findViewById(R.id.web_play_view);
        commentButton = findViewById(R.id.ll_comment);
        praiseButton = findViewById(R.id.ll_praise);
        bottomPraiseLayout = findViewById(R.id.rl_bottom_praise);
        praiseIcon = findViewById(R.id.iv_praise);
        bottomPraiseIcon = findViewById(R.id.iv_bottom_praise);
        recyclerView = findViewById(R.id.rv_list);
        commentLayout = findViewById(R.id.rl_comment);
        commentIconLayout = findViewById(R.id.rl_comment_icon);
        bottomCommentsNumView = findViewById(R.id.tv_bottom_comments_num);
        shareLayout = findViewById(R.id.rl_share);
        avatarView = findViewById(R.id.iv_avatar);
        // Shows the signed-in user's avatar beside the comment bar, cropped to a 200x200 circle,
        // with the default avatar as placeholder and on error.
        ImageLoader.INSTANCE.loadImage(avatarView, UserManager.getInstance().getAvatar(), ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar).resize(200, 200).circleCrop(true).build());

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // With a zero change duration, notifying a changed item redraws it without the change
        // animation.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The adapter shares the list's recycled view pool and layout manager and gets the video
        // id.
        adapter = new PayContentVideoDetailAdapter(this, recyclerView.getRecycledViewPool(), layoutManager, videoId);
        recyclerView.setAdapter(adapter);
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerState) {
                // Footer state 1106 is set by showLoadError for later pages; tapping it re-sends
                // the same cursor and pageIndex.
                if (footerState == 1106) {
                    getData();
                } else if (footerState == 1109) {
                    // State 1109 restarts from scratch: with pageIndex 1 and cursor "0" the next
                    // response is parsed as a first page again, rebinding the video into the
                    // cleared adapter.
                    pageIndex = 1;
                    cursors = "0";
                    adapter.cleanDataWithNotify();
                    getData();
                    mLoadingView.showLoading(true);
                } else if (footerState == 1108) {
                    showBottomReplyView();
                }
            }
        });
        // The loader asks these callbacks on scroll: offset 0 waits for the list's end, and
        // isLoading and hasMore must be false and true before onLoadMore runs.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreListener() {
            @Override
            public int getPreloadOffset() {
                return 0;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isRefreshing() {
                return false;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // The footer shows state 1103 while the next page request runs.
                adapter.setFooterState(1103);
                getData();
            }
        }));
        commentLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBottomReplyView();
            }
        });
        commentIconLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The comment icon only scrolls the list to the comment section; it does not open
                // the composer.
                adapter.scrollToComment();
            }
        });
        // The loading view is shown before the first request; getData's success or showLoadError
        // later replaces it.
        mLoadingView.showLoading(true);
        getData();
        startHeartbeat();
    }

    /**
     * For signed-in users this posts one task that fires 15000 ms after init and sends the numeric
     * video id to the heartbeat endpoint, ignoring every result; run does not post itself again.
     */
    public final void startHeartbeat() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        // Assigning inside the call keeps the task reference for removeCallbacks in onDestroy.
        HandlerUtil.getInstance().postDelayed(heartbeatTask = new Runnable() {
            @Override
            public void run() {
                ApiClient.getInstance().create(VideoApi.class)
                        .heartbeat(Integer.valueOf(videoId))
                        .enqueue(new JsonCallback<BaseEntity<Void>>() {
                            @Override
                            public void onSuc(BaseEntity<Void> data) {
                            }

                            @Override
                            public void onAfter() {
                            }

                            @Override
                            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int tag) {
                            }

                            @Override
                            public void onOtherRet(BaseEntity<Void> data, int tag) {
                            }
                        });
            }
        }, 15000);
    }

    public final void getData() {
        // The flag goes up before the request is queued, so a scroll during the request cannot
        // queue a duplicate.
        loading = true;
        ApiClient.getInstance().create(VideoApi.class)
                .getVideoDetail(videoId, cursors)
                .enqueue(new JsonCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        mLoadingView.dismissLoadingView();
                        // Page one: the first head module carries the video itself. For a head of
                        // [video, A, B], the video is bound and the adapter gets [A, B].
                        if (pageIndex == 1) {
                            List<ModuleItemEntity> headData = data.getData().getHead();
                            if (headData.size() > 0) {
                                InfoFlowVideoEntity infoFlowVideoEntity = getInfoFlowEntity(headData.get(0).getData(), InfoFlowVideoEntity.class);
                                bindVideo(infoFlowVideoEntity);
                                headData.remove(0);
                            }
                            adapter.addData(headData);
                            // ext may be absent, so hot replies fall back to null and the section
                            // is skipped.
                            List<ModuleItemEntity> hotReply = data.getData().getExt() != null ? data.getData().getExt().getHot_reply() : null;
                            if (hotReply != null && hotReply.size() > 0) {
                                ModuleItemEntity titleModelEntity = new ModuleItemEntity();
                                titleModelEntity.setLine(0);
                                titleModelEntity.setType(999999);
                                InfoFlowTitleModelEntity infoFlowTitleModelEntity = new InfoFlowTitleModelEntity();
                                infoFlowTitleModelEntity.title = "热门评论";
                                titleModelEntity.setData(infoFlowTitleModelEntity);
                                hotReply.add(0, titleModelEntity);
                                adapter.addData(hotReply);
                            }
                            List<ModuleItemEntity> allData = data.getData().getFeed();
                            if (allData != null && allData.size() > 0) {
                                // The full-comment feed gets its own heading row, built the same
                                // way as the hot-reply one.
                                ModuleItemEntity titleModelEntity = new ModuleItemEntity();
                                titleModelEntity.setLine(0);
                                titleModelEntity.setType(999999);
                                InfoFlowTitleModelEntity infoFlowTitleModelEntity = new InfoFlowTitleModelEntity();
                                infoFlowTitleModelEntity.title = "全部评论";
                                titleModelEntity.setData(infoFlowTitleModelEntity);
                                allData.add(0, titleModelEntity);
                                adapter.addData(allData);
                                // A non-empty first feed moves pageIndex to 2, so every later
                                // response takes the append-only branch.
                                pageIndex++;
                                hasMore = true;
                                adapter.setFooterState(1104);
                            } else {
                                // An empty first feed shows footer 1108, not the 1105 used on
                                // later pages; showReplyView swaps 1108 for 1105 once a top-level
                                // reply arrives.
                                adapter.setFooterState(1108);
                                hasMore = false;
                            }
                            if (data.getData().getExt() != null) {
                                shareEntity = data.getData().getExt().getShare();
                                // All three share entry points, the two player icons and the
                                // bottom share layout, are wired only when share data exists, so
                                // showShareDialog is only reached from these listeners with a
                                // non-null shareEntity.
                                if (shareEntity != null) {
                                    videoPlayView.setShareIconVisiable(new DataCallback() {
                                        @Override
                                        public void getData(Object object) {
                                            showShareDialog();
                                        }
                                    });
                                    webPlayView.setShareIconVisiable(new DataCallback() {
                                        @Override
                                        public void getData(Object object) {
                                            showShareDialog();
                                        }
                                    });
                                    shareLayout.setOnClickListener(new NoDoubleClickListener() {
                                        @Override
                                        public void onNoDoubleClick(View v) {
                                            showShareDialog();
                                        }
                                    });
                                }
                            }
                        } else {
                            // Later pages append their feed without a heading; an empty feed ends
                            // paging with footer 1105.
                            List<ModuleItemEntity> allData = data.getData().getFeed();
                            if (allData.size() > 0) {
                                adapter.addData(allData);
                                hasMore = true;
                                pageIndex++;
                                adapter.setFooterState(1104);
                            } else {
                                hasMore = false;
                                adapter.setFooterState(1105);
                            }
                        }
                        // The cursor from this response is stored after either branch, so the next
                        // request continues from where this page ended.
                        cursors = data.getData().getCursors();
                    }

                    @Override
                    public void onAfter() {
                        // Clears the flag set at the top of getData, letting the scroll loader and
                        // footer trigger another request.
                        loading = false;
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int tag) {
                        // Both failure paths go through showLoadError with the tag, which decides
                        // between a full-page error and a retry footer from pageIndex.
                        showLoadError(tag);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int tag) {
                        showLoadError(tag);
                    }
                });
    }

    /**
     * Converts a loosely typed module payload into clz by going through JSON again.
     */
    public static <T> T getInfoFlowEntity(Object object, Class clz) {
        // The payload is written to JSON text and parsed back as clz, turning a loosely typed
        // object such as a map into the typed entity. A ClassCastException yields null instead of
        // an exception.
        String result;
        try {
            result = JSON.toJSONString(object);
            return (T) JSON.parseObject(result, clz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public final void bindVideo(InfoFlowVideoEntity videoEntity) {
        // Only the first item is used; with an empty item list nothing is bound and videoInfo
        // stays null.
        if (videoEntity.getItems().size() > 0) {
            videoInfo = videoEntity.getItems().get(0);
            videoInfo.setCurrentProgress(currentProgress);
            // A non-empty url plays in the web view; otherwise the native player gets the video
            // info and id. Only the chosen view is made visible.
            if (!StringUtils.isEmpty(videoInfo.getUrl())) {
                webPlayView.setVisibility(View.VISIBLE);
                webPlayView.setData(videoInfo.getUrl());
            } else {
                videoPlayView.setVisibility(View.VISIBLE);
                videoPlayView.bindData(videoInfo, videoId);
            }
            titleView.setText(videoInfo.getTitle());
            // getView_num must be non-null; "0" shows the fixed label "播放" instead of the number.
            if (!videoInfo.getView_num().equals("0")) {
                viewCountView.setText(videoInfo.getView_num() + "");
            } else {
                viewCountView.setText("播放");
            }
            descriptionView.setText(videoInfo.getDescription());
            setCommentCount(videoInfo.getReply_num());
            updatePraiseView(videoInfo);
            // The listeners are attached here rather than in init because they act on the bound
            // videoInfo; the praise button and the bottom praise layout both call likeVideo.
            commentButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showBottomReplyView();
                }
            });
            praiseButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    likeVideo(videoInfo);
                }
            });
            bottomPraiseLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    likeVideo(videoInfo);
                }
            });
        }
    }


    /**
     * Sends a praise request with 0 and the numeric video id. On success the video is marked
     * liked, takes the like count the server returned and the praise views are redrawn. The other
     * callbacks are empty, so a failed request leaves the UI unchanged.
     */
    public final void likeVideo(final ContentPayVideoInfo videoInfo) {
        ApiClient.getInstance().create(VideoApi.class)
                .praise(0, Integer.valueOf(videoId))
                .enqueue(new JsonCallback<BaseEntity<PraiseResult>>() {
                    @Override
                    public void onSuc(BaseEntity<PraiseResult> data) {
                        videoInfo.setIs_like(true);
                        videoInfo.setLike_num(data.getData().getLike_num());
                        updatePraiseView(videoInfo);
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable t, int tag) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PraiseResult> data, int tag) {

                    }
                });
    }

    /**
     * Shows the error right away: the full-page failure (first page; a tap loads it again) or a
     * retry footer 1106 (later pages).
     */
    public final void showLoadError(final int code) {
        if (pageIndex == 1) {
            mLoadingView.showFailed(code);
            mLoadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Retrying shows the loading view again and re-sends the same cursor, because
                    // cursors only changes on success.
                    mLoadingView.showLoading(true);
                    getData();
                }
            });
        } else {
            adapter.setFooterState(1106);
            // The loading view is dismissed here so only the retry footer remains visible on later
            // pages.
            mLoadingView.dismissLoadingView();
        }
    }

    public final void setCommentCount(String commentCount) {
        // commentCount must be non-null. "12" shows 12 in both counters; "0" shows the fixed label
        // "评论" at the top and leaves the bottom counter empty.
        if (!commentCount.equals("0")) {
            commentNumView.setText(commentCount + "");
            bottomCommentsNumView.setText(commentCount + "");
        } else {
            commentNumView.setText("评论");
            bottomCommentsNumView.setText("");
        }
    }

    public final void updatePraiseView(ContentPayVideoInfo videoInfo) {
        // A liked video shows the cached app-colour icon and count colour; otherwise the default
        // icon with #222222 text. A like count of "0" shows the label "点赞".
        if (videoInfo.getIs_like()) {
            if (praiseDrawable == null) {
                praiseDrawable = DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.praise_icon_selected), ConfigHelper.getColorMainInt(mContext));
            }
            praiseIcon.setImageDrawable(praiseDrawable);
            bottomPraiseIcon.setImageDrawable(praiseDrawable);
            praiseNumView.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            praiseIcon.setImageResource(R.mipmap.praise_icon);
            bottomPraiseIcon.setImageResource(R.mipmap.praise_icon);
            praiseNumView.setTextColor(Color.parseColor("#222222"));
        }
        if (!videoInfo.getLike_num().equals("0")) {
            praiseNumView.setText(videoInfo.getLike_num() + "");
        } else {
            praiseNumView.setText("点赞");
        }
    }


    @Override
    public void onBackPressed() {
        // While the native player is visible and not in portrait, back only forces portrait and
        // leaves full screen; the activity stays open.
        if (videoPlayView.getVisibility() == View.VISIBLE && !videoPlayView.isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoPlayView.exitFullScreen();
            return;
        }
        super.onBackPressed();
        // The callback fires after the activity starts finishing and is cleared at once, so it
        // runs at most once. It receives null if bindVideo never set videoInfo.
        if (callBack != null && needCallBack) {
            callBack.getData(videoInfo);
            callBack = null;
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending heartbeat and unregisters from the bus before the base class tears
        // down.
        HandlerUtil.getInstance().removeCallbacks(heartbeatTask);
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Top-level reply to the video: replyId 0 targets the video, named "楼主". Guests are sent to
     * login instead.
     */
    public void showBottomReplyView() {
        if (UserManager.getInstance().isLogin()) {
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        } else {
            LoginHelper.goLogin();
        }
    }

    public void showReplyView(final int sideIdForReply, final int replyId, String toName) {
        // When FaceAuthLimitUtil reports limit 1, the composer is not opened.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        // A new comment view is created on every call, so its success handler always uses this
        // call's replyId.
        commentView = new VideoCommentView();
        commentView.setType(1);
        commentView.show(getSupportFragmentManager(), sideIdForReply, replyId, toName, "", false, 0);
        commentView.setOnCommentSuccess(new Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                // A reply to a comment updates every comment adapter whose reply id matches. Its
                // reply_num string is incremented, for example "4" becomes "5". The new reply
                // joins the preview list only while fewer than 3 are shown.
                if (replyId > 0) {
                    List<VideoCommentAdapter> adapterList = adapter.findAdaptersByType(VideoCommentAdapter.class);
                    for (VideoCommentAdapter commentAdapter : adapterList) {
                        PaiReplyEntity paiReplyEntity = commentAdapter.getReplyEntity();
                        if (paiReplyEntity.getId() == replyId) {
                            List<PaiReplyEntity> paiReplies = paiReplyEntity.getItems();
                            paiReplyEntity.setReply_num(Integer.valueOf(paiReplyEntity.getReply_num()) + 1 + "");
                            if (paiReplies.size() < 3) {
                                PaiReplyEntity insertEntity = paiReplyCallBackEntity.getReply().getData();
                                // A reply with attachments gets the "[图片]" marker appended unless
                                // its text already has it.
                                if (insertEntity.getAttaches() != null && insertEntity.getAttaches().size() > 0 && !insertEntity.getContent().contains("[图片]")) {
                                    insertEntity.setContent(insertEntity.getContent() + "[图片]");
                                }
                                paiReplies.add(insertEntity);
                            }
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A top-level reply goes through adapter.addReply; if the feed was empty
                    // (footer 1108), the footer switches to 1105.
                    adapter.addReply(paiReplyCallBackEntity.getReply());
                    if (adapter.getFooterState() == 1108) {
                        adapter.setFooterState(1105);
                    }
                }
                // The comment counters take the total the server returned with the reply.
                setCommentCount(paiReplyCallBackEntity.getReply_num());
                return Unit.INSTANCE;
            }
        });
    }


    /**
     * Bus handler: only events whose side id equals this video's numeric id and whose type is
     * "comment" open the composer, aimed at the event's reply id and username.
     */
    public void onEvent(ReplyInfoEvent replayInfoEvent) {
        int videoId = Integer.valueOf(this.videoId);
        if (replayInfoEvent.getSideId() == videoId && "comment".equals(replayInfoEvent.getType())) {
            showReplyView(replayInfoEvent.getSideId(), replayInfoEvent.getReplyId(), replayInfoEvent.getReplyUsername());
        }
    }

    public void showShareDialog() {
        // The dialog is built once with type 8 and reused; the share entities are rebuilt on every
        // call from the current shareEntity.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(mContext, 8).build();
        }
        // The field is copied to shareBean first because the next line declares a local named
        // shareEntity that hides the field.
        ForumPlateShareEntity shareBean = shareEntity;
        ShareEntity shareEntity = new ShareEntity("" + videoId, shareBean.getTitle(), shareBean.getUrl(), shareBean.getDesc(), shareBean.getImage(),
                8, 0, 0, 1, shareBean.getDirect());
        LocalShareEntity localShareEntity = new LocalShareEntity(shareBean.getUrl(), null);
        shareDialog.showShare(shareEntity, localShareEntity, null);
    }
}
