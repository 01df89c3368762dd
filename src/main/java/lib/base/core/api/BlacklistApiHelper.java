package lib.base.core.api;

import com.qianfanyun.base.entity.BaseEntity;

import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Puts a user in the logged-in user's blacklist (type "0") or takes them out of it ("1").
 */
public class BlacklistApiHelper {

    interface BlacklistApi {
        @FormUrlEncoded
        @POST("user/set-blacklist")
        Call<BaseEntity<Void>> setBlacklist(@Field("type") String type, @Field("uid") String uid);
    }

    /**
     * Type "0" adds uid and "1" removes it. The callback splits the reply on ret and always ends
     * with onAfter.
     */
    public void setBlacklist(String type, String uid, JsonCallback<BaseEntity<Void>> callback) {
        ApiClient.getInstance().create(BlacklistApi.class).setBlacklist(type, uid).enqueue(callback);
    }
}
