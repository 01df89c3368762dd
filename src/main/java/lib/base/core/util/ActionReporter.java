package lib.base.core.util;

import android.content.Context;

import com.qianfanyun.base.entity.BaseEntity;

import lib.common.net.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Tells the server that the user did an action of a kind (2: followed a user), for the user's
 * tasks; the answer is not awaited.
 */
public class ActionReporter {

    interface ActionApi {
        @FormUrlEncoded
        @POST("user/report-action")
        Call<BaseEntity<String>> report(@Field("type") int type);
    }

    /**
     * This is fire and forget: both callbacks are empty, so a failed report is dropped and never
     * retried.
     */
    public static void report(Context context, int type) {
        // The empty callback is still needed because Retrofit's enqueue rejects a null one.
        ApiClient.getInstance().create(ActionApi.class).report(type).enqueue(new Callback<BaseEntity<String>>() {
            @Override
            public void onResponse(Call<BaseEntity<String>> call, Response<BaseEntity<String>> response) {
            }

            @Override
            public void onFailure(Call<BaseEntity<String>> call, Throwable t) {
            }
        });
    }
}
