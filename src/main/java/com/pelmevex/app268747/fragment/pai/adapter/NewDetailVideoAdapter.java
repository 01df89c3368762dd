/*
 * Binds a list of video posts, mixed with ad slots, and wires each post's author, text, topic,
 * location, like, follow, comment, reward and red-packet controls. The host fills the list through
 * setData, addData or setSingleEntity and reads sizes, play URLs and links back by position.
 * getItemViewType returns each entry's own type: 127 inflates the video layout and 501 the ad
 * layout. Views and listeners are wired in onBindViewHolder, while onViewAttachedToWindow
 * refreshes the follow button, sizes the cover once the list is laid out, and starts ad loading.
 * Likes change the entity and views before the request and roll back on a non-success return;
 * follows change only after success. Adapter-wide flags record that a login was started from a
 * follow or a like, so the host can react on return and then call resetPending.
 */
package com.pelmevex.app268747.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Forum.RankListActivity;
import com.pelmevex.app268747.activity.Forum.SystemPostActivity;
import com.pelmevex.app268747.activity.GiftListActivity;
import com.pelmevex.app268747.activity.LoginActivity;
import com.pelmevex.app268747.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app268747.activity.Pai.RewardActivity;
import com.pelmevex.app268747.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app268747.entity.live.userBean;
import com.pelmevex.app268747.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app268747.wedgit.Button.VariableStateButton;
import com.pelmevex.app268747.wedgit.VideoLikeView;
import com.pelmevex.app268747.wedgit.playvideo.AliyunRenderView;
import com.pelmevex.app268747.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app268747.wedgit.video.ExpandTextView;
import com.pelmevex.app268747.wedgit.video.JsCommentListView;
import com.pelmevex.app268747.wedgit.video.VideoCommentListView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import retrofit2.Call;
import shared.app.main.reply.ReplyParamsBuilder;
import com.pelmevex.app268747.util.LoginHelper;
import com.pelmevex.app268747.util.JumpUtils;
import shared.app.main.util.video.ImageSizeCalculator;
import shared.app.main.util.video.PlayStateTracker;
import shared.base.core.ad.AdListener;
import shared.base.core.ad.GdtAdManager;
import shared.base.core.api.CommentLikeApi;
import lib.base.core.api.MakeFriendsApi;
import shared.base.core.api.ThumbsUpApi;
import lib.base.core.callback.JsonCallback;
import h.g0.a.t.StatisticsReporter;
import shared.base.core.util.ContentSpanUtil;
import shared.base.core.util.PostEventDispatcher;
import lib.base.core.util.config.AppConfigManager;
import lib.base.core.widget.dialog.ProgressDialogs;
import shared.base.core.widget.dialog.ThumbsUpHelper;
import lib.image.loader.ImageLoader;
import h.k0.c.j.UserManager;
import lib.common.net.ApiClient;
import lib.common.util.ColorUtil;
import h.k0.i.ContextProvider;
import common.util.DensityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import lib.common.util.StringUtils;
import lib.common.util.drawable.DrawableTintUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Keeps one list of entries that the adapter owns, plus shared helpers such as the comment box,
 * reply box and progress dialog, which are created once and reused for every item.
 */
public class NewDetailVideoAdapter extends RecyclerView.Adapter {

    /**
     * Used for toasts, drawables, dialogs and starting activities from every item.
     */
    private Context context;
    /**
     * setData and setSingleEntity refill this same list rather than replacing it, so the reference
     * getData hands out stays current.
     */
    private List<PaiNewDetailEntity> entities = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private GestureDetector gestureDetector;
    /**
     * Told the adapter position of an ad slot whose ad failed to load.
     */
    private AdClosedListener adClosedListener;

    /**
     * Set only by markPublishFailed and cleared by no shown code; read when an interceptor overlay
     * is tapped, so it changes the toast of overlays already on screen.
     */
    private boolean publishFailed = false;
    /**
     * Set when a follow or like tap sends a logged-out user to login; the host reads these flags
     * after login and clears them with resetPending.
     */
    private boolean followLoginPending = false;
    private boolean likeLoginPending = false;

    /**
     * One instance shared by the spacer view of every video holder, so changing it changes all of
     * them.
     */
    private LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Created on the first native reply and reused for every post; its success callback is
     * replaced on each show.
     */
    private VideoCommentView commentView;
    /**
     * Built once on the first web-based reply and reused; only the title and anonymity fields are
     * refreshed per post.
     */
    private JsReplyView jsReplyView;
    private ReplyConfig replyConfig;

    /**
     * Created on first use by showProgress and reused for every follow request.
     */
    private ProgressDialog progressDialog;
    /**
     * Its visibility when a holder is created picks the left margin of that holder's pile layout.
     */
    public CircleTaskProgress circleTaskProgress;
    /**
     * Tinted like icon cached on the first bindLike of a liked post; the main color is read only
     * at that moment.
     */
    private Drawable likeDrawable;


    /**
     * bindShare reads this field at bind time, so it must be set before items bind; holders bound
     * earlier keep the listener they got then.
     */
    private View.OnClickListener shareClickListener;
    /**
     * Passed to the web-based comment list as the current user.
     */
    private String currentUserId;
    /**
     * Passed to the native comment list when it opens.
     */
    private int commentType;
    private Activity activity;
    /**
     * Replaced by every bindRewardList call, so setRewardUsers always writes to the adapter of the
     * most recently bound item.
     */
    private LeaderboardAdapter leaderboardAdapter;
    /**
     * Used to post cover layout until after a layout pass and to read the list's measured width
     * and height.
     */
    private RecyclerView recyclerView;
    /**
     * Hosts the comment lists, reply boxes and gift dialog.
     */
    private FragmentManager fragmentManager;

