package lib.base.network.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Forum endpoints.
 */
public interface ForumApi {

    /**
     * One page of a forum column's modules. The first page is page 1 with cursor "0"; later
     * pages send the cursor of the page before.
     */
    @GET("forum/home-forum-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeForumData(@Query("tab_id") int tabId,
                                                                @Query("channel_id") int channelId,
                                                                @Query("page") int page,
                                                                @Query("cursor") String cursor,
                                                                @Query("select_name") String selectName,
                                                                @Query("area_code") String areaCode);

    /**
     * The composer's page of a post that exists (tid), to edit it; type 0 is a forum post.
     */
    @GET("forum/publish-page")
    Observable<BaseEntity<PublishForumPageData>> getPublishPage(@Query("type") int type, @Query("tid") int tid);

    /**
     * What the forum fid allows for a new post (PublishInitConfig).
     */
    @GET("forum/publish-init-config")
    Observable<BaseEntity<PublishInitConfig>> getPublishInitConfig(@Query("fid") int fid);
}
