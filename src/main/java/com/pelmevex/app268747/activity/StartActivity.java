package com.pelmevex.app268747.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app268747.MainTabActivity;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.newforum.widget.FullAdWeight;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

import app.api.InitApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import retrofit2.Call;

/**
 * The launcher: shows the start-up ad that the server names, if any, then goes on to the main
 * screen, handing on the link it was started with. When the ad is tapped, the main screen starts
 * first and the ad's page opens over it, so leaving the page goes on to the main screen.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * Set by the first goOn. The network answer and both ad callbacks can each call goOn, and the
     * main screen must start only once.
     */
    private boolean goneOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ApiClient.getInstance().create(InitApi.class).getStartAd().enqueue(new JsonCallback<BaseEntity<List<ModuleItemEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<ModuleItemEntity>> response) {
                List<ModuleItemEntity> modules = response.getData();
                // No module, an empty list or a closing screen skips the ad. Only the first module
                // is shown.
                if (modules == null || modules.isEmpty() || isFinishing()) {
                    goOn();
                } else {
                    showAd(modules.get(0));
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<ModuleItemEntity>> response, int ret) {
                // A non-success answer or a network failure goes straight on, so start-up never
                // waits on the ad.
                goOn();
            }

            @Override
            public void onFail(Call<BaseEntity<List<ModuleItemEntity>>> call, Throwable t, int httpCode) {
                goOn();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showAd(ModuleItemEntity module) {
        FullAdWeight adView = new FullAdWeight(this);
        adView.setCallBack(new FullAdWeight.CallBack() {
            @Override
            public void next() {
                goOn();
            }

            @Override
            public void gotoWebView() {
                goOn();
            }
        });
        ((ViewGroup) findViewById(R.id.fl_start_ad)).addView(adView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adView.showAd(module);
    }

    private void goOn() {
        if (goneOn) {
            return;
        }
        goneOn = true;
        Intent intent = new Intent(this, MainTabActivity.class);
        // The link the app was opened with goes on to the main screen. It is null when there is
        // none.
        intent.setData(getIntent().getData());
        startActivity(intent);
        // Finished so that going back from the main screen does not return here.
        finish();
    }
}
