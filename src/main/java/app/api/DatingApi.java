package app.api;

import com.pelmevex.app268747.entity.DatingGiftEntity;
import com.pelmevex.app268747.entity.DatingRankEntity;
import com.pelmevex.app268747.entity.MeetRecordListEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The dating pages' lists: rankings, gifts, visitors and the dating list itself. Pages start at 1.
 */
public interface DatingApi {

    /**
     * Charm ranking around user uid.
     *
     * @param type 0 this week, 1 all time
     */
    @GET("meet/charm-list")
    Call<BaseEntity<DatingRankEntity>> getCharmList(@Query("uid") String uid, @Query("type") int type);

    /**
     * Popularity ranking around user uid, with the viewer's own place (user_send).
     *
     * @param type 0 this week, 1 all time
     */
    @GET("meet/popularity-list")
    Call<BaseEntity<DatingRankEntity>> getPopularityList(@Query("uid") String uid, @Query("type") int type);

    /**
     * The viewer's gifts.
     *
     * @param type 0 received, 1 sent
     */
    @GET("meet/gift-list")
    Call<BaseEntity<List<DatingGiftEntity>>> getGiftList(@Query("type") int type, @Query("page") int page);

    /**
     * Who visited the viewer's dating profile, newest first.
     */
    @GET("meet/visitor-list")
    Call<BaseEntity<List<MeetRecordListEntity>>> getVisitorList(@Query("page") int page);

    /**
     * The dating list: the top modules (head, top: e.g. the announcement) and the user cards
     * (feed) of one page.
     */
    @GET("meet/dating-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDatingList(@Query("page") int page);
}
