package shared.base.core.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Likes of posts.
 */
public interface ThumbsUpApi {

    /**
     * Likes (isLike 1) or takes back the like (0) of post targetId by user toUid; content is the
     * post's text, type where the like was made (3 the video feed).
     */
    @FormUrlEncoded
    @POST("forum/thumbs-up")
    Call<BaseEntity<ThumbsUpEntity>> thumbsUp(@Field("is_like") int isLike, @Field("to_uid") String toUid,
                                              @Field("target_id") String targetId, @Field("content") String content,
                                              @Field("type") int type);
}
