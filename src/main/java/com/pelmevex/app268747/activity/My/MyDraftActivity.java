/*
 * Lists the user's post drafts in three pager tabs and finishes publishing a forum draft,
 * including a paid step when the server asks for one. init sends a guest to the login screen and
 * stops; otherwise initView builds the tabs. uploadForum stores the page data and draft id in
 * fields, then sends the publish request. When the response carries an order id above zero, it
 * opens PayActivity, and the flow resumes only when a PayResultEvent with code 9000 reaches
 * onEvent on the app bus; otherwise it finishes at once. Both paths end in publishForumSuccess,
 * which opens the forum, deletes the draft and refreshes the first tab.
 */
package com.pelmevex.app268747.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Forum.ForumPlateActivity;
import com.pelmevex.app268747.activity.My.adapter.MyDraftPagerAdapter;
import com.pelmevex.app268747.activity.My.fragment.PublishFailDraftFragment;
import com.pelmevex.app268747.activity.My.fragment.PublishUploadingFragment;
import com.pelmevex.app268747.activity.My.fragment.WaitForPublishDraftFragment;
import com.pelmevex.app268747.activity.My.wallet.PayActivity;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app268747.wedgit.PagerSlidingTabStrip;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.UpdateDraftEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.Pai_PublishEntity;

