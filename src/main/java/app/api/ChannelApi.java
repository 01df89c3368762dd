/*
 * Declares two GET endpoints that both return ChannelModuleEntity: home/channel loads a channel by
 * cid, and home/tab-data loads one page of a tab by tab, channel, page and cursor values. Both
 * send city and area_code as query values. Retrofit drops a null String argument from the query
 * string, while the int arguments are always written, 0 included.
 */
package app.api;

import com.pelmevex.app268747.entity.ChannelModuleEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChannelApi {

    @GET("home/channel")
    Call<BaseEntity<ChannelModuleEntity>> fetchChannel(@Query("cid") String cid,
                                                    @Query("city") String city,
                                                    @Query("area_code") String areaCode);

    @GET("home/tab-data")
    Call<BaseEntity<ChannelModuleEntity>> fetchTabData(@Query("tab_id") int tabId,
                                                    @Query("channel_id") int channelId,
                                                    @Query("page") int page,
                                                    @Query("cursor") int cursor,
                                                    @Query("city") String city,
                                                    @Query("area_code") String areaCode);
}
