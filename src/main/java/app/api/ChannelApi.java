package app.api;

import com.pelmevex.app268747.entity.ChannelModuleEntity;
import com.qianfanyun.base.entity.BaseEntity;

import v.d;
import v.z.f_2;
import v.z.t_2;

public interface ChannelApi {

    /**
     * cid selects the channel; city and area_code go beside it so the content can vary by
     * location.
     */
    @f_2("home/channel")
    d<BaseEntity<ChannelModuleEntity>> fetchChannel(@t_2("cid") String cid,
                                                    @t_2("city") String city,
                                                    @t_2("area_code") String areaCode);

    /**
     * Both page and cursor are sent on every call, so a caller paging by one must still pass some
     * value for the other.
     */
    @f_2("home/tab-data")
    d<BaseEntity<ChannelModuleEntity>> fetchTabData(@t_2("tab_id") int tabId,
                                                    @t_2("channel_id") int channelId,
                                                    @t_2("page") int page,
                                                    @t_2("cursor") int cursor,
                                                    @t_2("city") String city,
                                                    @t_2("area_code") String areaCode);
}
