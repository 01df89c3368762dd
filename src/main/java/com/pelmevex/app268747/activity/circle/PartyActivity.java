/*
 * Shows a paged list of party modules, filtered by the tribe, category and "me" values from the
 * launching URI's query. init binds the views, sets up the list, reads those parameters with
 * empty-string defaults, sets the title and loads the first page. getData sends the three filters
 * and the list's current page to CircleService.getPartyList and passes the result or the error
 * code to the list.
 */
package com.pelmevex.app268747.activity.circle;

import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.wedgit.QfPullRefreshRecycleView;
import com.qfui.titlebar.TitleBar;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import lib.app.data.api.CircleService;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import lib.common.util.StringUtils;

import java.util.List;

import retrofit2.Call;

public class PartyActivity extends BaseActivity {

    @BindView(R.id.top_view)
    public TitleBar topView;
    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView recyclerView;

    /**
     * Set only in init and used only for the title bar.
     */
    public String title;
    /**
     * init turns an absent value into "", so these three filters are never null when getData sends
     * them.
     */
    public String cateId;
    public String tribeId;
    public String meFlag;

    private void getData(){
        // The page number is sent as a string, so page 2 becomes "2".
        ApiClient.getInstance().create(CircleService.class).getPartyList(tribeId, cateId, meFlag, "" + recyclerView.getmPage()).enqueue(new JsonCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> moduleDataEntityBaseEntity) {
                // Only success dismisses the loading view shown in init. Failures leave it to the
                // list to react to the error code.
                mLoadingView.dismissLoadingView();
                recyclerView.onLoadSuccess(moduleDataEntityBaseEntity);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                recyclerView.onLoadFailed(errorCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> info, int errorCode) {
                recyclerView.onLoadFailed(errorCode);
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * The page argument is not used. getData reads the page from the list instead.
     */
    private void refresh(int page){
        getData();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_party);
        ButterKnife.bind(this);
        setSlideBack();
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }

        recyclerView
                .setLoadingView(mLoadingView).setEmptyTip("暂无内容", true)
                .setOnRefreshListener(page -> refresh(page))
                .setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
                    @Override
                    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity itemBeanEntity) {

                    }
                });

        // Gives the list its own background colour, set after the adapter is attached.
        recyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        Uri uri = getIntent().getData();

        // A missing query parameter becomes "". For example, ?cate_id=3 yields cateId "3", tribeId
        // "" and meFlag "".
        if (uri != null) {
            cateId = uri.getQueryParameter("cate_id");
            tribeId = uri.getQueryParameter("tribe_id");
            meFlag = uri.getQueryParameter("me");
            title = uri.getQueryParameter("title");
            if (cateId == null) {
                cateId = "";
            }
            if (tribeId == null) {
                tribeId = "";
            }
            if (meFlag == null) {
                meFlag = "";
            }

            // A missing or empty title falls back to the default title text.
            if (StringUtils.isEmpty(title)) {
                topView.setCenterTitle("精彩活动");
            } else {
                topView.setCenterTitle(title);
            }
        } else {
            // Without a URI, the filters and title get the same defaults as an empty query.
            cateId = "";
            tribeId = "";
            meFlag = "";
            topView.setCenterTitle("精彩活动");
        }

        // Filters are set before the first request, since getData reads them directly.
        mLoadingView.showLoading(true);
        getData();
    }

    @Override
    public void setAppTheme() {

    }
}
