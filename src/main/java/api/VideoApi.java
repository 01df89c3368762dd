package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paid-content videos: the detail page (video, recommendations and comments, paged by cursor),
 * likes, comments, buying and the viewing heartbeat.
 */
public interface VideoApi {

    /**
     * One page of a video's detail page. Paging is by cursor, not by page number. The video id is
     * a String here and in buy, but an int in heartbeat, praise and reply.
     */
    @GET("video/detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoDetail(@Query("id") String videoId, @Query("cursor") String cursor);

    /** Tells the server the user is still watching video id. */
    @FormUrlEncoded
    @POST("video/heartbeat")
    Call<BaseEntity<Void>> heartbeat(@Field("id") int id);

    /**
     * @param type 0 likes the video, other values a comment
     */
    @FormUrlEncoded
    @POST("video/praise")
    Call<BaseEntity<PraiseResult>> praise(@Field("type") int type, @Field("id") int id);

    /** Posts a comment on video sideId, or a reply to comment replyId (0 for none). */
    @FormUrlEncoded
    @POST("video/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> reply(@Field("side_id") int sideId, @Field("reply_id") int replyId, @Field("content") String content);

    /** Orders the paid video: the order to pay (data), or ret != 0. */
    @FormUrlEncoded
    @POST("video/buy")
    Call<BaseEntity<String>> buy(@Field("id") String videoId);
}
