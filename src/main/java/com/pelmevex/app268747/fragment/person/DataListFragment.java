/*
 * Shows one user's make-friends profile inside a scrollable page. It requests the profile for the
 * uid given to newInstance and copies the join, friend, privacy, review and VIP flags into fields.
 * updateTipsStatus turns those flags into a mask level (maskStatus) and a prompt code
 * (tipsStatus). loadUserInfo then uses the two codes to choose which sections are visible, and
 * handlePhotoClick recomputes them on every tap to either open a photo viewer or show the matching
 * dialog. The voice clip plays through a single MediaPlayer field that is released on completion,
 * pause and destroy, and the page reloads when the application bus delivers a RefreshEvent.
 */
package com.pelmevex.app268747.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.EditPersonInfoActivity;
import com.pelmevex.app268747.activity.My.PayForMakeFriendsActivity;
import com.pelmevex.app268747.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app268747.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app268747.base.BaseScrollFragment;
import com.pelmevex.app268747.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app268747.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app268747.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.api.PaiApi;
import app.dialog.SingleButtonDialog;
import modules.app.main.event.ReviewStatusEvent;
import core.app.main.event.RefreshEvent;
import modules.app.main.event.nearby.NearbyEvent;
import modules.app.main.adapter.liker.LikerAdapter;
import lib.app.main.scroll.helper.ScrollableContainer;
import lib.base.core.api.MakeFriendsApi;
import lib.base.core.callback.JsonCallback;
import lib.base.core.util.config.AppConfigManager;
import h.k0.c.j.UserManager;
import lib.common.net.ApiClient;
import common.util.DensityUtil;
import lib.common.util.ToastUtil;
import lib.common.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Profile detail page for the user whose uid comes from newInstance. Views are bound by
 * ButterKnife, and the page implements ScrollableContainer so a parent can ask whether svRoot can
 * still scroll.
 */
public class DataListFragment extends BaseScrollFragment implements ScrollableContainer {

    @BindView(R.id.lbl_label)
    public LabelLayout lbl_label;//标签
    @BindView(R.id.tv_gender)
    public TextView tv_gender;//性别
    @BindView(R.id.tv_age)
    public TextView tv_age;//年龄
    @BindView(R.id.tv_constellation)
    public TextView tv_constellation;//星座
    @BindView(R.id.iv_loading)
    public ImageView iv_loading;//加载圆圈
    @BindView(R.id.tv_yuyin_time)
    public TextView tv_yuyin_time;//语音时长
    @BindView(R.id.btn_play_anim)
    public Button btn_play_anim;//语音播放动画
    @BindView(R.id.ll_age)
    public LinearLayout ll_age;//年龄布局
    @BindView(R.id.ll_jiaoyou_info)
    public LinearLayout ll_jiaoyou_info;//交友信息
    @BindView(R.id.div_jiaoyou_info)
    public View div_jiaoyou_info;//交友信息分割线
    @BindView(R.id.div_jiaoyou_age)
    public View div_jiaoyou_age;//年龄分割线
    @BindView(R.id.div_jiaoyou)
    public View div_jiaoyou;
    @BindView(R.id.div_jiaoyou2)
    public View div_jiaoyou2;
    @BindView(R.id.div_yuyin)
    public View div_yuyin;//语音分割线
    @BindView(R.id.ll_jiaoyou_photo)
    public LinearLayout ll_jiaoyou_photo;//相册
    @BindView(R.id.rv_jiaoyou_photo)
    public RecyclerView rv_jiaoyou_photo;//相册列表
    @BindView(R.id.rl_photo)
    public RelativeLayout rl_photo;//查看全部图片
    /**
     * Returned by getScrollableView and queried by canScroll, so any scroll coordination by a
     * parent container works on this ScrollView.
     */
    @BindView(R.id.sv_root)
    public ScrollView svRoot;
    @BindView(R.id.tv_photo_num)
    public TextView tv_photo_num;//图片个数
    @BindView(R.id.tv_more)
    public TextView tv_more;//查看更多
    @BindView(R.id.tv_declaration)
    public TextView tv_declaration;//交友宣言
    @BindView(R.id.rl_constellation)
    public RelativeLayout rl_constellation;//星座
    @BindView(R.id.rl_jiaoyou)
    public RelativeLayout rl_jiaoyou;//神秘宣言
    @BindView(R.id.rl_yuyin)
    public RelativeLayout rl_yuyin;//语音搓
    @BindView(R.id.ll_tags)
    public LinearLayout ll_tags;//标签
    @BindView(R.id.ll_yuyintiao)
    public LinearLayout ll_yuyintiao;//语音条
    /**
     * Inflated only by showUserInfoDetails, and only when maskStatus is 3. A ViewStub can be
     * inflated once, so the detail rows come from the first load that reaches that call.
     */
    @BindView(R.id.vs_info)
    public ViewStub vs_info;

