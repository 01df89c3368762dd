package lib.base.core.api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The signed-in user's own settings.
 */
public interface SettingApi {

    /**
     * Saves the text shown to readers under the user's posts to ask for a reward.
     */
    @FormUrlEncoded
    @POST("user/update-reward-text")
    Call<BaseEntity<String>> updateRewardText(@Field("reward_text") String rewardText);
}
