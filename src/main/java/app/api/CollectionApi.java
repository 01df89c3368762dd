/*
 * Declares GETs for the user's collections and for deleting one. The list is paged by the last
 * side and post ids, and the delete takes tid and source. The delete reply is a raw BaseEntity
 * with no type argument.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CollectionApi {
    @GET("user/my-collections")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyCollections(@Query("last_side_id") int lastSideId,
                                                                @Query("last_post_id") int lastPostId);

    @GET("user/delete-collection")
    Call<BaseEntity> deleteCollection(@Query("tid") int tid, @Query("source") int source);
}
