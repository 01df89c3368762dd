package support.app.main.api;

import com.pelmevex.app268747.entity.live.LiveEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Live streaming endpoints (full addresses are given by the caller).
 */
public interface LiveApi {

    /**
     * Opens a live room; the reply carries the push address (push_stream).
     */
    @FormUrlEncoded
    @POST
    Call<BaseEntity<LiveEntity>> createLive(@Url String url, @Field("title") String title,
                                           @Field("cover") String cover, @Field("address") String address,
                                           @Field("city") String city, @Field("area") String area,
                                           @Field("latitude") double latitude, @Field("longitude") double longitude,
                                           @Field("is_landscape") int isLandscape, @Field("category_id") String categoryId,
                                           @Field("device_token") String deviceToken);

    /**
     * Closes the user's live room; the reply carries the live's gift count and how many lives the
     * user has had.
     */
    @POST
    Call<BaseEntity<LiveEntity>> deleteLive(@Url String url);

    /**
     * A live room or replay to watch.
     */
    @GET("live/live/detail")
    Call<BaseEntity<LiveEntity>> getLiveDetail(@Query("id") int id);

    /**
     * A page of a replay's bullets, those after play_time (ms) in the replay.
     */
    @GET("live/live/bullets")
    Call<BaseEntity<java.util.List<com.pelmevex.app268747.entity.live.LiveBulletEntity>>> getBullets(@Query("id") int id,
                                                                                                  @Query("play_time") long playTime);
}
