package h.g0.a.e;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PublishFailDraftResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The user's posts whose publishing failed on the server.
 */
public interface DraftService {

    /**
     * page picks which page of the failed posts the server returns; the numbering is the server's.
     */
    @GET("forum/publish-fail-list")
    Call<BaseEntity<PublishFailDraftResponse>> getPublishFailDrafts(@Query("page") int page);
}