    /**
     * Built in initViews over photoInfos. loadUserInfo refills that same list object and calls
     * notifyDataSetChanged instead of creating a new adapter, so the list field must not be
     * reassigned after initViews.
     */
    private HorizontalPhotoAdapter photoAdapter;
    /**
     * Profile being shown, read from the "uid" argument in onCreate and left at 0 when no
     * arguments were set. It is compared with myUid to detect the viewer's own profile, which gets
     * full view once the join checks in updateTipsStatus pass.
     */
    private int uid;
    /**
     * Last successful response. It is null until the first ret 0, and playAudio reads the clip URL
     * from it.
     */
    private MakeFriendsData makeFriendsData;

    /**
     * Null while idle. Each playAudio call replaces it, and completion, onPause and onDestroy
     * release it and set it back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Viewer's own uid, read once in onCreate from UserManager.
     */
    private int myUid;
    private AnimationDrawable audioAnim;
    /**
     * Cells for the horizontal strip: the returned photos followed by blank placeholders up to
     * photos_num. The whole list, placeholders included, is handed to MakeFriendPhotoActivity.
     */
    private ArrayList<PhotoInfoEntity> photoInfos;

    /**
     * Values 0 and 2 also hide the info section in loadUserInfo, and they give tipsStatus 5 unless
     * joinStatusMe is 2.
     */
    private int joinStatus;//资料库加入类型，0拒绝，1同意申请，2需要申请
    /**
     * Checked for 0, 1 and 2. After the first join check, 0 or 2 leads to maskStatus 2 with the
     * complete-profile dialog, while 1 lets the privacy and friend rules decide.
     */
    private int joinStatusMe;//进入房间是否申请过
    /**
     * Compared with 0, 1 and 2. A value of 2 hides the info section and blurs the profile, and 0
     * or 1 decides the friends-only privacy case.
     */
    private int isFriend;//是否为彼此且相互关注
    /**
     * Read in updateTipsStatus as 0 public, 1 friends only and 2 private.
     */
    private int privacyStatus;//是否隐私
    /**
     * Besides the listed values, 3 means nothing is hidden: the viewer then gets every attach and
     * the detail rows are inflated. The value is copied into each PhotoInfoEntity so the adapter
     * draws the same level per cell.
     */
    private int maskStatus;//资料状态，1模糊，2封号
    /**
     * Starts at -1, which matches no case of the switch in handlePhotoClick.
     */
    private int tipsStatus = -1;//弹窗，0资料无弹窗，1隐私弹窗，2好友弹窗，3完善资料弹窗，4未登陆弹窗，5资料封号弹窗，6开通特权弹窗
    /**
     * Consulted only when maskStatus is 1. The logged-out path of the non-VIP rule set resets it
     * to -1 so that the review dialogs do not intercept the login prompt.
     */
    private int reviewStatusMe = -1;//本人的详细资料是否审核通过，0未审核，1通过，2不通过，-1则是不需要审核处理
    private SingleButtonDialog singleBtnDialog;
    private Custom2btnDialog twoBtnDialog;
    /**
     * Set in loadUserInfo from admin_need_vip == 1. It selects which of the two rule sets
     * updateTipsStatus applies.
     */
    private Boolean adminNeedVip;//星球是否要开通特权
    /**
     * In the VIP rule set, a true value gives full view before the own-profile check is reached.
     */
    private Boolean isMeetVip;//该人是否是VIP
    /**
     * Real photos only, in the form PhotoSeeAndSaveActivity takes. loadUserInfo appends to it
     * without clearing it, which is why onEvent clears it before a reload.
     */
    private ArrayList<AttachesEntity> attaches;
    private int reservedInt1;
    private int reservedInt2;
    private boolean reservedFlag;
    /**
     * Per-field visibility flags taken from list_visible. A 0 hides the matching detail row, and
     * the constellation row shows only when its flag is 1. When it is null, each row depends only
     * on whether its value is empty.
     */
    private MakeFriendsData.UserInfoStatus userInfoStatus;
    private LikerAdapter likerAdapter;
    /**
     * Created empty in initViews together with likerAdapter. messageHandler refreshes the adapter.
     */
    private List<MakeFriendsData.Liker> likers;
    /**
     * Parallel to labelColors: tag i uses index i % 4 of both arrays. For example, the fifth tag
     * (i = 4) reuses the first drawable and color pair.
     */
    private static final int[] labelDrawables = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff, R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    private static final int[] labelColors = {R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};

    /**
     * The uid travels in the arguments Bundle, so it is kept when the fragment is recreated.
     * onCreate reads it back under the same "uid" key.
     */
    public static DataListFragment newInstance(int uid) {
        DataListFragment fragment = new DataListFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }

