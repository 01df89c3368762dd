package app.api;

import com.pelmevex.app268747.entity.NoticeEntity;
import com.pelmevex.app268747.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app268747.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app268747.entity.pai.PaiFriendRecommendAdEntity;
import com.pelmevex.app268747.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app268747.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import v.d;
import v.z.c_2;
import v.z.e_2;
import v.z.f_2;
import v.z.o_2;
import v.z.t_2;

import java.util.List;

/**
 * Meet and friend-making endpoints. Paging starts at page 1, and positions start at 0.
 */
public interface PaiApi {

    /**
     * 遇见
     *
     * @param page        页数 第一频请求为1
     * @param lastUserId  首次请求传0，返回信息中存在uid的最后一条数据的uid,没有置1 为结束
     */
    @f_2("meet/view")
    d<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetView(@t_2("page") int page, @t_2("last_user_id") int lastUserId);

    /**
     * 交友列表
     *
     * @param page         页数 第一频请求为1
     * @param gender       0性别不限，1男，2女
     * @param is_recommend 0 交友 1推荐
     */
    @f_2("meet/list")
    d<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> getMeetList(@t_2("page") int page, @t_2("gender") int gender, @t_2("is_recommend") int is_recommend);

    /**
     * 打招呼
     * @param uid uid
     * @param messageId messageId
     */
    @o_2("meet/say-hi")
    d<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@t_2("uid") int uid, @t_2("notifytext_id") int messageId);

    /**
     * 打招呼列表 打招呼
     */
    @f_2("meet/hi-list")
    d<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@t_2("uid") int uid);

    /**
     *  他人主页选择对方
     * @param userId 寻找的用户id
     * @param chooseType 选择类型
     * @param usecoinLetstalk consume, after slide 1, you can slide again 0
     * @param position 接口应使用者传过来的实际的推荐中的位置 0开始
     * @return 匹配结果的content
     */
    @e_2
    @o_2("meet/choice")
    d<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> chooseFriend(@c_2("user_id") int userId, @c_2("type") int chooseType, @c_2("times") int usecoinLetstalk, @c_2("position") int position);

    /**
     * 广告接口
     */
    @f_2("meet/recommend-ad")
    d<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> getRecommendAd();

    /**
     * 顶部气泡和列表中的精选气泡
     */
    @f_2("meet/notice")
    d<BaseEntity<NoticeEntity.NoticeEntityData>> getMeetNotice(@t_2("longitude") String longitude, @t_2("latitude") String latitude);

    /**
     * 字卡右滑去遇见
     * @param uid 页数
     */
    @f_2("meet/view-again")
    d<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetViewAgain(@t_2("page") int uid);
}
