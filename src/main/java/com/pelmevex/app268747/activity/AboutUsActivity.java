/*
 * Shows the About Us page through data binding. It fetches the about data from the server and
 * hands it to the view model, which the layout reads. A loading view is shown before the request
 * and dismissed in the request's onAfter, and the back view simply calls onBackPressed.
 */
package com.pelmevex.app268747.activity;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.databinding.BaseBindingActivity;
import com.pelmevex.app268747.entity.my.AboutUsEntity;
import com.binding.AboutUsViewModel;
import com.binding.ActivityAboutUsBinding;
import com.qianfanyun.base.entity.BaseEntity;

import app.api.InitApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;

import androidx.annotation.Nullable;

import retrofit2.Call;

public class AboutUsActivity extends BaseBindingActivity<ActivityAboutUsBinding, AboutUsViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    @Override
    public boolean closeSlideBack() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without a lifecycle owner, LiveData used in the binding expressions would not be
        // observed, and the views would not update when the view model changes.
        binding.setLifecycleOwner(this);
        mLoadingView.showLoading(true);
        binding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The request is sent after the loading view is shown, so the two are always paired. Only
        // onAfter removes the loading view again.
        ApiClient.getInstance().create(InitApi.class).getAbout().enqueue(new JsonCallback<BaseEntity<AboutUsEntity>>() {
            @Override
            public void onSuc(BaseEntity<AboutUsEntity> s) {
                // Only a successful reply reaches the view model. Other return codes and failures
                // leave it unchanged.
                viewModel.setAboutUsEntity(s.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<AboutUsEntity> o, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<AboutUsEntity>> call, Throwable t, int ret) {

            }

            @Override
            public void onAfter() {
                // Dismissal sits in onAfter rather than onSuc, so closing the loading view does
                // not depend on success.
                mLoadingView.dismissLoadingView();
            }
        });

    }
}