    /**
     * Overrides the base loading hook. It shows the loading view, then initViews builds the
     * adapters and dialogs and starts the first request.
     */
    @Override
    public void loadData() {
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        initViews();
    }

    @Override
    public void onSkinChanged(Module module) {

    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * Starts the wave animation first, then replaces any earlier player and prepares the clip
     * asynchronously. Playback begins in onPrepared, and the completion listener releases the
     * player and restores the static icon. An IOException from setDataSource is only printed, and
     * the listeners are still attached.
     */
    private void playAudio() {
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        audioAnim = (AnimationDrawable) btn_play_anim.getBackground();
        audioAnim.start();

        // Releasing the old instance before assigning a new one keeps at most one player alive,
        // including when a tap arrives while an earlier clip is still preparing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(context, Uri.parse(makeFriendsData.getAudio().getUrl()));
            // prepareAsync returns at once and the prepared callback is delivered later, so
            // listeners registered after this call still receive it.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // Guards against the field having been cleared by completion, onPause or onDestroy
                // before this callback runs.
                if (mediaPlayer != null) {
                    mediaPlayer.start();

                }
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                // Clearing the field matters because onClick checks isPlaying only on a non-null
                // player, so the next tap builds a fresh one through playAudio.
                mediaPlayer = null;

                if (audioAnim != null) {
                    audioAnim.stop();
                }
                if (btn_play_anim != null) {
                    btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
                }
            }
        });
    }

    @Override
    public View getScrollableView() {
        return svRoot;
    }

    /**
     * As with View.canScrollVertically, a negative direction asks about scrolling up and a
     * positive one about scrolling down.
     */
    @Override
    public boolean canScroll(int direction) {
        return svRoot.canScrollVertically(direction);
    }

    /**
     * The bar starts at 78dp and grows 2dp for each unit above 1, and it stops growing from 60 on.
     * For example, 10 gives 78 + 9 × 2 = 96dp, 60 or more gives 78 + 60 × 2 = 198dp, and 0 gives
     * 76dp.
     */
    private void updateVoiceBarWidth(int childCount) {
        RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        llParams.width = childCount < 60 ? DensityUtil.dp2px(context, 78) + (childCount - 1) * DensityUtil.dp2px(context, 2) : DensityUtil.dp2px(context, 78) + DensityUtil.dp2px(context, 2) * (60);
        ll_yuyintiao.setLayoutParams(llParams);
    }

    /**
     * Set after the request is enqueued, but it only reacts to taps, so each tap sees whatever
     * flags the latest response has stored.
     */
    private void initPhotoClickListener() {
        photoAdapter.setOnItemClickListener(new HorizontalPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                handlePhotoClick(position);

            }
        });
    }

    /**
     * Recomputes the gate first so that the decision uses the current login state. Position 0
     * always opens the viewer. Any other position, including -1 from tv_more, first passes the
     * review gate and then the tipsStatus switch.
     */
    private void handlePhotoClick(int position) {
        updateTipsStatus();
        if (position == 0) {
            ArrayList<AttachesEntity> attachesEntities = new ArrayList<>();
            // With full access (3), the viewer gets every attach and opens at index 0. Otherwise
            // only the first real photo is passed.
            if (maskStatus != 3) {
                attachesEntities.add(attaches.get(0));
            } else {
                attachesEntities.addAll(attaches);
            }

            Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", attachesEntities);
            intent.putExtra("position", position);
            context.startActivity(intent);
        } else {
            // The review gate applies only to a blurred profile when the viewer's own review state
            // is known. Status 2 offers to edit the profile, 0 shows a wait notice, and 1 falls
            // through to the switch.
            if (maskStatus == 1 && reviewStatusMe != -1) {
                if (reviewStatusMe == 2) {
                    twoBtnDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                    twoBtnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoBtnDialog.dismiss();
                        }
                    });
                    twoBtnDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoBtnDialog.dismiss();
                            // When AppConfigManager reports getIsEnterprise() == 1, a toast
                            // replaces the launch of the profile editor. The complete-profile
                            // dialog below does the same.
                            if (AppConfigManager.getInstance().getIsEnterprise() == 1) {
                                Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), 1).show();
                            } else {
                                Intent intent = new Intent(context, EditPersonInfoActivity.class);
                                // The extra type 2 is sent only from this rejected-review path.
                                // The complete-profile case opens the editor without any extra.
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }
                        }
                    });
                    return;
                } else if (reviewStatusMe == 0) {
                    singleBtnDialog.setContentText("资料审核中，请耐心等待").setConfirmText("确定");
                    singleBtnDialog.show();
                    singleBtnDialog.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            singleBtnDialog.dismiss();
                        }
                    });
                    return;
                }
            }
            // Maps each code from updateTipsStatus to an action. Code 0 opens the viewer on all
            // attaches at the tapped position, while 5 and unmatched values such as -1 do nothing.
            switch (tipsStatus) {
                case 0:
                    Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
                    intent.putExtra("photo_list", attaches);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    break;
                case 1://隐私弹窗
                    singleBtnDialog.setContentText("对不起，该用户设置了隐私").setConfirmText("知道了");
                    singleBtnDialog.show();
                    singleBtnDialog.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            singleBtnDialog.dismiss();
                        }
                    });
                    break;
                case 2://好友弹窗
                    singleBtnDialog.setContentText("对不起，该用户设置了仅好友查看，需要相互关注哦").setConfirmText("知道了");
                    singleBtnDialog.show();
                    singleBtnDialog.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            singleBtnDialog.dismiss();
                        }
                    });

                    break;
                case 3://完善资料弹窗
                    twoBtnDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                    twoBtnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoBtnDialog.dismiss();
                        }
                    });
                    twoBtnDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoBtnDialog.dismiss();
                            if (AppConfigManager.getInstance().getIsEnterprise() == 1) {
                                Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), 1).show();
                            } else {
                                Intent intent = new Intent(context, EditPersonInfoActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                case 4://未登录
                    twoBtnDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                    twoBtnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoBtnDialog.dismiss();
                        }
                    });
                    twoBtnDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoBtnDialog.dismiss();
                            // Opens the login screen by class name string instead of by a class
                            // literal.
                            Intent intent = new Intent().setClassName(context, "com.pelmevex.app268747.activity.LoginActivity");
                            startActivity(intent);
                        }
                    });
                    break;
                case 5://资料封号
                    break;
                case 6://开通会员弹窗
                    twoBtnDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                    twoBtnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoBtnDialog.dismiss();
                        }
                    });
                    twoBtnDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoBtnDialog.dismiss();
                            Intent intent = new Intent(context, PayForMakeFriendsActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Rules are checked top to bottom and the first match returns, so their order sets priority. A
     * path that matches no rule leaves maskStatus and tipsStatus at their earlier values. For
     * example, in the non-VIP set: logged in, joinStatus 1, joinStatusMe 1, another user's
     * profile, reviewStatusMe 1, isFriend 0 and privacyStatus 0 passes every earlier test and ends
     * at maskStatus 3, tipsStatus 0.
     */
    private void updateTipsStatus() {
        //根据加入、好友、隐私和审核状态计算资料遮挡程度和弹窗类型
        if (!adminNeedVip) {//如果星球不需要开通特权
            if (UserManager.getInstance().isLogin()) {
                // A join status of 0 or 2 marks the profile as closed (5) unless the viewer's
                // joinStatusMe is 2. maskStatus is left unchanged here.
                if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                    tipsStatus = 5;
                    return;
                }
                // Once past the check above, a joinStatusMe of 0 or 2 means the viewer must
                // complete their own profile first.
                if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatus = 3;
                    return;
                }
                // Another user's profile seen while the viewer's review is pending (0) or rejected
                // (2) is blurred with tipsStatus untouched. handlePhotoClick then shows the review
                // dialogs because maskStatus is 1.
                if (myUid != uid && (reviewStatusMe == 0 || reviewStatusMe == 2)) {
                    maskStatus = 1;
                    return;
                }
                if (myUid == uid) {
                    maskStatus = 3;
                    tipsStatus = 0;
                    return;
                }

                // Any remaining case with joinStatus 0 or 2, or with isFriend 2, is blurred and
                // treated as closed.
                if (joinStatus == 0 || joinStatus == 2 || isFriend == 2) {
                    maskStatus = 1;
                    tipsStatus = 5;
                    return;
                }
                if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 2) {//同意申请且隐私
                    maskStatus = 1;
                    tipsStatus = 1;
                    return;
                }

                if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 0) {//同意申请且仅好友且不互相好友
                    maskStatus = 1;
                    tipsStatus = 2;
                    return;
                }

                if ((joinStatusMe == 1 || joinStatusMe == 2) && (joinStatus == 1 && privacyStatus == 0)) {//同意申请且公开
                    maskStatus = 3;
                    tipsStatus = 0;
                    return;
                }

                if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 1) {//同意申请且仅好友相互好友
                    maskStatus = 3;
                    tipsStatus = 0;
                    return;
                }

                if (joinStatusMe == 0 || joinStatusMe == 2) {//被拒绝
                    maskStatus = 2;
                    tipsStatus = 3;
                    return;
                }
            } else {
                // A logged-out viewer gets the closed code for joinStatus 2 and the login prompt
                // otherwise. Resetting reviewStatusMe keeps the review gate in handlePhotoClick
                // from showing instead of that prompt.
                if (joinStatus == 2) {
                    tipsStatus = 5;
                    return;
                }
                maskStatus = 1;
                tipsStatus = 4;
                reviewStatusMe = -1;
            }
        } else {
            // The VIP rule set runs the same two join checks first. Then isMeetVip true or the
            // viewer's own profile gives full view, and everyone else gets maskStatus 1 with the
            // upgrade dialog (6).
            if (UserManager.getInstance().isLogin()) {
                if ((joinStatus == 2 || joinStatus == 0) && joinStatusMe != 2) {
                    tipsStatus = 5;
                    return;
                }
                if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatus = 3;
                    return;
                }
                if (isMeetVip) {
                    maskStatus = 3;
                    tipsStatus = 0;
                    return;
                }
                if (myUid == uid) {
                    maskStatus = 3;
                    tipsStatus = 0;
                    return;
                }
                maskStatus = 1;
                tipsStatus = 6;
            } else {
                // Unlike the non-VIP rule set, this logged-out path does not reset reviewStatusMe.
                if (joinStatus == 2) {
                    tipsStatus = 5;
                    return;
                }
                maskStatus = 1;
                tipsStatus = 4;
            }
        }
    }

    /**
     * Everything that the response callback touches (attaches, photoInfos, both adapters and both
     * dialogs) is created here before the request starts. The photo strip uses a horizontal
     * LinearLayoutManager.
     */
    private void initViews() {
        attaches = new ArrayList<>();
        singleBtnDialog = SingleButtonDialog.create(context);
        twoBtnDialog = new Custom2btnDialog(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(linearLayoutManager);
        photoInfos = new ArrayList<>();
        photoAdapter = new HorizontalPhotoAdapter(context, photoInfos);
        rv_jiaoyou_photo.setAdapter(photoAdapter);

        likers = new ArrayList<>();
        likerAdapter = new LikerAdapter(context, likers);

        loadUserInfo();
        initPhotoClickListener();
    }

    /**
     * On success, the status flags are copied into fields and the gate is recomputed. The page is
     * then rebuilt in this order: info visibility, photos, declaration, voice, tags, basic info,
     * detail rows and the distance event.
     */
    private void loadUserInfo() {
        // Only ret 0 with non-null data updates the page. Other return codes are delivered to
        // onOtherRet, which only dismisses the loading view.
        ApiClient.getInstance().create(MakeFriendsApi.class).getMakeFriendsInfo(uid).enqueue(new JsonCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onSuc(BaseEntity<MakeFriendsData> entity) {
                // The loading view is dismissed before any check, so it also disappears when ret
                // is 0 but data is null.
                loadingView.dismissLoadingView();
                if (entity.getRet() == 0) {
                    makeFriendsData = entity.getData();
                    if (makeFriendsData != null) {
                        userInfoStatus = makeFriendsData.getList_visible();
                        joinStatus = makeFriendsData.getJoin_status();
                        joinStatusMe = makeFriendsData.getJoin_status_me();

                        isFriend = makeFriendsData.getIs_friend();
                        privacyStatus = makeFriendsData.getPrivacy_status();
                        reviewStatusMe = makeFriendsData.getReview_status_me();
                        // Posted on the application bus as soon as the viewer's review state is
                        // known.
                        MyApplication.getBus().post(new ReviewStatusEvent(reviewStatusMe));
                        if (makeFriendsData.getAdmin_need_vip() == 1) {
                            adminNeedVip = true;
                        } else {
                            adminNeedVip = false;
                        }

                        if (makeFriendsData.getIs_meet_vip() == 1) {
                            isMeetVip = true;
                        } else {
                            isMeetVip = false;
                        }
                        // Must run after every flag above has been assigned, because all the code
                        // below reads maskStatus and tipsStatus.
                        updateTipsStatus();
                        // The info section hides under the same conditions that updateTipsStatus
                        // treats as closed, whether or not the viewer is logged in.
                        if (isFriend == 2 || joinStatus == 2 || joinStatus == 0) {
                            ll_jiaoyou_info.setVisibility(View.GONE);
                            div_jiaoyou_info.setVisibility(View.GONE);
                        } else {
                            ll_jiaoyou_info.setVisibility(View.VISIBLE);
                            div_jiaoyou_info.setVisibility(View.VISIBLE);
                        }

                        // photoInfos is cleared on every response, while attaches is cleared only
                        // by onEvent.
                        if (photoInfos != null) {
                            photoInfos.clear();
                        }
                        // A closed profile hides every optional section: photos, declaration,
                        // voice and tags.
                        if (tipsStatus == 5) {//封号处理
                            ll_jiaoyou_photo.setVisibility(View.GONE);
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            ll_tags.setVisibility(View.GONE);
                        } else if (tipsStatus == 6) {//开通会员查看的处理
                            List<PhotoInfoEntity> photo_list = makeFriendsData.getPhotos();
                            if (photo_list != null && photo_list.size() != 0) {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");
                                for (int i = 0; i < photo_list.size(); i++) {
                                    AttachesEntity attachesEntity = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = photo_list.get(i);

                                    // Each photo carries the current mask level so the adapter can
                                    // blur it per cell.
                                    photoInfoEntity.setMaskStatus(maskStatus);

                                    attachesEntity.setUrl(photoInfoEntity.getUrl());
                                    attachesEntity.setBig_url(photoInfoEntity.getBig_url());
                                    attachesEntity.setWidth(photoInfoEntity.getWidth());
                                    attachesEntity.setHeight(photoInfoEntity.getHeight());
                                    attachesEntity.setVideo_url(photoInfoEntity.getVideo_url());
                                    attaches.add(attachesEntity);
                                }
                                photoInfos.addAll(photo_list);
                                // Placeholders fill the strip up to photos_num. For example,
                                // photos_num 9 with 3 returned photos adds 6 blank entries, giving
                                // 9 cells while attaches still holds 3. An exception during
                                // padding is swallowed, and the strip keeps what was added.
                                try {
                                    if (makeFriendsData.getPhotos_num() > photo_list.size()) {
                                        for (int j = 0; j < makeFriendsData.getPhotos_num() - photo_list.size(); j++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            photoInfos.add(photoInfoEntity);
                                        }
                                    }
                                } catch (Exception e) {

                                }
                                photoAdapter.notifyDataSetChanged();
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            }
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            tv_more.setVisibility(View.VISIBLE);
                            ll_tags.setVisibility(View.GONE);
                        } else {
                            // Same photo handling as the upgrade branch, followed by the
                            // declaration, voice clip and tags, which appear only when they have
                            // content.
                            List<PhotoInfoEntity> photo_list = makeFriendsData.getPhotos();
                            if (photo_list != null && photo_list.size() != 0) {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");
                                for (int i = 0; i < photo_list.size(); i++) {
                                    AttachesEntity attachesEntity = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = photo_list.get(i);

                                    photoInfoEntity.setMaskStatus(maskStatus);

                                    attachesEntity.setUrl(photoInfoEntity.getUrl());
                                    attachesEntity.setBig_url(photoInfoEntity.getBig_url());
                                    attachesEntity.setWidth(photoInfoEntity.getWidth());
                                    attachesEntity.setHeight(photoInfoEntity.getHeight());
                                    attachesEntity.setVideo_url(photoInfoEntity.getVideo_url());
                                    attaches.add(attachesEntity);
                                }
                                photoInfos.addAll(photo_list);
                                try {
                                    if (makeFriendsData.getPhotos_num() > photo_list.size()) {
                                        for (int j = 0; j < makeFriendsData.getPhotos_num() - photo_list.size(); j++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            photoInfos.add(photoInfoEntity);
                                        }
                                    }
                                } catch (Exception e) {

                                }
                                photoAdapter.notifyDataSetChanged();
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            }
                            if (StringUtils.isEmpty(makeFriendsData.getDeclaration())) {
                                tv_declaration.setVisibility(View.GONE);
                                rl_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou2.setVisibility(View.GONE);
                            } else {
                                tv_declaration.setVisibility(View.VISIBLE);
                                rl_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou2.setVisibility(View.VISIBLE);
                                tv_declaration.setText(makeFriendsData.getDeclaration());
                            }

                            AudioInfoEntity audioInfoEntity = makeFriendsData.getAudio();
                            // The attach_time value is shown followed by two single quotes and
                            // also sets the bar width through updateVoiceBarWidth.
                            if (StringUtils.isEmpty(audioInfoEntity.getUrl())) {
                                ll_yuyintiao.setVisibility(View.GONE);
                                rl_yuyin.setVisibility(View.GONE);
                                div_yuyin.setVisibility(View.GONE);
                            } else {
                                ll_yuyintiao.setVisibility(View.VISIBLE);
                                rl_yuyin.setVisibility(View.VISIBLE);
                                div_yuyin.setVisibility(View.VISIBLE);
                                tv_yuyin_time.setText(audioInfoEntity.getAttach_time() + "''");
                                updateVoiceBarWidth(audioInfoEntity.getAttach_time());
                            }

                            if (makeFriendsData.getTags() != null && makeFriendsData.getTags().size() > 0) {
                                ll_tags.setVisibility(View.VISIBLE);
                                // Colors are assigned on the tag objects before setLabels. For
                                // example, six tags use palette indexes 0, 1, 2, 3, 0, 1.
                                for (int i = 0; i < makeFriendsData.getTags().size(); i++) {
                                    TagsData tagsData = makeFriendsData.getTags().get(i);
                                    tagsData.setTextColor(labelColors[i % 4]);
                                    tagsData.setBackground(labelDrawables[i % 4]);
                                }
                                lbl_label.setLabels(makeFriendsData.getTags(), false);
                            } else {
                                ll_tags.setVisibility(View.GONE);
                            }
                        }
                        MakeFriendsData.UserInfo userInfo = makeFriendsData.getList();

                        if (userInfo != null) {
                            tv_gender.setText(makeFriendsData.getList().getGender());
                            // An age string exactly equal to "0岁" hides the age row and its
                            // divider.
                            if ("0岁".equals(makeFriendsData.getList().getAge())) {
                                ll_age.setVisibility(View.GONE);
                                div_jiaoyou_age.setVisibility(View.GONE);
                            } else {
                                ll_age.setVisibility(View.VISIBLE);
                                div_jiaoyou_age.setVisibility(View.VISIBLE);
                                tv_age.setText(makeFriendsData.getList().getAge());
                            }

                            tv_constellation.setText(makeFriendsData.getList().getConstellation());

                            // tv_more is hidden when the profile is closed or joinStatus is 0 or
                            // 2. In every other case it keeps whatever visibility the branches
                            // above gave it.
                            if (tipsStatus == 5 || joinStatus == 2 || joinStatus == 0) {
                                tv_more.setVisibility(View.GONE);
                            }

                            if (userInfoStatus != null) {
                                if (userInfoStatus.getConstellation() == 1) {
                                    rl_constellation.setVisibility(View.VISIBLE);
                                } else {
                                    rl_constellation.setVisibility(View.GONE);
                                }
                            }

                            // Only full access inflates the detail rows, and showUserInfoDetails
                            // also hides tv_more.
                            if (maskStatus == 3) {
                                showUserInfoDetails(userInfo);
                            }

                        }

                        String distance = makeFriendsData.getDistance();
                        // A non-empty distance is posted as a NearbyEvent of type 3.
                        if (!StringUtils.isEmpty(distance)) {
                            NearbyEvent nearbyEvent = new NearbyEvent();
                            nearbyEvent.setType(3);
                            nearbyEvent.setDistance(distance);
                            MyApplication.getBus().post(nearbyEvent);
                        }
                    }
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<MakeFriendsData>> call, Throwable t, int code) {
                loadingView.showFailed(code);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadingView.showLoading(false);
                        loadUserInfo();
                    }
                });

            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> data, int ret) {
                loadingView.dismissLoadingView();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 展示用户详细资料
     *
     * @param userInfo
     */
    private void showUserInfoDetails(MakeFriendsData.UserInfo userInfo) {
        tv_more.setVisibility(View.GONE);
        try {
            View view = vs_info.inflate();
            RelativeLayout rl_stature = view.findViewById(R.id.rl_stature);
            TextView tv_stature = view.findViewById(R.id.tv_stature);
            if (StringUtils.isEmpty(userInfo.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(userInfo.getHeight());
            }

            RelativeLayout rl_weight = view.findViewById(R.id.rl_weight);
            TextView tv_weight = view.findViewById(R.id.tv_weight);
            if (StringUtils.isEmpty(userInfo.getWeight()) || (userInfoStatus != null && (userInfoStatus.getWeight() == 0))) {
                rl_weight.setVisibility(View.GONE);
            } else {
                rl_weight.setVisibility(View.VISIBLE);
                tv_weight.setText(userInfo.getWeight());
            }

            RelativeLayout rl_education = view.findViewById(R.id.rl_education);
            TextView tv_education = view.findViewById(R.id.tv_education);
            if (StringUtils.isEmpty(userInfo.getEducation()) || (userInfoStatus != null && (userInfoStatus.getEducation() == 0))) {
                rl_education.setVisibility(View.GONE);
            } else {
                rl_education.setVisibility(View.VISIBLE);
                tv_education.setText(userInfo.getEducation());
            }

            RelativeLayout rl_profession = view.findViewById(R.id.rl_profession);
            TextView tv_profession = view.findViewById(R.id.tv_profession);
            if (StringUtils.isEmpty(userInfo.getJob()) || (userInfoStatus != null && (userInfoStatus.getJob() == 0))) {
                rl_profession.setVisibility(View.GONE);
            } else {
                rl_profession.setVisibility(View.VISIBLE);
                tv_profession.setText(userInfo.getJob());
            }

            RelativeLayout rl_income = view.findViewById(R.id.rl_income);
            TextView tv_income = view.findViewById(R.id.tv_income);
            if (StringUtils.isEmpty(userInfo.getIncome()) || (userInfoStatus != null && (userInfoStatus.getIncome() == 0))) {
                rl_income.setVisibility(View.GONE);
            } else {
                rl_income.setVisibility(View.VISIBLE);
                tv_income.setText(userInfo.getIncome());
            }

            RelativeLayout rl_addr = view.findViewById(R.id.rl_addr);
            TextView tv_addr = view.findViewById(R.id.tv_addr);
            if (StringUtils.isEmpty(userInfo.getHouse()) || (userInfoStatus != null && (userInfoStatus.getHouse() == 0))) {
                rl_addr.setVisibility(View.GONE);
            } else {
                rl_addr.setVisibility(View.VISIBLE);
                tv_addr.setText(userInfo.getHouse());
            }

            RelativeLayout rl_car = view.findViewById(R.id.rl_car);
            TextView tv_car = view.findViewById(R.id.tv_car);
            if (StringUtils.isEmpty(userInfo.getCar()) || (userInfoStatus != null && (userInfoStatus.getCar() == 0))) {
                rl_car.setVisibility(View.GONE);
            } else {
                rl_car.setVisibility(View.VISIBLE);
                tv_car.setText(userInfo.getCar());
            }

            RelativeLayout rl_feeling = view.findViewById(R.id.rl_feeling);
            TextView tv_feeling = view.findViewById(R.id.tv_feeling);
            if (StringUtils.isEmpty(userInfo.getMarital_status()) || (userInfoStatus != null && (userInfoStatus.getMarital_status() == 0))) {
                rl_feeling.setVisibility(View.GONE);
            } else {
                rl_feeling.setVisibility(View.VISIBLE);
                tv_feeling.setText(userInfo.getMarital_status());
            }
        } catch (Exception e) {

        }

    }

    /**
     * Registers on the bus here and unregisters in onDestroy, so onEvent can receive RefreshEvent
     * for the whole lifetime of the fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getBus().register(this);
        myUid = UserManager.getInstance().getUid();
        Bundle bundle = getArguments();
        if (bundle != null) {
            uid = bundle.getInt("uid");
        }
    }

    /**
     * initData runs before the superclass's onActivityCreated.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        initData();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Stops the animation and releases the player in the same way as onPause. If onPause has
     * already done this, the null checks skip both steps.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioAnim != null) {
            audioAnim.stop();
            audioAnim = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MyApplication.getBus().unregister(this);
    }

    @OnClick({R.id.rl_photo, R.id.tv_more, R.id.ll_yuyintiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_yuyintiao://点击播放语音
                // A tap during playback only shows a toast. Otherwise, including while a clip is
                // still preparing, playAudio starts over with a new player.
                if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                    ToastUtil.show("正在播放");
                } else {
                    playAudio();
                }
                break;

            case R.id.rl_photo:
                // The gallery activity receives photoInfos with its placeholders plus the three
                // gate values, so it can apply the same rules.
                Intent intent = new Intent(context, MakeFriendPhotoActivity.class);
                intent.putExtra("PHOTO_DETAIL", photoInfos);
                intent.putExtra("MASK_STATUS", maskStatus);
                intent.putExtra("TIPS_STATUS", tipsStatus);
                intent.putExtra("review_status_me", reviewStatusMe);
                startActivity(intent);
                break;
            case R.id.tv_more:
                try {
                    // -1 is not 0, so this takes the gated path of handlePhotoClick. Any exception
                    // from it is swallowed.
                    handlePhotoClick(-1);
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    public void onRetry() {

    }

    /**
     * 监听滚动位置
     */
    public class ScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int state) {

        }

        // 该方法在滚动过程中会一直调用
        // firstVisibleItem第一个可见项的索引
        // visibleItemCount可见项数
        // totalItemCount收条项数
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
        }
    }

    private void loadLikerList(int mPage) {
        // Requests page mPage of chooseFriend for this uid, with the other two arguments fixed at
        // 1 and 0. None of the callbacks changes likers.
        ApiClient.getInstance().create(PaiApi.class).chooseFriend(uid, 1, mPage, 0).enqueue(new JsonCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
            @Override
            public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> entity) {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> data, int ret) {

            }

        });
    }

    /**
     * 更新liker数据
     */
    private Handler messageHandler = new Handler() {
        // Overriding dispatchMessage bypasses any Runnable callback and handleMessage, so only
        // what == 1 acts. It refreshes the liker adapter and requests the page number stored under
        // "COUNT".
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle bundle = msg.getData();
                    likerAdapter.notifyDataSetChanged();
                    int count = bundle.getInt("COUNT");
                    loadLikerList(count);
                    break;
            }
        }
    };

    @Override
    public void onRefreshData() {

    }

    @Override
    public void onEmptyClick() {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioAnim != null) {
            audioAnim.stop();
            audioAnim = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Delivered through the bus registration made in onCreate. Clearing attaches first keeps the
     * reload from appending a second copy of the photos.
     */
    public void onEvent(RefreshEvent event) {
        if (attaches != null) {
            attaches.clear();
        }
        loadUserInfo();
    }
}
