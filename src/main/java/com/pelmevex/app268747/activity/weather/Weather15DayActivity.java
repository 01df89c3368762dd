/*
 * Shows a multi-day weather forecast for the city passed in the launching intent under
 * "city_name". init inflates the layout, binds weather15DayView, then starts the request in
 * getData. The inherited loading view covers the screen while the request runs. On success the
 * list is cut to at most 15 entries and handed to the view. On a network failure or a non-success
 * server return, a failed state is shown whose tap calls getData again.
 */
package com.pelmevex.app268747.activity.weather;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.util.ValueUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;

import lib.common.api.service.WeatherService;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import lib.common.util.StringUtils;

import java.util.List;

import retrofit2.Call;

/**
 * 15天天气预报页面
 */
public class Weather15DayActivity extends BaseActivity {

    /**
     * Assigned directly by the generated binding class, so it cannot be private.
     */
    @BindView(R.id.weather15DayView)
    public Weather15DayView weather15DayView;
    /**
     * Never null after init: a missing extra becomes an empty string before the request is built.
     */
    private String cityName;

    /**
     * Same effect as the back key, which finishes the activity.
     */
    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather15_day);
        // Must come after setContentView, because binding searches the inflated view tree for
        // weather15DayView and fails if it is absent.
        ButterKnife.bind(this);
        setSlideBack();

        cityName = getIntent().getStringExtra("city_name");
        if (StringUtils.isEmpty(cityName)) {
            cityName = "";
        }
        // Runs after binding, because the callbacks write to weather15DayView.
        getData();
    }

    @Override
    public void setAppTheme() {

    }

    private void getData() {
        mLoadingView.showLoading(false);
        // onSuc receives a successful body, onFail a transport or HTTP error, and onOtherRet a
        // response whose return code is not success.
        ApiClient.getInstance().create(WeatherService.class).getWeather15Day(cityName, ValueUtils.INSTANCE.getExtraParam()).enqueue(new JsonCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> data) {
                mLoadingView.dismissLoadingView();
                // show at most 15 days
                if (data.getData().size() > 15) {
                    // For 20 entries this passes indices 0 to 14, as a subList view over the
                    // original list.
                    weather15DayView.setData(data.getData().subList( 0, 15));
                } else {
                    weather15DayView.setData(data.getData());
                }

            }

            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable throwable, int httpCode) {
                mLoadingView.showFailed(false, httpCode);
                // The listener is set again on each failure; the retry restarts the loading state
                // in getData.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> data, int errCode) {
                // Passes the server's error code rather than an HTTP status.
                mLoadingView.showFailed(false, errCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                });
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly instead of the superclass behaviour.
        finish();
    }
}
