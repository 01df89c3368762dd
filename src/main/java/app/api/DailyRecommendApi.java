/*
 * Declares a paged GET of message/daily-recommend that returns a list of HomeHotEntity items,
 * passing the page number as a query value.
 */
package app.api;

import com.pelmevex.app268747.entity.home.HomeHotEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

public interface DailyRecommendApi {

    /**
     * 每日推荐
     * @param page        页数 第一次请求为1
     */
    @GET("message/daily-recommend")
    Call<BaseEntity<List<HomeHotEntity>>> getDailyRecommend(@Query("page") int page);

}
