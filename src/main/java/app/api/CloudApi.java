/*
 * Declares two GET calls that take only int query values: search/cloud-content by module,
 * returning CloudConCardEntity, and third-part/thunder-game-index-link by show_type and history.
 */
package app.api;

import com.pelmevex.app268747.entity.CloudDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CloudConCardEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CloudApi {

    @GET("search/cloud-content")
    Call<BaseEntity<CloudConCardEntity>> searchCloudContent(@Query("module") int module);

    @GET("third-part/thunder-game-index-link")
    Call<BaseEntity<CloudDataEntity.DataEntity>> getThunderGameLink(@Query("show_type") int showType, @Query("history") int history);
}
