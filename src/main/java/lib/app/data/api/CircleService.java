package lib.app.data.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Circle (tribe) events and their members, as module data.
 */
public interface CircleService {

    /**
     * One page of events, filtered by tribe, category and "mine" (each may be empty).
     */
    @GET("circle/party-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPartyList(@Query("tribe_id") String tribeId,
                                                            @Query("cate_id") String cateId,
                                                            @Query("me") String me,
                                                            @Query("page") String page);

    /**
     * One page of the members of an event.
     */
    @GET("circle/activity-members")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActivityMembers(@Query("activity_id") String activityId,
                                                                  @Query("page") int page);
}
