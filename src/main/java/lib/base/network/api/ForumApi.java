package lib.base.network.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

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
}
