/*
 * Runs the screen for writing or editing a forum post, entered through one of three static
 * launchers that each put a ForumPublishPageParmer into the intent. init picks a load path from
 * that parameter (fetch a page from the server, start an empty one, or parse a saved draft's
 * JSON), then fetches the PublishInitConfig of the target forum, stores it on the
 * ForumPublishDataManager singleton and calls updataUi. publishForumPageData is the single model
 * the methods share: click handlers and picker callbacks write into it and call updataUi to redraw
 * the header and bottom-bar icons, and a bus event swaps the target forum. Leaving goes through
 * checkInputPublishContent, which may save the page as a draft before finishForumPublishActivity
 * closes the screen, and onDestroy clears the config held by the singleton.
 */
package com.pelmevex.app268747.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app268747.MainTabActivity;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app268747.activity.My.SelectContactsActivity;
import com.pelmevex.app268747.activity.Pai.PaiPublishChoosePoiActivity;
import com.pelmevex.app268747.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.entity.MapAddressResultData;
import com.pelmevex.app268747.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app268747.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app268747.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app268747.newforum.entity.ForumPublicEnterFrom;
import com.pelmevex.app268747.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app268747.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app268747.newforum.widget.ExpressionView;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.SongEntity;
import com.wangjing.dbhelper.model.TypesBean;

import h.c.a.n.d1.PublishTargetEvent;
import lib.base.network.api.ForumApi;
import lib.data.api.event.callback.DataCallback;
import h.g0.a.h.DraftManager;
import h.g0.a.s.h.ApiSubscriber;
import h.g0.a.s.h.RxSchedulers;
import h.g0.a.s.h.SchedulerTransformer;
import lib.base.core.util.config.AppConfigManager;
import h.h0.a.m.KeyboardHelper;
import h.k0.c.j.UserManager;
import lib.common.net.ApiClient;
import h.k0.i.ContextProvider;
import lib.common.util.StringUtils;
import lib.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Holds one PublishForumPageData as the model of the post being edited; the setter helpers write
 * into it and then call updataUi, which redraws the header and bottom bar from it.
 */
