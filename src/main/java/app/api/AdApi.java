package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Ads: the cloud ads of a position, and the clicks on ads.
 */
public interface AdApi {

    /**
     * The cloud ads of positionType; num is how many are asked for. positionType is an int here,
     * while uploadClick takes the position as a String.
     */
    @GET("ad/cloud-ad")
    Call<BaseEntity<List<AdContentEntity>>> getCloudAd(@Query("position_type") int positionType, @Query("num") int num);

    /**
     * One click on an ad shown at position (1: the start-up screen).
     */
    @FormUrlEncoded
    @POST("ad/click")
    Call<BaseEntity<Void>> uploadClick(@Field("ad_id") String adId, @Field("ad_type") int adType,
                                       @Field("position") String position, @Field("name") String name);
}
