package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import v.d;
import v.z.f_2;
import v.z.t_2;

public interface DiscoverApi {
    /**
     * Discover page data, returned as module data like the collections list.
     */
    @f_2("site/discover")
    d<BaseEntity<ModuleDataEntity.DataEntity>> getDiscoverSite();

    /**
     * Logs an action on a discover item by id; the result is the raw BaseEntity.
     */
    @f_2("log/discover")
    d<BaseEntity> logDiscover(@t_2("id") int id, @t_2("action") int action);
}
