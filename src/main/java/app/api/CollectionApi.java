package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import v.d;
import v.z.f_2;
import v.z.t_2;

public interface CollectionApi {
    /**
     * Paging uses two cursors at once, last_side_id and last_post_id, rather than a page number.
     */
    @f_2("user/my-collections")
    d<BaseEntity<ModuleDataEntity.DataEntity>> getMyCollections(@t_2("last_side_id") int lastSideId,
                                                                @t_2("last_post_id") int lastPostId);

    /**
     * The result is the raw BaseEntity with no data type. source goes beside tid to say which kind
     * of collection to delete.
     */
    @f_2("user/delete-collection")
    d<BaseEntity> deleteCollection(@t_2("tid") int tid, @t_2("source") int source);
}
