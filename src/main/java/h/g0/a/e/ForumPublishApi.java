package h.g0.a.e;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Publishing forum posts: uploading a post's files, then sending the post.
 */
public interface ForumPublishApi {

    /**
     * Sends the post as the composer holds it; every attachment must be uploaded already.
     */
    @POST("forum/publish")
    Call<BaseEntity<ForumPublishResultData>> publishForum(@Body PublishForumPageData data);

    /**
     * Uploads one file for use at the position (Position); the reply is the attachment as the
     * server keeps it, with its address.
     */
    @Multipart
    @POST("upload/file")
    Call<BaseEntity<CommonAttachEntity>> uploadFile(@Query("position") String position, @Part MultipartBody.Part file);
}
