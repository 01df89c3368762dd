package lib.net.base.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Pai (the app's short-post area): the users active in the last 24 hours, the video feed.
 */
public interface PaiService {

    /**
     * One page of a tab's 24-hour active users, as info-flow modules.
     */
    @GET("pai/active-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActiveList(@Query("page") int page, @Query("tab_id") int tabId);

    /**
     * One page (from 1) of the full-screen video feed: video posts and ad rows.
     */
    @GET("pai/video-list")
    Call<BaseEntity<List<PaiNewDetailEntity>>> getVideoList(@Query("page") int page);
}
