/*
 * Shows the members of one activity as a paged pull-to-refresh list. naveToActivity puts the
 * activity id into the intent. init binds the views, sets up the list with a delegate adapter,
 * reads the id and requests the first page. getData asks CircleService.getActivityMembers for the
 * page the list reports and hands either the result or the error code back to the list. Refresh
 * and load-more both go through getData again.
 */
package com.pelmevex.app268747.activity.circle;

import android.content.Context;
import android.content.Intent;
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

import java.util.List;

import retrofit2.Call;

public class CircleMemberActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView recyclerView;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    /**
     * Read from the "activityId" extra in init. When the extra is absent it is -1, which is then
     * sent as "-1".
     */
    public int activityId;

    public static void naveToActivity(Context context, int activityId) {
        Intent intent = new Intent(context, CircleMemberActivity.class);
        intent.putExtra("activityId", activityId);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    private void getData(){
        // The page comes from recyclerView.getmPage(), not from the listener's argument, so the
        // list itself tracks which page to fetch next.
        ApiClient.getInstance().create(CircleService.class).getActivityMembers("" + activityId, recyclerView.getmPage()).enqueue(new JsonCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> moduleDataEntityBaseEntity) {
                // Only a successful response dismisses the loading view shown in init. Failures
                // and other return codes just pass their error code to the list.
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

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_circle_member);
        ButterKnife.bind(this);
        setSlideBack();
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A zero change duration makes item changes apply without the item animator's
            // crossfade.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }

        recyclerView
                .setLoadingView(mLoadingView).setOnRefreshListener(new QfPullRefreshRecycleView.OnRefreshListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                getData();
            }
        }).setAdapter(new BaseQfDelegateAdapter(this, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity itemBeanEntity) {

            }
        });

        // The id must be read before getData, because the request is built from activityId.
        mLoadingView.showLoading(true);
        activityId = getIntent().getIntExtra("activityId", -1);
        getData();
    }
}