    /**
     * Stores the collaborators and builds the shared spacer layout params once, before any holder
     * exists.
     */
    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress circleTaskProgress, Activity activity, FragmentManager fragmentManager, AdClosedListener adClosedListener) {
        this.context = context;
        this.circleTaskProgress = circleTaskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;

        layoutInflater = LayoutInflater.from(context);

        this.adClosedListener = adClosedListener;
        itemLayoutParams = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The spacer is twice the screen height tall; for example a 2340 px high screen gives a
        // 4680 px spacer.
        itemLayoutParams.height = DensityUtil.getScreenHeight(activity) * 2;
    }

    /**
     * Lets the host drop or skip an ad slot whose ad could not be loaded.
     */
    public static interface AdClosedListener {
        public void onAdClosed(int position);
    }

    /**
     * Holds one video item's views; the entity it was last bound to is kept so
     * onViewAttachedToWindow can re-read it without a position.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public FrameLayout videoContainer;
        public ImageView likeView;
        public ImageView replyView;
        public RelativeLayout shareView;
        public RTextView locationView;
        public ExpandTextView contentView;
        public TextView usernameView;
        public TextView likeNumView;
        public TextView replyNumView;
        public VariableStateButton followButton;
        public ImageView avatarView;
        public ImageView giftView;
        public ImageView redPacketView;
        public LinearLayout optionListLayout;
        private ProgressBar loadingBar;
        public AliyunRenderView renderView;
        public LinearLayout topicLayout;
        public ImageView playView;
        public VideoLikeView videoLikeView;
        public RecyclerView rewardListView;
        private ConstraintLayout decorLayout;
        public LinearLayout infoLayout;
        private TextView saySomethingView;//发表评论
        private View spaceView;
        public TextView topicView;
        private ViewStub interceptorStub;
        public ViewStub scrollHintStub;
        private LinearLayout pileLayout;
        public ViewStub likeHintStub;
        /**
         * Set on each bind and read again when the view is attached, to refresh follow state and
         * cover layout.
         */
        private PaiNewDetailEntity entity;
        public AppCompatSeekBar seekBar;
        public TextView durationView;
        public RelativeLayout bottomLayout;

        /**
         * Set when the native comment list is opened from this item and set back to null when the
         * item leaves the window.
         */
        private VideoCommentListView commentListView;

        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        private VariableStateButton followBgButton;

        /**
         * Looks up every child view once and applies settings that do not depend on the bound
         * entity.
         */
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            coverView = (ImageView) itemView.findViewById(R.id.sdv_cover);
            videoContainer = (FrameLayout) itemView.findViewById(R.id.fl_video_container);
            loadingBar = (ProgressBar) itemView.findViewById(R.id.progressBar_loading);
            renderView = (AliyunRenderView) itemView.findViewById(R.id.videoView);
            // Keeps the screen awake while the render view is showing.
            renderView.setKeepScreenOn(true);
            decorLayout = itemView.findViewById(R.id.cl_decor);
            likeView = (ImageView) itemView.findViewById(R.id.imv_like);
            likeNumView = (TextView) itemView.findViewById(R.id.tv_like_num);
            replyView = (ImageView) itemView.findViewById(R.id.imv_reply);
            replyNumView = (TextView) itemView.findViewById(R.id.tv_reply_num);
            shareView = (RelativeLayout) itemView.findViewById(R.id.imv_share);
            locationView = (RTextView) itemView.findViewById(R.id.tv_location);
            contentView = (ExpandTextView) itemView.findViewById(R.id.tv_content);
            avatarView = (ImageView) itemView.findViewById(R.id.ca_avatar);
            usernameView = (TextView) itemView.findViewById(R.id.tv_username);
            followButton = (VariableStateButton) itemView.findViewById(R.id.btn_follow);
            followBgButton = (VariableStateButton) itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = (LinearLayout) itemView.findViewById(R.id.ll_topic);
            topicView = (TextView) itemView.findViewById(R.id.tv_topic);
            giftView = (ImageView) itemView.findViewById(R.id.imv_gift);
            rewardListView = itemView.findViewById(R.id.rv_reward_list_player);
            playView = (ImageView) itemView.findViewById(R.id.imv_play);
            videoLikeView = (VideoLikeView) itemView.findViewById(R.id.videoLikeView);
            redPacketView = (ImageView) itemView.findViewById(R.id.imv_red_packet);
            interceptorStub = itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = (LinearLayout) itemView.findViewById(R.id.pileLayout);
            likeHintStub = itemView.findViewById(R.id.stub_like_hint);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.ll_info);
            optionListLayout = itemView.findViewById(R.id.layout_option_list_player);
            seekBar = itemView.findViewById(R.id.seek_list_player);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            durationView = itemView.findViewById(R.id.duration_list_player);
            saySomethingView = (TextView)itemView.findViewById(R.id.ll_say_something);
            // Uses the configured comment hint when one exists, otherwise the string resource.
            if(TextUtils.isEmpty(AppConfigManager.getInstance().getCommentHint())){
                saySomethingView.setText(R.string.video_comment_hint);
            }else{
                saySomethingView.setText(AppConfigManager.getInstance().getCommentHint());
            }

            spaceView = itemView.findViewById(R.id.space_video_list);
            // Gives the spacer the adapter's shared twice-screen-height params.
            spaceView.setLayoutParams(itemLayoutParams);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();

            // The margin is chosen once, at holder creation: 44dp when the circle progress is
            // GONE, 105dp otherwise; later visibility changes do not move existing holders.
            if (circleTaskProgress.getVisibility() == View.GONE) {
                layoutParams.leftMargin = DensityUtil.dp2px(NewDetailVideoAdapter.this.context, 44);
            } else {
                layoutParams.leftMargin = DensityUtil.dp2px(NewDetailVideoAdapter.this.context, 105);
            }

            pileLayout.setLayoutParams(layoutParams);

        }

        public VideoCommentListView getCommentListView() {
            return commentListView;
        }

        public void setCommentListView(VideoCommentListView commentListView) {
            this.commentListView = commentListView;
        }

        /**
         * Always makes the follow button visible; state 1 shows the followed text on the main
         * color at 60% alpha with the background button visible, and any other state shows the
         * plain follow text on the full main color with the background button hidden. With
         * hasRegisterListener false the current click listener is left as it is and itemEntity and
         * holder go unused, which is how toggleFollow calls it with nulls.
         */
        public void updateFollowState(int followState, boolean hasRegisterListener, PaiNewDetailEntity itemEntity, VideoViewHolder holder) {
            followButton.setVisibility(View.VISIBLE);
            if (followState == 1) {
                followButton.setText("已关注");
                followButton.setBgColor(ColorUtil.INSTANCE.applyAlpha(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }
            if (hasRegisterListener) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A logged-out tap starts login and raises the follow flag instead of
                        // sending a request.
                        if (UserManager.getInstance().isLogin()) {
                            toggleFollow(itemEntity, holder);
                        } else {
                            LoginHelper.goLogin();
                            followLoginPending = true;
                        }
                    }
                });
            }

        }

        /**
         * "0" and any text that does not parse as an int show the fixed like label; other numbers
         * show as given, for example "12" shows 12.
         */
        public void setLikeNum(String likeNum) {
            try {
                int size = Integer.parseInt(likeNum);
                if (size == 0) {
                    likeNumView.setText("点赞");
                } else {
                    likeNumView.setText("" + likeNum);
                }
            } catch (Exception e) {
                e.printStackTrace();
                likeNumView.setText("点赞");
            }
        }

        /**
         * Same rule as setLikeNum for the reply count: "0" or unparseable text shows the fixed
         * reply label, for example "7" shows 7.
         */
        public void setReplyNum(String replyNum) {
            try {
                int size = Integer.parseInt(replyNum);
                if (size == 0) {
                    replyNumView.setText("评论");
                } else {
                    replyNumView.setText(replyNum);
                }
            } catch (Exception e) {
                e.printStackTrace();
                replyNumView.setText("评论");
            }

        }

    }

    /**
     * Records its slot's position and ad entity at bind time; the ad itself is loaded only when
     * the view is attached.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout adContainer;
        public FrameLayout adRoot;
        public int position;
        public GdtAdEntity adEntity;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = (FrameLayout) itemView.findViewById(R.id.fl_video_detail_ad);
            adRoot = (FrameLayout) itemView.findViewById(R.id.root_video_detail_ad);
        }

        public int getAdPosition() {
            return position;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }

        public void setAdPosition(int position) {
            this.position = position;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }
    }

    /**
     * Copies the given entries into the owned list and redraws everything.
     */
    public void setData(List<PaiNewDetailEntity> list) {
        entities.clear();
        entities.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Any nonzero value shows the red-packet icon; zero hides it.
     */
    public void bindRedPacket(VideoViewHolder holder, int hasRedPacket) {
        if (hasRedPacket != 0) {
            holder.redPacketView.setVisibility(View.VISIBLE);
            holder.redPacketView.setImageResource(R.mipmap.icon_pai_red_packet);
        } else {
            holder.redPacketView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears both login-pending flags once the host has acted on them.
     */
    public void resetPending() {
        followLoginPending = false;
        likeLoginPending = false;
    }

    /**
     * Negative positions are ignored; a position at or past the end throws from ArrayList.remove.
     */
    public void removeItem(int position) {
        if (position >= 0) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Disables the button and shows a spinner, then sends the opposite of the author's current
     * follow state; for example is_followed 0 sends 1 with the following message. The entity is
     * changed only after a ret of 0.
     */
    public void toggleFollow(PaiNewDetailEntity entity, VideoViewHolder holder) {
        holder.followButton.setEnabled(false);
        int isFollowed;
        if (entity.getAuthor().getIs_followed() == 0) {
            isFollowed = 1;
            showProgress("关注中...");
        } else {
            isFollowed = 0;
            showProgress("取关中...");
        }
        ApiClient.getInstance().create(MakeFriendsApi.class)
                .followUser("" + entity.getAuthor().getUser_id(), isFollowed)
                .enqueue(new JsonCallback<BaseEntity<String>>() {
                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable e, int statusCode) {

                    }

                    @Override
                    public void onAfter() {
                        // Re-enables the button and hides the spinner once the call ends.
                        Button button = holder.followButton;
                        if (button != null) {
                            holder.followButton.setEnabled(true);
                        }
                        dismissProgress();
                    }

                    @Override
                    public void onSuc(BaseEntity<String> entity1) {
                        if (entity1.getRet() == 0) {
                            // The entity still holds the pre-request value here, so 0 means the
                            // request was a follow and the new state becomes 1.
                            if (entity.getAuthor().getIs_followed() == 0) {
                                Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                holder.updateFollowState(1, false, null, null);
                                entity.getAuthor().setIs_followed(1);
                            } else {
                                Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                                holder.updateFollowState(0, false, null, null);
                                entity.getAuthor().setIs_followed(0);

                            }

                            // Copies the new state to every other entry by the same author, so
                            // their buttons match when bindFollow runs for them on attach.
                            int userId = entity.getAuthor().getUser_id();
                            for (int i = 0; i < entities.size(); i++) {
                                PaiNewDetailEntity item = entities.get(i);
                                if (item.getAuthor() != null && item.getAuthor().getUser_id() == userId) {
                                    if (entity.getAuthor().getIs_followed() == 1) {
                                        item.getAuthor().setIs_followed(1);
                                    } else {
                                        item.getAuthor().setIs_followed(0);
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {

                    }
                });
    }

    /**
     * Throws for an index outside the list.
     */
    public PaiNewDetailEntity getItem(int index) {
        return entities.get(index);
    }

    /**
     * Returns the first entry whose target id matches, or -1 when none does.
     */
    public int indexOfTarget(int targetId) {
        for (int i = 0; i < entities.size(); i++) {
            PaiNewDetailEntity entity = entities.get(i);
            if (entity.getTarget_id() == targetId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Appends after the current end; for example 10 existing entries plus 5 new ones are announced
     * as 5 inserted at position 10.
     */
    public void addData(List<PaiNewDetailEntity> entities) {
        int count = this.entities.size();
        this.entities.addAll(entities);
        notifyItemRangeInserted(count, entities.size());
    }

    /**
     * Returns an empty string when the position is out of range or the author is missing, since
     * the exception is caught.
     */
    public String getDirect(int position) {
        String direct = "";
        try {
            PaiNewDetailEntity entity = entities.get(position);
            direct = entity.getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return direct;
    }

    /**
     * Reads the first attachment only and returns 0 when there is none.
     */
    public int getAttachHeight(int position) {
        PaiNewDetailEntity entity = entities.get(position);
        List<CommonAttachEntity> attaches = entity.getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return 0;
        }
        return attaches.get(0).getHeight();
    }

    /**
     * Same as getAttachHeight but for the width, with 0 when there is no attachment.
     */
    public int getAttachWidth(int position) {
        PaiNewDetailEntity entity = entities.get(position);
        List<CommonAttachEntity> attaches = entity.getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return 0;
        }
        return attaches.get(0).getWidth();
    }

    /**
     * URL of the first attachment, or an empty string when the entry has none.
     */
    public String getPlayUrl(int position) {
        PaiNewDetailEntity entity = entities.get(position);
        List<CommonAttachEntity> attaches = entity.getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return "";
        }
        return attaches.get(0).getPlay_url();
    }

    /**
     * Removes only the first entry with this target id; no match does nothing.
     */
    public void removeByTargetId(int targetId) {
        int position = indexOfTarget(targetId);
        if (position >= 0) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
    }

    public boolean isFollowLoginPending() {
        return followLoginPending;
    }

    public boolean isLikeLoginPending() {
        return likeLoginPending;
    }

    /**
     * Returns the owned list itself, so changes made through it skip the notify calls.
     */
    public List<PaiNewDetailEntity> getData() {
        return entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }


    /**
     * Uses the entry's own type; a null entry falls back to 127, which onCreateViewHolder builds
     * as a video item.
     */
    @Override
    public int getItemViewType(int position) {
        if (entities != null && entities.get(position) != null) {
            return entities.get(position).getType();
        } else {
            return 127;
        }
    }

    /**
     * Entries with a target id of 0 or less are skipped. The like button is disabled, the click
     * animation runs, and when it ends the count and liked state flip locally before likeRequest
     * sends the new state. For example is_liked 0 with 5 likes becomes 6 likes and is_liked 1;
     * is_liked 1 with 0 likes goes to -1 and is clamped to 0.
     */
    public void likeWithAnimation(final PaiNewDetailEntity entity, final VideoViewHolder holder, final boolean isFromReply) {
        if (entity.getTarget_id() <= 0) {
            return;
        }
        // The count and state are captured before the toggle so a non-success return can restore
        // them.
        final String originLikeNum = entity.getLike_num() + "";
        holder.likeView.setEnabled(false);
        final int isLiked = entity.getIs_liked();
        AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        animator.setTarget(holder.likeView);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    if (!(entity.getLike_num() + "").contains("w")) {
                        int likeNumText = entity.getLike_num();
                        if (isLiked == 1) {
                            likeNumText -= 1;
                        } else if (isLiked == 0) {
                            likeNumText += 1;
                        }

                        // Keeps the shown count from going below zero when unliking an entry that
                        // already shows 0.
                        if (likeNumText < 0) {
                            likeNumText = 0;
                        }
                        entity.setLike_num(likeNumText);
                        holder.setLikeNum(likeNumText + "");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Swaps to the white icon on unlike and to the icon tinted with the main color on
                // like, matching the new state written to the entity.
                if (isLiked == 1) {
                    holder.likeView.setImageResource(R.mipmap.video_zan_white);
                    entity.setIs_liked(0);
                } else if (isLiked == 0) {
                    holder.likeView.setImageDrawable(DrawableTintUtil.tint(
                            ContextCompat.getDrawable(context, R.mipmap.video_zan),
                            ConfigHelper.getColorMainInt(context)));
                    entity.setIs_liked(1);
                }
                // The request carries the state set just above, not the one captured before the
                // animation.
                likeRequest(entity, holder, originLikeNum, isFromReply);

            }
        });
    }

    /**
     * isLiked is read after likeWithAnimation flipped it, so it is the state being requested; the
     * button stays disabled until the call ends.
     */
    private void likeRequest(PaiNewDetailEntity entity, VideoViewHolder holder, String originLikeNum, boolean isFromReply) {
        int isLiked = entity.getIs_liked();
        holder.likeView.setEnabled(false);
        // Target type 1 goes to the thumbs-up API with the author id, target id and content; other
        // types go to the comment-like API.
        if (entity.getTarget_type() == 1) {
            ApiClient.getInstance().create(ThumbsUpApi.class)
                    .thumbsUp(isLiked, "" + entity.getAuthor().getUser_id(), entity.getTarget_id() + "", "" + entity.getContent(), 3)
                    .enqueue(new JsonCallback<BaseEntity<ThumbsUpEntity>>() {
                        @Override
                        public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable e, int statusCode) {

                        }

                        // Restores both enabled and clickable, since bindLike's click handler
                        // clears clickable before the request starts.
                        @Override
                        public void onAfter() {
                            holder.likeView.setEnabled(true);
                            holder.likeView.setClickable(true);
                        }

                        @Override
                        public void onSuc(BaseEntity<ThumbsUpEntity> entity1) {
                            if (entity.getTarget_type() == 1) {
                                // Broadcasts the new like state for this target so other screens
                                // can update.
                                PostEventDispatcher.postLikeChanged(entity.getTarget_id(), isLiked == 1);
                            } else {
                                if (isFromReply) {
                                    if (entity1.getData() != null) {
                                        holder.setLikeNum(originLikeNum);
                                        int likeNumText = Integer.parseInt(originLikeNum);
                                        if (likeNumText < 0) {
                                            likeNumText = 0;
                                        }
                                        entity.setLike_num(likeNumText);
                                    }

                                } else {
                                    PostEventDispatcher.postLikeChanged(entity.getTarget_id(), isLiked == 1);
                                }
                            }

                            // Reports code 1 when the new state is 0 and code 2 otherwise, with
                            // the user id, target id and content.
                            if (isLiked == 0) {
                                StatisticsReporter.getInstance().report(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 1);
                            } else {
                                StatisticsReporter.getInstance().report(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 2);

                            }
                            // The thumbs-up popup is shown only when the new state is liked.
                            if (isLiked == 1) {
                                ThumbsUpHelper.showThumbsUp(entity1.getData());
                            }
                        }

                        // On a non-success return the count goes back to the captured value and
                        // the liked state and icon are flipped back; for example a like that
                        // raised 5 to 6 returns to 5 with the white icon.
                        @Override
                        public void onOtherRet(BaseEntity<ThumbsUpEntity> entity1, int ret) {
                            holder.setLikeNum(originLikeNum);
                            int likeNumText = Integer.parseInt(originLikeNum);
                            if (likeNumText < 0) {
                                likeNumText = 0;
                            }
                            entity.setLike_num(likeNumText);
                            if (entity.getIs_liked() == 1) {
                                entity.setIs_liked(0);
                                holder.likeView.setImageResource(R.mipmap.video_zan_white);
                            } else {
                                entity.setIs_liked(1);
                                holder.likeView.setImageDrawable(DrawableTintUtil.tint(
                                        ContextCompat.getDrawable(context, R.mipmap.video_zan),
                                        ConfigHelper.getColorMainInt(context)));
                            }
                        }
                    });
        } else {
            // The second argument is 1 when the like came from a reply and 0 otherwise.
            ApiClient.getInstance().create(CommentLikeApi.class)
                    .likeComment(entity.getTarget_id() + "", isFromReply ? 1 : 0, 1)
                    .enqueue(new JsonCallback<BaseEntity<Void>>() {
                        @Override
                        public void onFail(Call<BaseEntity<Void>> call, Throwable e, int statusCode) {
                        }

                        @Override
                        public void onAfter() {
                            holder.likeView.setEnabled(true);
                            holder.likeView.setClickable(true);
                        }

                        @Override
                        public void onSuc(BaseEntity<Void> entity1) {
                            if (entity.getTarget_type() == 1) {
                                PostEventDispatcher.postLikeChanged(entity.getTarget_id(), isLiked == 1);
                            } else {
                                if (isFromReply) {
                                    if (entity1.getData() != null) {
                                        holder.setLikeNum(originLikeNum);
                                        int likeNumText = Integer.parseInt(originLikeNum);
                                        if (likeNumText < 0) {
                                            likeNumText = 0;
                                        }
                                        entity.setLike_num(likeNumText);
                                    }

                                } else {
                                    PostEventDispatcher.postLikeChanged(entity.getTarget_id(), isLiked == 1);
                                }
                            }

                            if (isLiked == 0) {
                                StatisticsReporter.getInstance().report(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 1);
                            } else {
                                StatisticsReporter.getInstance().report(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 2);

                            }
                        }

                        @Override
                        public void onOtherRet(BaseEntity<Void> entity1, int ret) {
                            // Same rollback as the thumbs-up path: captured count restored and
                            // liked state and icon flipped back.
                            holder.setLikeNum(originLikeNum);
                            int likeNumText = Integer.parseInt(originLikeNum);
                            if (likeNumText < 0) {
                                likeNumText = 0;
                            }
                            entity.setLike_num(likeNumText);
                            if (entity.getIs_liked() == 1) {
                                entity.setIs_liked(0);
                                holder.likeView.setImageResource(R.mipmap.video_zan_white);
                            } else {
                                entity.setIs_liked(1);
                                holder.likeView.setImageDrawable(DrawableTintUtil.tint(
                                        ContextCompat.getDrawable(context, R.mipmap.video_zan),
                                        ConfigHelper.getColorMainInt(context)));
                            }
                        }
                    });
        }

    }

    /**
     * Replaces the whole list with one entry and redraws.
     */
    public void setSingleEntity(PaiNewDetailEntity entity) {
        entities.clear();
        entities.add(entity);
        notifyDataSetChanged();
    }

    public void setShareClickListener(View.OnClickListener shareViewClickListener) {
        this.shareClickListener = shareViewClickListener;
    }

    public void setCurrentUserId(String userId) {
        currentUserId = userId;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    /**
     * Takes at most the first three users; for example five reward users give three avatar entries
     * plus the trailing entry, four in all. A null or empty list leaves the leaderboard untouched.
     */
    public void setRewardUsers(List<CommonUserEntity> rewardList, int likeCount) {
        if (rewardList != null && rewardList.size() > 0) {
            int count = rewardList.size();
            if (rewardList.size() > 3) {
                count = 3;
            }
            List<userBean> userList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                CommonUserEntity entity = rewardList.get(i);
                userList.add(new userBean(entity.getUser_id(), entity.getUser_id(), entity.getAvatar(), null,
                        null, null, null, null, null, null, null));
            }
            // An entry with every field null is appended after the avatars before the list and
            // count are passed on.
            userList.add(new userBean(null, null, null, null,
                    null, null, null, null, null, null, null));
            leaderboardAdapter.setUserList(userList, likeCount);
        }
    }

    /**
     * Only view types 127 and 501 get a holder here.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 127:
                viewHolder = new VideoViewHolder(layoutInflater.inflate(R.layout.item_pai_detail_video_list,
                        parent,
                        false));
                break;

            case 501:
                viewHolder = new GdtViewHolder(layoutInflater.inflate(R.layout.layout_video_detail_ad,
                        parent,
                        false));
                break;
        }
        return viewHolder;
    }


    /**
     * Video items are wired in a fixed order: interceptor, gestures, actions, entity fields,
     * reward button, then reward list. Ad slots only record their data here; loading waits for
     * attach.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            PaiNewDetailEntity entity = entities.get(position);

            viewHolder.setEntity(entity);

            // Entries with a target id of 0 or less get the blocking overlay and lose the decor
            // layer.
            if (entity.getTarget_id() <= 0) {
                bindInterceptor(viewHolder);
                viewHolder.decorLayout.setVisibility(View.GONE);
            } else {
                hideInterceptor(viewHolder);
                viewHolder.decorLayout.setVisibility(View.VISIBLE);
            }

            bindGesture(viewHolder, entity);
            bindActions(viewHolder, entity);
            bindEntity(viewHolder, entity);
            bindReward(viewHolder, entity);
            bindRewardList(viewHolder, entity);
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder viewHolder = (GdtViewHolder) holder;
            viewHolder.setAdEntity(entities.get(position).getGdtAdEntity());
            viewHolder.setAdPosition(position);
        }
    }

    /**
     * Runs each time an item comes on screen, including reused holders, so state that may have
     * changed since binding is refreshed here.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;

            // CAUTION: renew follow button state when view is reused.
            bindFollow(viewHolder, viewHolder.entity);

            // Without an attachment there is no cover to size, so the method stops here.
            List<CommonAttachEntity> entityList = viewHolder.entity.getAttaches();
            if (entityList == null || entityList.size() == 0) {
                return;
            }

            postCoverLayout(viewHolder, entityList.get(0));
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder viewHolder = (GdtViewHolder) holder;

            // Loads the ad for the position recorded at bind time, so a failure reports that
            // position.
            bindGdtAd(viewHolder, viewHolder.getAdEntity().getAndroid_ad_id(), viewHolder.getAdPosition());
        }
    }

    /**
     * Drops the video item's comment list reference; for an ad slot it calls destroy on the shared
     * GdtAdManager instance.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).setCommentListView(null);
        } else if (holder instanceof GdtViewHolder) {
            GdtAdManager.getInstance().destroy();
        }
    }

    /**
     * Hiding an uninflated stub leaves it uninflated, so items that never needed the overlay never
     * build it.
     */
    private void hideInterceptor(VideoViewHolder viewHolder) {
        if (viewHolder.interceptorStub != null) {
            viewHolder.interceptorStub.setVisibility(View.GONE);
        }
    }

    /**
     * The inflate listener fires only when the stub is inflated, which setVisibility(VISIBLE) does
     * on first use; the overlay's toast depends on publishFailed at tap time.
     */
    private void bindInterceptor(VideoViewHolder viewHolder) {
        viewHolder.interceptorStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        viewHolder.interceptorStub.setVisibility(View.VISIBLE);
    }

    /**
     * Waits until the list has been laid out so its size and the bottom bar's height are measured
     * before the cover is sized.
     */
    private void postCoverLayout(final VideoViewHolder viewHolder, final CommonAttachEntity attachEntity) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                boolean isCompactDevice = DensityUtil.isTablet(context);
                boolean isTall = checkRecyclerTall();
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewHolder.videoContainer.getLayoutParams();
                int margin = 0;
                // On tall lists or tablets the video area stops above the bottom bar by that bar's
                // height; otherwise it runs to the bottom.
                if (isTall || isCompactDevice) {
                    margin = viewHolder.bottomLayout.getHeight();
                }
                // Layout params are reassigned only when the margin changed, avoiding a relayout
                // on every attach.
                if (params.bottomMargin != margin) {
                    params.bottomMargin = margin;
                    viewHolder.videoContainer.setLayoutParams(params);
                }
                bindCover(viewHolder, attachEntity, recyclerView.getWidth(), recyclerView.getHeight() - margin);
            }
        });
    }

    /**
     * True when the list is at least twice as tall as it is wide; for example 1080 by 2340 gives
     * about 2.17 and counts as tall, while 1080 by 1920 gives about 1.78 and does not.
     */
    private boolean checkRecyclerTall() {
        int width = recyclerView.getWidth();
        int height = recyclerView.getHeight();
        float ratio = (float) height / width;
        return ratio >= 2;
    }

    /**
     * Tablets and attachments at least as wide as tall use FIT_CENTER. Taller attachments compute
     * a shown height from the screen width and attachment size, add 32dp, and keep FIT_CENTER only
     * if the result is under the screen height minus 85dp; otherwise CENTER_CROP fills the view.
     */
    private void bindCover(VideoViewHolder viewHolder, CommonAttachEntity attachEntity, int width, int height) {
        if (DensityUtil.isTablet(context)) {
            viewHolder.coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (attachEntity.getWidth() >= attachEntity.getHeight()) {
                viewHolder.coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                int screenWidth = DensityUtil.getScreenWidth(activity);
                int screenHeight = DensityUtil.getScreenHeight(activity);
                int actualWidth = screenWidth;
                double actualHeight = ImageSizeCalculator.instance.calcScaledHeight(actualWidth, attachEntity.getWidth(), 1) * attachEntity.getHeight();
                actualHeight += DensityUtil.dp2px(context, 32);
                int limitHeight = screenHeight - DensityUtil.dp2px(context, 85);

                if (actualHeight < limitHeight) {
                    viewHolder.coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    viewHolder.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
        ImageLoader.INSTANCE.loadImage(viewHolder.coverView, attachEntity.getThumb_url() + "");
    }

    /**
     * Clears any previous ad from a reused container before loading; the root is shown only after
     * a load succeeds, and a failure hands the position to the host.
     */
    private void bindGdtAd(GdtViewHolder viewHolder, String adId, int position) {
        viewHolder.adContainer.removeAllViews();
        GdtAdManager.getInstance().loadAd(context, adId, viewHolder.adContainer, new AdListener() {

            @Override
            public void onFailed() {
                adClosedListener.onAdClosed(position);
            }

            @Override
            public void onLoaded() {
                viewHolder.adRoot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * Entries without an attachment get no gesture handling. A new detector is built for each bind
     * and fed every touch on the render view.
     */
    private void bindGesture(VideoViewHolder viewHolder, final PaiNewDetailEntity entity) {
        List<CommonAttachEntity> attachList = entity.getAttaches();
        if (attachList == null || attachList.size() <= 0) {
            return;
        }
        GestureDetector videoGestureListener = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // A confirmed single tap fires only once a double tap is ruled out, so a double tap
            // never toggles the play icon.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The play state is a static field on the fragment, shared by all items; state 3
                // shows the play icon and state 4 hides it.
                int playState = NewDetailVideoFragment.playState;
                if (playState == 3) {
                    PlayStateTracker.instance.markShown();
                    viewHolder.playView.setVisibility(View.VISIBLE);
                } else if (playState == 4) {
                    PlayStateTracker.instance.markHidden();
                    viewHolder.playView.setVisibility(View.GONE);
                }
                return super.onSingleTapConfirmed(e);
            }

            // Hides the like hint, then for a logged-in user plays the heart animation at the tap
            // point and sends a login request otherwise.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // hide hint
                ViewStub hintStub = viewHolder.likeHintStub;
                if (hintStub != null) {
                    hintStub.setVisibility(View.GONE);
                }
                if (UserManager.getInstance().isLogin()) {
                    // Offsets by half the view's size so the heart is centered on the finger.
                    viewHolder.videoLikeView.setX(e.getX() - viewHolder.videoLikeView.getWidth() / 2);
                    viewHolder.videoLikeView.setY(e.getY() - viewHolder.videoLikeView.getHeight() / 2);
                    viewHolder.videoLikeView.startLikeAnimation();

                    // A double tap only likes, never unlikes, and the enabled check stops a second
                    // request while one is in flight.
                    if (entity.getIs_liked() == 0) {
                        if (viewHolder.likeView.isEnabled()) {
                            likeWithAnimation(entity, viewHolder, false);
                        }
                    }
                } else {
                    LoginHelper.goLogin();
                }
                return super.onDoubleTap(e);
            }
        });
        viewHolder.renderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return videoGestureListener.onTouchEvent(event);
            }
        });
    }

    /**
     * Groups the comment, like, share and red-packet bindings for one item.
     */
    private void bindActions(VideoViewHolder viewHolder, PaiNewDetailEntity entity) {
        bindComment(viewHolder, entity);
        bindLike(viewHolder, entity);
        bindShare(viewHolder);
        bindRedPacket(viewHolder, entity.getHas_package());
    }

    /**
     * The comment prompt opens the reply box for the post, while the reply icon opens the full
     * comment list; both raise the shown reply count by one on each reply.
     */
    private void bindComment(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        holder.saySomethingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyToPost(holder,entity, false);
            }
        });

        holder.replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reply URL selects the native comment list; otherwise the web-based list
                // is loaded from that URL.
                if (TextUtils.isEmpty(entity.getReply_url())) {
                    holder.setCommentListView(new VideoCommentListView());
                    holder.getCommentListView().setOnReplyListener(new VideoCommentListView.OnReplyListener() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity callBackEntity) {
                            int count = entity.getReply_num() + 1;
                            entity.setReply_num(count);
                            holder.setReplyNum(count + "");
                        }
                    });
                    holder.getCommentListView().show(context,
                            fragmentManager,
                            entity.getTarget_id(),
                            entity.getReply_num(),
                            commentType,
                            entity.getContent(),
                            entity.getReply_anonymous_type(),
                            entity.getAuthor().getUsername() + "(楼主)");
                } else {
                    // Rapid repeat taps are ignored so only one web comment list opens.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    JsCommentListView jsCommentListView = new JsCommentListView(context,
                            fragmentManager,
                            entity.getReply_num(),
                            entity.getTarget_id(),
                            currentUserId,
                            entity.getReply_url());
                    jsCommentListView.setOnReplySuccess(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            int count = entity.getReply_num() + 1;
                            entity.setReply_num(count);
                            holder.setReplyNum(count + "");
                            return null;
                        }
                    });
                    jsCommentListView.show();
                }
            }
        });
        // Shows the current reply count at bind time.
        holder.setReplyNum(entity.getReply_num() + "");
    }

    /**
     * Every item shares the one listener held by the adapter.
     */
    private void bindShare(VideoViewHolder holder) {
        holder.shareView.setOnClickListener(shareClickListener);
    }

    /**
     * Hides both follow buttons when the author's state is -1 or 1 or the author is the logged-in
     * user; otherwise shows the follow state and a click handler that follows or sends the user to
     * login.
     */
    private void bindFollow(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        if (entity.getAuthor().getIs_followed() == -1 || entity.getAuthor().getIs_followed() == 1
                || entity.getAuthor().getUser_id() == UserManager.getInstance().getUid()) {
            holder.followButton.setVisibility(View.GONE);
            holder.followBgButton.setVisibility(View.GONE);
        } else {
            holder.updateFollowState(0, false, null, null);
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        toggleFollow(entity, holder);
                    } else {
                        LoginHelper.goLogin();
                        followLoginPending = true;
                    }
                }
            });
        }
    }

    private void bindReward(final VideoViewHolder holder, final PaiNewDetailEntity entity) { //打赏
        // Mode 1 opens the reward screen, mode 2 opens the gift dialog, and any other mode hides
        // the button; both modes refuse a logged-in user acting on their own post.
        if (entity.getReward_mode() == 1) {
            holder.giftView.setVisibility(View.VISIBLE);
            holder.giftView.setImageResource(R.mipmap.video_send_reward);

            holder.giftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        CommonUserEntity entity1 = entity.getAuthor();
                        if (entity1.getUser_id() == UserManager.getInstance().getUid()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            RewardDataEntity entity2;
                            entity2 = new RewardDataEntity();
                            entity2.setToUid(entity1.getUser_id());
                            // Target type 1 maps to 1 and every other type to 2, both here and in
                            // the gift path below.
                            if (entity.getTarget_type() == 1) {
                                entity2.setTargetType(1);
                            } else {
                                entity2.setTargetType(2);
                            }
                            entity2.setTargetLink("");
                            entity2.setTargetTid(entity.getTarget_id());
                            entity2.setTargetSource(0);
                            entity2.setNeedUrl(true);
                            Intent intent = new Intent(context, RewardActivity.class);
                            intent.putExtra("data", entity2);
                            context.startActivity(intent);
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });
        } else if (entity.getReward_mode() == 2) {
            holder.giftView.setVisibility(View.VISIBLE);
            holder.giftView.setImageResource(R.mipmap.video_send_gift);
            holder.giftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        if (UserManager.getInstance().getUid() == entity.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog dialog = new GiftDialog();
                            GiftSourceEntity entity1 = new GiftSourceEntity();
                            entity1.setTargetId(entity.getTarget_id());
                            entity1.setToUid(entity.getAuthor().getUser_id());
                            if (entity.getTarget_type() == 1) {
                                entity1.setType(1);
                            } else {
                                entity1.setType(2);
                            }
                            dialog.show(fragmentManager, entity1);
                        }
                    } else {
                        LoginHelper.goLogin();
                    }
                }
            });
        } else {
            holder.giftView.setVisibility(View.GONE);
        }
    }

    /**
     * A liked entry gets the cached tinted icon and any other entry the white icon, followed by
     * the count and a click handler.
     */
    private void bindLike(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        if (entity.getIs_liked() == 1) {
            if (likeDrawable == null) {
                likeDrawable = DrawableTintUtil.tint(
                        ContextCompat.getDrawable(context, R.mipmap.video_zan),
                        ConfigHelper.getColorMainInt(context));
            }

            holder.likeView.setImageDrawable(likeDrawable);
        } else {
            holder.likeView.setImageResource(R.mipmap.video_zan_white);
        }
        holder.setLikeNum(entity.getLike_num() + "");
        holder.likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clickable is cleared before the login check; the request's end restores it, and
                // the logged-out branch restores it at once.
                holder.likeView.setClickable(false);
                if (UserManager.getInstance().isLogin()) {
                    if (!ClickUtil.isFastClick()) {
                        likeWithAnimation(entity, holder, false);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    holder.likeView.setClickable(true);
                    likeLoginPending = true;
                }
            }
        });
    }

    /**
     * Fills the author, text, location, follow and topic views of one item.
     */
    private void bindEntity(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindUsername(holder, entity);
        bindContent(holder, entity);
        bindAvatar(holder, entity);
        bindLocation(holder, entity);
        bindFollow(holder, entity);
        bindTopic(holder, entity);
    }

    /**
     * Only the first tag is shown; tapping it follows that tag's link.
     */
    private void bindTopic(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        if (entity.getTags() == null || entity.getTags().size() <= 0) {
            holder.topicLayout.setVisibility(View.GONE);
        } else {
            final TopicEntity.DataEntity topicEntity = entity.getTags().get(0);
            holder.topicLayout.setVisibility(View.VISIBLE);
            holder.topicView.setText(topicEntity.getName() + "");
            holder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.jump(context, topicEntity.getDirect(), false);
                }
            });
        }
    }

    /**
     * Builds a fresh layout manager and leaderboard adapter for this item on every bind, then
     * fills it from the entry's reward data.
     */
    private void bindRewardList(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // The horizontal list is reversed, so entries are laid out from the right edge.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true);
        linearLayoutManager.setStackFromEnd(false);
        holder.rewardListView.setLayoutManager(linearLayoutManager);
        leaderboardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);
        holder.rewardListView.setAdapter(leaderboardAdapter);
        int count = 0;
        // The count comes from the reward text when it parses; for example "12" gives 12, while
        // text that fails to parse falls back to the reward list size and empty text leaves 0.
        try {
            if (!TextUtils.isEmpty(entity.getReward_str())) {
                count = Integer.parseInt(entity.getReward_str());
            }
        } catch (Exception e) {
            if (entity.getReward_list() != null) {
                count = entity.getReward_list().size();
            }
        }
        setRewardUsers(entity.getReward_list(), count);
        // The more entry opens the ranking screen in reward mode 1 or the gift list in mode 2,
        // using the same target type mapping as the reward button.
        leaderboardAdapter.setOnMoreClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (entity.getReward_mode() == 1) {
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", entity.getTarget_id());
                    RewardDataEntity entity2;
                    entity2 = new RewardDataEntity();
                    entity2.setToUid(entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        entity2.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        entity2.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    entity2.setTargetLink("");
                    entity2.setTargetTid(entity.getTarget_id());
                    entity2.setTargetSource(0);
                    entity2.setNeedUrl(true);
                    intent.putExtra("data", entity2);
                    context.startActivity(intent);
                } else if (entity.getReward_mode() == 2) {
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", entity.getTarget_id());
                    intent.putExtra("author_id", entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);
                    }
                    // The gift list starts for a result with request code 564, so the result goes
                    // to the hosting activity.
                    activity.startActivityForResult(intent, 564);
                }
                return null;
            }
        });
    }

    /**
     * Prefixes the name with "@" and opens the author's link on tap.
     */
    private void bindUsername(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        holder.usernameView.setText("@" + entity.getAuthor().getUsername() + "");
        holder.usernameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jump(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * Loads the avatar and opens the author's link on tap.
     */
    private void bindAvatar(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        ImageLoader.INSTANCE.loadAvatar(holder.avatarView, entity.getAuthor().getAvatar());
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jump(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * Empty content hides the text view. Otherwise the text is built with tag and user spans in
     * white, and the entry's stored expand flag sets the starting state.
     */
    private void bindContent(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        if (StringUtils.isEmpty(entity.getContent())) {
            holder.contentView.setVisibility(View.GONE);
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
            CharSequence contentShow = ContentSpanUtil.getContentSpan(context,
                    holder.contentView,
                    entity.getContent() + "",
                    true,
                    entity.getTags(),
                    entity.getFrom(),
                    1,
                    entity.getAuthor().getUser_id(), true, R.color.white_ffffff, false);
            // The last argument is true only for target type 2, matching the listener below that
            // keeps expand state for that type alone.
            holder.contentView.setExpandText(contentShow,
                    DensityUtil.dp2px(context, 290),
                    entity.isExpand(),
                    entity.getTarget_type() == 2);

            holder.contentView.setExpandListener(new ExpandTextView.OnExpandListener() {
                @Override
                public void onExpand(ExpandTextView view) {
                    // Type 2 stores the expand state on the entity so a rebind restores it; other
                    // types close the system post screen and open the thread instead.
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(true);
                    } else {
                        ContextProvider.finishActivity(SystemPostActivity.class);
                        // The thread link is the app's name resource plus a fixed path; for
                        // example target id 42 gives "<name>://thread/?tid=42&replyid=0".
                        JumpUtils.jump(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                }

                @Override
                public void onCollapse(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(false);
                    }
                }
            });

            // For target type 1 a plain tap on the text also opens the thread.
            if (entity.getTarget_type() == 1) {
                holder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ContextProvider.finishActivity(SystemPostActivity.class);
                        JumpUtils.jump(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                });
            }


        }
    }

    /**
     * A null location hides the view; otherwise tapping opens nearby posts for that address.
     */
    private void bindLocation(VideoViewHolder holder, final PaiNewDetailEntity entity) {
        if (entity.getLocation() == null) {
            holder.locationView.setVisibility(View.GONE);
        } else {
            holder.locationView.setVisibility(View.VISIBLE);
            holder.locationView.setText(entity.getLocation().getString() + "");
            holder.locationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Pai_NearDynamicActivity.class);
                    // Target type 1 sends side id 0 and other types send the target id.
                    if (entity.getTarget_type() == 1) {
                        intent.putExtra("side_id", 0);
                    } else {
                        intent.putExtra("side_id", entity.getTarget_id());
                    }
                    intent.putExtra("address", "" + entity.getLocation().getString());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Requires login and stops when the face-auth limit applies. An empty reply URL uses the
     * native comment box; otherwise the web-based reply box is shown with the shared config.
     */
    private void replyToPost(final VideoViewHolder holder, final PaiNewDetailEntity entity, final boolean isFromReply) {
        if (UserManager.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            if (TextUtils.isEmpty(entity.getReply_url())) {
                if (commentView == null) {
                    commentView = new VideoCommentView();
                }
                commentView.show(fragmentManager, entity.getTarget_id(), 0, entity.getAuthor().getUsername() + "(楼主)", entity.getContent(),isFromReply, entity.getReply_anonymous_type());
                // The success callback is set after show and replaces the one from any earlier
                // post, since the comment box is shared.
                commentView.setOnCommentSuccess(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity callBackEntity) {
                        int count = entity.getReply_num() + 1;
                        holder.setReplyNum(count + "");
                        entity.setReply_num(count);
                        // Announces the new reply with its data so other screens can add it.
                        PostEventDispatcher.postReplyAdded(entity.getTarget_id(), callBackEntity.getReply().getData());
                        return null;
                    }
                });
            } else {
                // The reply box and config are built once; the title and anonymity setting are
                // set again for each post.
                if (jsReplyView == null) {
                    jsReplyView = new JsReplyView();

                    replyConfig = new ReplyConfig();
                    replyConfig.page_title_pre = "回复 ";
                    replyConfig.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                    if(TextUtils.isEmpty(AppConfigManager.getInstance().getCommentHint())){
                        replyConfig.contentPlaceholder =  context.getResources().getString(R.string.video_comment_hint);
                    }else{
                        replyConfig.contentPlaceholder = AppConfigManager.getInstance().getCommentHint();
                    }
                    replyConfig.hideUser = entity.getReply_anonymous_type();
                    replyConfig.login = 0;
                    replyConfig.content = 1;
                    replyConfig.style = 0;
                    replyConfig.emoticon = 1;
                    replyConfig.at = 1;
                    replyConfig.attach = 3;
                    replyConfig.filter_type = 1;
                    replyConfig.callBackName = "";
                    replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                }
                // Refreshed for each post because the config is shared across posts.
                replyConfig.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                replyConfig.hideUser = entity.getReply_anonymous_type();
                jsReplyView.show(fragmentManager, replyConfig, ReplyParamsBuilder.build(context), true, 0,
                        entity.getForum_id(), entity.getTarget_id(),
                        "0", "" + entity.getAuthor().getUid(),
                        "0", entity.getContent(), null);
                // Raises the shown reply count and the entity's count by one per reply.
                jsReplyView.setOnReplyListener(new JsReplyView.OnReplyListener() {
                    @Override
                    public void onReply(PaiReplyCallBackEntity callBackEntity) {
                        int count = entity.getReply_num() + 1;
                        holder.setReplyNum(count + "");
                        entity.setReply_num(count);
                    }
                });
            }
        } else {
            LoginHelper.goLogin();
        }
    }

    /**
     * Makes later taps on interceptor overlays show the failed-publish message instead of the
     * in-progress one.
     */
    public void markPublishFailed() {
        publishFailed = true;
    }

    /**
     * Creates the spinner dialog once and then only changes its message on later calls.
     */
    private void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Does nothing if no dialog has been created yet.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


}
