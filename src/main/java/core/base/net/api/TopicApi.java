package core.base.net.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Topic column endpoints.
 */
public interface TopicApi {

    /**
     * One page of a topic column's modules: page 1 with cursor "0", later pages with the cursor
     * of the page before.
     */
    @GET("topic/column-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTopicList(@Query("channel_id") int channelId,
                                                            @Query("tab_id") int tabId,
                                                            @Query("page") int page,
                                                            @Query("cursor") String cursor,
                                                            @Query("select_name") String selectName,
                                                            @Query("area_code") String areaCode);
}
