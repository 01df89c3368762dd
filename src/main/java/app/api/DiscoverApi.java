/*
 * Declares a GET of site/discover for module data and a GET of log/discover that sends an id and
 * action, with an untyped BaseEntity reply.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DiscoverApi {
    @GET("site/discover")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDiscoverSite();

    @GET("log/discover")
    Call<BaseEntity> logDiscover(@Query("id") int id, @Query("action") int action);
}