import h.g0.a.e.ForumPublishApi;
import h.g0.a.h.DraftManager;
import lib.base.core.callback.JsonCallback;
import h.g0.a.t.StatisticsReporter;
import lib.common.db.DbManager;
import h.k0.c.j.UserManager;
import lib.common.net.ApiClient;
import h.k0.i.ContextProvider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyDraftActivity extends BaseActivity {
    private static String TAG = "MyDraftActivity";
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.tv_clean)
    public TextView tv_clean;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.tabLayout)
    public PagerSlidingTabStrip tabLayout;
    @BindView(R.id.view_page)
    public ViewPager view_page;

    /**
     * Order is fixed by initView: index 0 must stay the WaitForPublishDraftFragment, because
     * publishForumSuccess casts fragments.get(0) to that type. The list stays empty when init
     * redirects a guest.
     */
    public List<Fragment> fragments = new ArrayList<>();
    private MyDraftPagerAdapter pagerAdapter;

    public PublishForumPageData publishForumPageData;
    public ForumPublishResultData publishResult;

    public int tabIndex = 0;

    /**
     * -1 means the upload did not come from a saved draft, so publishForumSuccess skips the
     * delete.
     */
    public Long draftId = -1L;

    /**
     * Intent extra key read by initView to choose the starting tab.
     */
    public static final String TABINDEX = "tabIndex";

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        fragments.add(new WaitForPublishDraftFragment());
        fragments.add(new PublishUploadingFragment());
        fragments.add(new PublishFailDraftFragment());
        // A limit of 3 with three pages keeps every tab's fragment attached, so the instances held
        // in fragments stay the live ones the pager shows.
        view_page.setOffscreenPageLimit(3);
        pagerAdapter = new MyDraftPagerAdapter(getSupportFragmentManager(), fragments);
        view_page.setAdapter(pagerAdapter);
        tabLayout.setViewPager(view_page);
        // A missing extra falls back to 0, the first tab.
        tabIndex = getIntent().getIntExtra(TABINDEX, 0);
        view_page.setCurrentItem(tabIndex);
    }


    /**
     * Click targets are wired by MyDraftActivity_ViewBinding; rl_finish closes the screen.
     */
    @OnClick({R.id.rl_finish, R.id.tv_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_clean:
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_draft);
        ButterKnife.bind(this);
        // Registered before the login check, so a redirected guest still reaches the matching
        // unregister in onDestroy.
        MyApplication.getBus().register(this);
        setSlideBack();
        // The check runs before initView, so a guest never gets the pager or its fragments.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent().setClassName(mContext, "com.pelmevex.app268747.activity.LoginActivity"));
            finish();
            return;
        }
        initView();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * The page data and draft id go into fields because, when payment is needed,
     * publishForumSuccess runs later from onEvent, long after this method has returned.
     */
    public void uploadForum(final PublishForumPageData entity, Long draftId) {
        this.publishForumPageData = entity;
        this.draftId = draftId;
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("正在加载...");
        // Cancelling only hides the dialog; the request keeps running and its callback still
        // fires.
        progressDialog.setCancelable(true);
        progressDialog.show();
        ApiClient.getInstance().create(ForumPublishApi.class).publishForum(entity).enqueue(new JsonCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> resultDataBaseEntity) {
                // The publish is reported with the user id, target id and title before the result
                // is read.
                StatisticsReporter.getInstance().reportForumPublish(String.valueOf(UserManager.getInstance().getUid()), String.valueOf(entity.target_id), entity.title);
                publishResult = resultDataBaseEntity.getData();
                // An order id above zero means the post must be paid for: with order_id 42,
                // PayActivity opens with pay_info 42 and completion waits for the pay result; with
                // 0 the publish completes right here.
                if (resultDataBaseEntity.getData().order_id > 0) {
                    Intent intent = new Intent(getContextForIntent(MyDraftActivity.this), PayActivity.class);
                    intent.putExtra("pay_info", resultDataBaseEntity.getData().order_id);
                    getContextForStart(MyDraftActivity.this).startActivity(intent);
                } else {
                    callPublishForumSuccess(MyDraftActivity.this);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> resultDataBaseEntity, int returnC) {

            }

            @Override
            public void onAfter() {
                // onAfter runs after success or failure, so the dialog closes on every outcome.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Closes the publish editor, opens the target forum, removes the published draft and reloads
     * the waiting tab; it needs publishForumPageData already set by uploadForum.
     */
    private void publishForumSuccess() {
        ContextProvider.finishActivity(NewForumPublish2Activity.class);
        Intent goToForumPlate = new Intent(this.mContext, ForumPlateActivity.class);
        // REORDER_TO_FRONT brings an already open ForumPlateActivity forward instead of stacking a
        // second copy.
        goToForumPlate.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        goToForumPlate.putExtra("fid", "" + publishForumPageData.target_fid);
        goToForumPlate.putExtra("FNAME", "" + publishForumPageData.forum_name);
        // publishResult is set only once a publish response arrives; the new post id is then
        // written back into the page data.
        if (publishResult != null) {
            publishForumPageData.target_id = publishResult.id;
        }
        goToForumPlate.putExtra("isGoToMain", false);
        startActivity(goToForumPlate);
        // draftId is a Long compared with a long literal, so it is unboxed and compared by value.
        if (draftId != -1L) {
            DraftManager.deleteDraft(draftId);
        }
        // The guard is false when fragments was never filled; refreshing tab 0 drops the deleted
        // draft from its list.
        if (fragments.size() > 1) {
            WaitForPublishDraftFragment waitForPublishDraftFragment = (WaitForPublishDraftFragment) fragments.get(0);
            waitForPublishDraftFragment.refreshDrafts();
        }

    }

    /**
     * Deletes a draft and the rows tied to it. When the draft has a pid, the linked
     * Pai_PublishEntity is looked up first so its video row can be removed while the video id is
     * still readable; then that entity and its image path rows go. Last, the draft row and the
     * image rows whose Pid is the draft id are deleted.
     */
    public void deleteDateById(Long draftId) {
        MyDraftEntity draft = DraftManager.getDraft(draftId);
        if (draft.getPid() != null) {
            Pai_PublishEntity paiPublishEntity = DbManager.getInstance().getPaiPublishDao().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(draft.getPid())).unique();
            if (paiPublishEntity != null) {
                DbManager.getInstance().getPublishVideoDao().queryBuilder().where(PublishVideoEntityDao.Properties.Id.eq(paiPublishEntity.getVideo())).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
            DbManager.getInstance().getPaiPublishDao().queryBuilder().where(Pai_PublishEntityDao.Properties.Id.eq(draft.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
            DbManager.getInstance().getImagePathDao().queryBuilder().where(ImagePathEntityDao.Properties.PaiPublish.eq(draft.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        DbManager.getInstance().getMyDraftDao().delete(draft);
        DbManager.getInstance().getImageDao().queryBuilder().where(ImageEntityDao.Properties.Pid.eq(draft.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Once this screen has published a forum draft, a paid result (9000) counts as success here;
     * another result leaves the draft as it is.
     */
    public void onEvent(PayResultEvent event) {
        if (event == null || publishForumPageData == null || event.getResultCode() != 9000) return;
        publishForumSuccess();
    }

    /**
     * Both helpers return mContext; the upload callback uses them to build and launch the
     * PayActivity intent.
     */
    public static Context getContextForIntent(MyDraftActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForStart(MyDraftActivity activity) {
        return activity.mContext;
    }

    /**
     * Lets the upload callback run the private publishForumSuccess.
     */
    public static void callPublishForumSuccess(MyDraftActivity activity) {
        activity.publishForumSuccess();
    }

    public void onEvent(UpdateDraftEvent event){
    }
}
