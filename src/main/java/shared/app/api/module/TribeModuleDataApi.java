package shared.app.api.module;

import com.pelmevex.app268747.entity.circle.TribeTabsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * A tribe (circle) page: its tabs and the modules of each tab.
 */
public interface TribeModuleDataApi {

    /**
     * The tribe page and its tabs; tid picks a topic's tribe (null: the whole list).
     */
    @GET("tribe/tabs")
    Call<BaseEntity<TribeTabsEntity>> getTribeTabs(@Query("tid") Integer tid);

    /**
     * One page of a tab: page 1 with cursor "0", later pages with the cursor of the page before.
     */
    @GET("tribe/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTribeTabData(@Query("tribe_id") int tribeId,
                                                               @Query("tab_id") String tabId,
                                                               @Query("page") String page,
                                                               @Query("cursor") String cursor);
}
