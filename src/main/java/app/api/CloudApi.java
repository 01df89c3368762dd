package app.api;

import com.pelmevex.app268747.entity.CloudDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CloudConCardEntity;

import v.d;
import v.z.f_2;
import v.z.t_2;

public interface CloudApi {

    /**
     * module picks which cloud content cards are returned.
     */
    @f_2("search/cloud-content")
    d<BaseEntity<CloudConCardEntity>> searchCloudContent(@t_2("module") int module);

    /**
     * show_type and history are both sent as ints on every call.
     */
    @f_2("third-part/thunder-game-index-link")
    d<BaseEntity<CloudDataEntity.DataEntity>> getThunderGameLink(@t_2("show_type") int showType, @t_2("history") int history);
}
