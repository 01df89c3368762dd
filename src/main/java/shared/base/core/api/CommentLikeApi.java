package shared.base.core.api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Likes of Pai items and their comments.
 */
public interface CommentLikeApi {

    /**
     * Likes or takes back the like of item id (the server turns the state over); isReply 1 when id
     * names a comment, type where the like was made (1 the video feed).
     */
    @FormUrlEncoded
    @POST("pai/like")
    Call<BaseEntity<Void>> likeComment(@Field("id") String id, @Field("is_reply") int isReply, @Field("type") int type);
}
