/*
 * Loads the chat notice switches from the server and hands them to a SettingEMChatAdapter. During
 * the request the loading view shows. Success dismisses the loading view and adds the rows. A
 * server error code or a network failure shows the failed state with that code, and tapping it
 * runs the same request again.
 */
package com.pelmevex.app268747.activity.Setting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Setting.adapter.SettingEMChatAdapter;
import com.pelmevex.app268747.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.SettingEMChatEntity;

import lib.base.core.api.MakeFriendsApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import retrofit2.Call;

/**
 * The chat notice settings: the user's switches, from the server, one row each
 * (SettingEMChatAdapter, which saves a change at once).
 */
public class SettingEMChatActivity extends BaseActivity {

    /**
     * Created once in init; every load adds its rows to this adapter.
     */
    private SettingEMChatAdapter adapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_emchat);
        setSlideBack();
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SettingEMChatAdapter(this);
        recyclerView.setAdapter(adapter);
        // The first request is sent as soon as the views exist.
        load();
    }

    private void load() {
        // The loading view covers the screen until a callback answers.
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(MakeFriendsApi.class).getChatNotice().enqueue(new JsonCallback<BaseEntity<SettingEMChatEntity>>() {
            @Override
            public void onSuc(BaseEntity<SettingEMChatEntity> response) {
                mLoadingView.dismissLoadingView();
                // A success without data leaves the list empty, with the loading view already
                // gone.
                if (response.getData() != null) {
                    // addData appends rows. A load only runs again after a failure, and a failure
                    // added no rows, so rows are not doubled.
                    adapter.addData(response.getData().getData());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<SettingEMChatEntity> response, int ret) {
                // ret is the code in the server's reply, not an HTTP status.
                showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<SettingEMChatEntity>> call, Throwable t, int httpCode) {
                // Network failures show the HTTP code instead.
                showFailed(httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Both failure paths share this, so the retry tap is wired the same way whatever the code.
     */
    private void showFailed(int code) {
        mLoadingView.showFailed(true, code);
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
