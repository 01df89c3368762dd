package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Special topics.
 */
public interface SpecialTopicApi {

    /**
     * One page of a special topic's modules; its ext carries the topic's info (name) and share.
     */
    @GET("home/special-topic")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSpecialTopic(@Query("sid") int sid,
                                                               @Query("page") int page,
                                                               @Query("cursor") String cursor);
}
