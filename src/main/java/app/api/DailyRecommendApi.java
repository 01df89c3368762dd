package app.api;

import com.pelmevex.app268747.entity.home.HomeHotEntity;
import com.qianfanyun.base.entity.BaseEntity;

import v.d;
import v.z.f_2;
import v.z.t_2;

import java.util.List;

/**
 * Daily recommend list, one page per call.
 */
public interface DailyRecommendApi {

    /**
     * 每日推荐
     * @param page        页数 第一次请求为1
     */
    @f_2("message/daily-recommend")
    d<BaseEntity<List<HomeHotEntity>>> getDailyRecommend(@t_2("page") int page);

}