public class NewForumPublishActivity extends BaseActivity {
    @BindView(R.id.rl_title_bar)
    public RelativeLayout rlTitleBar;
    @BindView(R.id.publish_forum_title)
    public TextView publishForumTitle;
    @BindView(R.id.tv_forum_preview)
    public TextView tv_forum_preview;
    @BindView(R.id.activity_publish)
    public RelativeLayout activityPublish;
    @BindView(R.id.tv_choose_address)
    public TextView tv_choose_address;
    @BindView(R.id.iv_delete_address)
    public ImageView iv_delete_address;
    @BindView(R.id.tv_choose_watch_limit)
    public TextView tv_choose_watch_limit;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_fengmian)
    public ImageView ivFengmian;
    @BindView(R.id.iv_zaiyao)
    public ImageView ivZaiyao;
    @BindView(R.id.iv_at)
    public ImageView ivAt;
    @BindView(R.id.iv_huati)
    public ImageView ivHuati;
    @BindView(R.id.iv_emoje)
    public ImageView ivEmoje;
    @BindView(R.id.iv_yingyue)
    public ImageView ivYingyue;
    @BindView(R.id.iv_dashang)
    public ImageView ivDashang;
    @BindView(R.id.expression_view)
    public ExpressionView expression_view;

    private ForumPublishAdapter adapter;
    /**
     * Set to publishForumPageData.items_data on each load; the adapter and the drag callback are
     * given this same list object, which checkInputPublishContent and insertIntoMyDraft also read
     * through items_data.
     */
    private List<ForumItemEntity> forumItemEntities;
    /**
     * Header views inflated by initHeardView; they stay null until the first updataUi builds the
     * adapter, so code touching them must run after a successful config load.
     */
    private View heardView;
    private EditText et_title;
    /**
     * Flips on each tap of the emoji button; the soft-keyboard listener in initView hides the
     * panel but leaves this flag as it was.
     */
    private boolean isShowExpression = false;
    private TextView zhifu_tip_message;
    /**
     * The whole post state (title, items, address, show_range, summary, music, cover and target
     * forum); it is serialized with fastjson into the draft and handed to the preview screen.
     */
    private PublishForumPageData publishForumPageData;
    private RelativeLayout topTip;
    private RecyclerView typeRecycleView;
    private View line;
    /**
     * Rebuilt on every updataUi call when the forum has types; its callback writes the picked type
     * id into target_sid.
     */
    public TypesBeanAdapter typesBeanAdapter;
    //草稿更新的时候需要记录draftId
    public Long draftId = -1l;

    /**
     * Read from the "pageParmer" extra in init; its forumPublishEnterFrom chooses the load path
     * and, on exit, whether the source draft is deleted.
     */
    private ForumPublishPageParmer pageParmer;

    private boolean isWebviewPublishForum = false;
    private boolean finishActiityByPublishBtn = false;


    /**
     * Binds views, registers on the app bus so onEvent receives PublishTargetEvent, then reads
     * pageParmer and starts the load path chosen by forumPublishEnterFrom. Each path ends by
     * storing the PublishInitConfig on ForumPublishDataManager and calling updataUi; the loading
     * view covers the screen until then and shows the status code on failure.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();
        Intent intent = getIntent();
        // Every navTo method below puts this extra; pageParmer is dereferenced on the next line,
        // so starting the activity without it fails there.
        pageParmer = (ForumPublishPageParmer) intent.getSerializableExtra("pageParmer");
        // Copied now because finishForumPublishActivity reads this field, not pageParmer.
        isGoToMain = pageParmer.isGoToMain;

        // Shown before any request; updataUi dismisses it, and the failure callbacks replace it
        // with a failure state.
        mLoadingView.showLoading(true);
        // Edit path: fetch the stored page for forumId first, then chain a second request for the
        // config of the forum that page targets, because target_fid is only known once the first
        // response arrives.
        if (ForumPublicEnterFrom.FROMEDIT == pageParmer.forumPublishEnterFrom) {
            ApiClient.getInstance().create(ForumApi.class).getPublishPage(0, pageParmer.forumId)
                    .compose(RxSchedulers.mainThread())
                    .flatMap(new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                        @Override
                        public Observable<PublishInitConfig> apply(PublishForumPageData data) throws Exception {
                            // Kept in the field so onSuccess, which only receives the config, can
                            // still reach the page data.
                            publishForumPageData = data;
                            ToastUtil.e("currentthread" + Thread.currentThread());
                            //先把这个接着获取出来吧
                            return ApiClient.getInstance().create(ForumApi.class).getPublishInitConfig(data.target_fid).compose(RxSchedulers.mainThread());
                        }
                    }).compose(SchedulerTransformer.ioThread())
                    .subscribe(new ApiSubscriber<PublishInitConfig>() {
                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onFail(Throwable e, int statusCode) {
                            mLoadingView.showFailed(statusCode);
                        }

                        @Override
                        public void onOtherRet(BaseEntity result, int statusCode) {
                            mLoadingView.showFailed(statusCode);
                        }

                        @Override
                        public void onSuccess(PublishInitConfig initConfig) {
                            // The config must be on the singleton before updataUi runs, since
                            // updataUi reads its show_range and publish_pay.
                            ForumPublishDataManager.getInstance().publishInitConfig = initConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            // forum_name and the type entity come from the config and overwrite
                            // what the page response carried.
                            publishForumPageData.forum_name = initConfig.forum_name;
                            publishForumPageData.themeTypeEntity = initConfig.forum_type;
                            updataUi();
                        }
                    });
        } else if (ForumPublicEnterFrom.FROMDEFAULT == pageParmer.forumPublishEnterFrom) {
            // New post: an empty page aimed at pageParmer.fid, seeded with a single type 7 item
            // that has an empty attaches list, the kind of item checkInputPublishContent and
            // insertIntoMyDraft look for.
            publishForumPageData = new PublishForumPageData();
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            ForumItemEntity bodyItem = new ForumItemEntity();
            bodyItem.setType(7);
            bodyItem.attaches = new ArrayList<>();
            // Added through forumItemEntities, which is the same list as items_data, so the page
            // data holds it too.
            forumItemEntities.add(bodyItem);
            ApiClient.getInstance().create(ForumApi.class).getPublishInitConfig(publishForumPageData.target_fid)
                    .compose(SchedulerTransformer.ioThread())
                    .compose(RxSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<PublishInitConfig>() {
                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onFail(Throwable e, int statusCode) {
                            mLoadingView.showFailed(statusCode);
                        }

                        @Override
                        public void onOtherRet(BaseEntity result, int statusCode) {
                            mLoadingView.showFailed(statusCode);
                        }

                        // Same completion steps as the edit path: store the config, take forum
                        // name and types from it, then draw.
                        @Override
                        public void onSuccess(PublishInitConfig initConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig = initConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = initConfig.forum_name;
                            publishForumPageData.themeTypeEntity = initConfig.forum_type;
                            updataUi();
                        }
                    });
        } else if (ForumPublicEnterFrom.FROMDRAFT == pageParmer.forumPublishEnterFrom) {
            // The draft stores the whole page state as JSON, which is written back by
            // insertIntoMyDraft. If the config request fails here, the loading view shows the
            // failure.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            // draftId stays -1 on the other two paths; here it carries the stored draft's id into
            // insertIntoMyDraft.
            draftId = pageParmer.myDraftEntity.getDraftId();
            ApiClient.getInstance().create(ForumApi.class).getPublishInitConfig(publishForumPageData.target_fid)
                    .compose(SchedulerTransformer.ioThread())
                    .compose(RxSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<PublishInitConfig>() {
                        @Override
                        public void onAfter() {

                        }

                        // Like the other two paths, a failure here calls showFailed.
                        @Override
                        public void onFail(Throwable e, int statusCode) {
                            mLoadingView.showFailed(statusCode);
                        }

                        @Override
                        public void onOtherRet(BaseEntity result, int statusCode) {
                            mLoadingView.showFailed(statusCode);
                        }

                        @Override
                        public void onSuccess(PublishInitConfig initConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig = initConfig;
                            // items_data parsed from the draft JSON becomes the list the adapter
                            // is built on.
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = initConfig.forum_name;
                            publishForumPageData.themeTypeEntity = initConfig.forum_type;
                            updataUi();
                        }
                    });
        }
    }


    @Override
    public void setAppTheme() {

    }

    /**
     * Runs before any data is loaded, so it only wires the emoji panel and the keyboard listener;
     * each picked Emojicon is handed to adapter.addEmojicon.
     */
    private void initView() {
        // Hidden until updataUi has a forum name to put in it.
        publishForumTitle.setVisibility(View.GONE);
        expression_view.initView(getSupportFragmentManager(), new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon data) {
                ToastUtil.e("" + data.getEmojiStr());
                adapter.addEmojicon(data);
            }
        });
        //添加软键盘显示和隐藏监听
        KeyboardHelper.addSoftInputListener(this, new KeyboardHelper.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // height is the keyboard height: any positive value means it opened, and the panel
                // is hidden so both are not on screen together; zero leaves the panel as it is.
                if (height > 0) {
                    //键盘弹出时隐藏表情面板
                    expression_view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Called after each load and after every setter helper; builds the adapter, header and drag
     * helper only on the first call and afterwards just notifies a data change, then redraws every
     * header and bottom-bar element from publishForumPageData and the config on
     * ForumPublishDataManager.
     */
    private void updataUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            // Inflating the header also fills et_title, zhifu_tip_message, typeRecycleView and
            // line, which the rest of this method uses.
            View view = initHeardView();
            adapter.addHeaderView(view);
            // The touch callback is given the same list object as the adapter.
            PostItemTouchCallback callback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        //权限名字展示
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            String chooseMoney = "";
            for (ShowRangeBean showRangeBean : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (showRangeBean.type.equals("3")) {
                    if (!StringUtils.isEmpty(showRangeBean.need_cash)) {
                        chooseMoney = "," + ConfigHelper.getAnonymous(mContext) + showRangeBean.need_cash;
                    }
                }
            }
            if (ForumPublishDataManager.getInstance().publishInitConfig != null && ForumPublishDataManager.getInstance().publishInitConfig.publish_pay != null) {
                zhifu_tip_message.setText(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName() + chooseMoney);
            }
        } else {
            // Other ranges: the text is set in both branches, but the tip is visible only when the
            // pay name is non-empty.
            if (ForumPublishDataManager.getInstance().publishInitConfig != null && !StringUtils.isEmpty(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName())) {
                zhifu_tip_message.setText(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName());
                zhifu_tip_message.setVisibility(View.VISIBLE);
            } else {
                zhifu_tip_message.setText(ForumPublishDataManager.getInstance().publishInitConfig.publish_pay.getForumPayName());
                zhifu_tip_message.setVisibility(View.GONE);
            }

        }

        publishForumTitle.setText(publishForumPageData.forum_name);
        // An empty address means no location is chosen, so the placeholder label is shown instead.
        if (StringUtils.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());

        //封面图标显示
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }
        //摘要的显示
        if (StringUtils.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }
        //music的显示
        if (StringUtils.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }

        // Setting the text fires the TextWatcher from initHeardView, which writes the same title
        // back into publishForumPageData.
        et_title.setText(publishForumPageData.title);
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            //类型模块显示
            line.setVisibility(View.VISIBLE);
            for (TypesBean typesBean : publishForumPageData.themeTypeEntity.getTypes()) {
                // Marks the type whose id equals target_sid before the adapter is built; if
                // target_sid matches no id, none is marked here.
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            // A new TypesBeanAdapter is created on every call, over the same types list.
            typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer data) {
                    publishForumPageData.target_sid = data;
                }
            });
            typeRecycleView.setAdapter(typesBeanAdapter);
        } else {
            line.setVisibility(View.GONE);
        }
        // Hint comes from app config: type 1 uses forum_title_hint, any other value
        // forum_title_hint_no.
        if (AppConfigManager.getInstance().getTitleHintType() == 1){
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        }else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }
    }

    /**
     * Inflates the list header and keeps its views in fields for updataUi; it is inflated with a
     * null parent, so the layout root's own layout params are not applied here.
     */
    private View initHeardView() {
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = (TextView) heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the title on every change, so draft saving, preview and the cover screen
                // all read the current text.
                publishForumPageData.title = s.toString();
            }
        });
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        return heardView;
    }

    //从哪个页面跳转进来
    public static void navToActivityFromDraft(Context context, NewDraftEntity newDraftEntity) {
        // All three launchers return without starting anything when FaceAuthLimitUtil reports a
        // limit for 0.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        // The draft entity travels inside pageParmer; init later parses its publish JSON and reads
        // its id.
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = ForumPublicEnterFrom.FROMDRAFT;
        pageParmer.myDraftEntity = newDraftEntity;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Edit entry: the id goes into forumId, which init passes to getPublishPage, whereas
     * navToActivityWithFid puts it into fid for a new post.
     */
    public static void navToActivityWithTid(Context context, int fid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = fid;
        pageParmer.forumPublishEnterFrom = ForumPublicEnterFrom.FROMEDIT;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * New-post entry: fid becomes the target forum of an empty page.
     */
    public static void navToActivityWithFid(Context context, int fid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = ForumPublicEnterFrom.FROMDEFAULT;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * Each case opens a picker or edits one field of publishForumPageData; the watch-limit, cover,
     * summary and music callbacks go through setter helpers that end in updataUi, while the
     * address callback updates its views directly.
     */
    @OnClick({R.id.publish_forum_title, R.id.tv_forum_preview, R.id.iv_delete_address, R.id.tv_choose_address, R.id.tv_choose_watch_limit, R.id.iv_fengmian, R.id.iv_zaiyao, R.id.iv_at, R.id.iv_huati, R.id.iv_emoje, R.id.iv_yingyue, R.id.iv_dashang, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish_forum_title:
                //点击跳到,选择板块
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;
            case R.id.tv_forum_preview:
                //预览
                if (publishForumPageData.judgeIsPublishEnable(2)){
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                }else {
                    showToast(publishForumPageData.unablePublishTip(2));
                }

                break;
            case R.id.iv_delete_address:
                //删除地址
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.tv_choose_address:
                //选择位置
                PaiPublishChoosePoiActivity.startWithCallBack(this, publishForumPageData.latitude, publishForumPageData.longitude, new DataCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        publishForumPageData.latitude = data.latitude;
                        publishForumPageData.longitude = data.lontitude;
                        tv_choose_address.setText(data.poi_name);
                        // The picker can return the placeholder label itself as poi_name; that
                        // counts as no address, so address is emptied while the coordinates from
                        // data are still stored.
                        if ("显示位置".equals(data.poi_name)) {
                            publishForumPageData.address = "";
                            iv_delete_address.setVisibility(View.GONE);
                        } else {
                            //表示已经选择了地址
                            publishForumPageData.address = data.poi_name;
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }
                        ToastUtil.e("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                    }
                });
                break;
            case R.id.tv_choose_watch_limit:
                //权限选择
                ChooseWatchLimitsActivity.navToActivity(this, publishForumPageData.show_range, value -> setShowRange(value));
                break;
            case R.id.iv_fengmian:
                //封面选择
                List<CommonAttachEntity> attaches = new ArrayList<>();
                for (ForumItemEntity forumItemEntity : forumItemEntities) {
                    if (forumItemEntity.attaches != null && forumItemEntity.attaches.size() != 0) {
                        attaches.addAll(forumItemEntity.attaches);
                    }
                }
                SetCoverActivity.navToActivity(mContext, attaches, publishForumPageData.title, (data, type) -> setCover(data, type));
                break;
            case R.id.iv_zaiyao:
                //摘要
                boolean haveZaiyao = StringUtils.isEmpty(publishForumPageData.summary);
                SummaryActivity.Instance.navToActivity(mContext, !haveZaiyao, publishForumPageData.summary, value -> setSummary(value));
                break;
            case R.id.iv_at:
                // Keyboard is closed before leaving for the contact picker.
                hideKeyboard();
                SelectContactsActivity.navToActivityFromForum(this, new DataCallback<ContactsDetailEntity>() {
                    @Override
                    public void getData(ContactsDetailEntity data) {
                        // The picked contact is only inserted once the adapter exists.
                        if (adapter != null) {
                            adapter.addAtPerson(data);
                        }
                    }
                });
                break;
            case R.id.iv_huati:
                //选择话题
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new DataCallback<InfoFlowTopicEntity>() {

                    @Override
                    public void getData(InfoFlowTopicEntity data) {
                        adapter.addTopic(data);
                    }
                });
                break;
            case R.id.iv_emoje:
                //表情
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_yingyue:
                //选择音乐
                boolean musicChoose = !StringUtils.isEmpty(publishForumPageData.music.url);
                ChooseMusicActivity.Instance.navToActivity(mContext, musicChoose, publishForumPageData.music, Position.FORUM, entity -> setMusic(entity));
                break;
            //点击取消,检查内容是不是都空
            case R.id.tv_cancel:
                // Routed through onBackPressed so cancel and back share the draft prompt.
                onBackPressed();
                break;
        }
    }

    /**
     * Only the file url is copied from the song; updataUi then picks the music icon from whether
     * that url is empty.
     */
    private void setMusic(SongEntity entity) {
        this.publishForumPageData.music.url = entity.getFileUrl();
        updataUi();
    }

    private void setSummary(String value) {
        this.publishForumPageData.summary = value;
        updataUi();
    }

    /**
     * Replaces the page-level attaches with the chosen list and stores type as show_type; any type
     * other than -1 shows the selected cover icon.
     */
    private void setCover(List<CommonAttachEntity> value, int type) {
        this.publishForumPageData.attaches = value;
        this.publishForumPageData.show_type = type;
        updataUi();
    }

    /**
     * Sets the label directly, then updataUi also refreshes the pay tip that depends on
     * show_range.
     */
    private void setShowRange(String value) {
        this.publishForumPageData.show_range = value;
        tv_choose_watch_limit.setText(this.publishForumPageData.getShow_range_Name());
        updataUi();
    }

    /**
     * Kept so finishForumPublishActivity can dismiss it before finishing.
     */
    private Custom2btnDialog dialog;

    /**
     * Does not call super; the screen closes only through finishForumPublishActivity or the finish
     * fallback in checkInputPublishContent.
     */
    @Override
    public void onBackPressed() {
        checkInputPublishContent();
    }

    /**
     * Forwards every result to the adapter once it exists; results arriving before the first
     * updataUi reach only super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (adapter != null) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The config sits on a singleton, so clearing it here keeps a later publish screen from
     * reading this forum's config.
     */
    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        //页面销毁的时候把save参数清除
        ForumPublishDataManager.getInstance().publishInitConfig = null;
        super.onDestroy();
    }


    /**
     * Switches target_fid, name and types, resets show_range to "0", then reloads the config for
     * the new forum and redraws. Failures of that request have empty handlers, so the singleton
     * keeps the previous config. A non-numeric forum id makes Integer.valueOf throw before any
     * field changes, and the catch leaves the page as it was.
     */
    public void onEvent(PublishTargetEvent nationalEvent) {
        try {
            //更改帖子板块,需要更改
            publishForumPageData.target_fid = Integer.valueOf(nationalEvent.getForumId());
            publishForumPageData.forum_name = nationalEvent.getForumName();
            publishForumPageData.themeTypeEntity = nationalEvent.getThemeTypeEntity();
            // Reset so the next updataUi takes the branch for ranges other than "3".
            publishForumPageData.show_range = "0";

            ApiClient.getInstance().create(ForumApi.class).getPublishInitConfig(publishForumPageData.target_fid)
                    .compose(SchedulerTransformer.ioThread())
                    .compose(RxSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<PublishInitConfig>() {
                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onFail(Throwable e, int statusCode) {
                        }

                        @Override
                        public void onOtherRet(BaseEntity result, int statusCode) {
                        }

                        @Override
                        public void onSuccess(PublishInitConfig initConfig) {
                            ForumPublishDataManager.getInstance().publishInitConfig = initConfig;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.themeTypeEntity = initConfig.forum_type;
                            publishForumPageData.forum_name = initConfig.forum_name;
                            updataUi();

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Common exit: dismisses the prompt, may open the main tab, removes the soft-input listener
     * added in initView, then finishes.
     */
    private void finishForumPublishActivity() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // isGoToMain comes with the page parameters. While this is the only activity, the main
        // tab opens first, so that closing this screen does not leave the app with no task.
        if (isGoToMain) {
            if(ContextProvider.getActivityCount() == 1){
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        KeyboardHelper.clearSoftInputListener(this);
        if (isWebviewPublishForum) {
        }
        finish();
    }

    /**
     * Filled from pageParmer in init; false until then.
     */
    private boolean isGoToMain = false;


    //正文有文字时询问是否保存草稿,否则直接退出
    private void checkInputPublishContent() {
        // Becomes true if any type 7 item has non-empty content or any item is not type 7; e.g. a
        // new post holding only its seeded body item with empty content exits without a prompt,
        // while content "a" prompts. The title is not part of this check.
        boolean dialogCanShow = false;
        // Any exception here, such as items_data being null, falls back to a plain finish() that
        // skips the dialog, the main-tab launch and the listener removal.
        try {
            for (ForumItemEntity itemEntity : publishForumPageData.items_data) {
                if (itemEntity.getItemType() == 7) {
                    if (!StringUtils.isEmpty(itemEntity.content)) {
                        dialogCanShow = true;
                    }
                }
                if (7 != itemEntity.getItemType()) {
                    dialogCanShow = true;
                }
            }
            if (dialogCanShow) {
                // A new dialog is created on each back press, replacing the field.
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //如果是草稿的发布,先删除草稿
                        if (pageParmer.forumPublishEnterFrom == ForumPublicEnterFrom.FROMDRAFT) {
                            // Both buttons delete the source draft first, so leaving a post opened
                            // from a draft either replaces that draft with a fresh save or removes
                            // it.
                            DraftManager.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        // draftId still holds the id of the draft deleted just above.
                        insertIntoMyDraft();
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (pageParmer.forumPublishEnterFrom == ForumPublicEnterFrom.FROMDRAFT) {
                            DraftManager.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishForumPublishActivity();
                    }
                });
            } else {
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            finish();
        }

    }

    /**
     * Draft list fields come from the first type 7 item only: its plain-text content and its first
     * attachment's type and url; other items survive only inside the full JSON of
     * publishForumPageData. With no type 7 item the fields keep "" and 0; that item's attaches
     * must be non-null.
     */
    private void insertIntoMyDraft() {
        String contentWithOutHtml = "";
        int firstAttachType = 0;
        String firstAttachUrl = "";
        for (ForumItemEntity itemEntity : publishForumPageData.items_data) {
            if (itemEntity.getItemType() == 7) {
                contentWithOutHtml = itemEntity.contentWithOutHtml;
                //先把第一个图片或者语音或者视频的url以及type保存起来了
                if (itemEntity.attaches.size() > 0) {
                    firstAttachType = itemEntity.attaches.get(0).getType();
                    firstAttachUrl = itemEntity.attaches.get(0).getUrl();
                }
                break;
            }
        }
        // The return value of insertDraft is only logged; target_fid is passed as a string and the
        // whole page as fastjson JSON.
        ToastUtil.e("插入返回的resultId" + DraftManager.insertDraft(draftId, publishForumPageData.target_id,
                String.valueOf(UserManager.getInstance().getUid()), publishForumPageData.title, contentWithOutHtml, 0,
                publishForumPageData.target_fid + "", publishForumPageData.forum_name, firstAttachType, firstAttachUrl, JSON.toJSONString(publishForumPageData), 2));
    }

    /**
     * Uses the recycler view's window token, so it hides the keyboard for whichever field in this
     * window holds it.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }
}
