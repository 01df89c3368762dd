package app.api;

import com.pelmevex.app268747.entity.NoticeEntity;
import com.pelmevex.app268747.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app268747.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app268747.entity.pai.PaiFriendRecommendAdEntity;
import com.pelmevex.app268747.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app268747.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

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
    @GET("meet/view")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetView(@Query("page") int page, @Query("last_user_id") int lastUserId);

    /**
     * 交友列表
     *
     * @param page         页数 第一频请求为1
     * @param gender       0性别不限，1男，2女
     * @param is_recommend 0 交友 1推荐
     */
    @GET("meet/list")
    Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> getMeetList(@Query("page") int page, @Query("gender") int gender, @Query("is_recommend") int is_recommend);

    /**
     * 打招呼
     * @param uid uid
     * @param messageId messageId
     */
    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Query("uid") int uid, @Query("notifytext_id") int messageId);

    /**
     * 打招呼列表 打招呼
     */
    @GET("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("uid") int uid);

    /**
     *  他人主页选择对方
     * @param userId 寻找的用户id
     * @param chooseType 选择类型
     * @param usecoinLetstalk consume, after slide 1, you can slide again 0
     * @param position 接口应使用者传过来的实际的推荐中的位置 0开始
     * @return 匹配结果的content
     */
    @FormUrlEncoded
    @POST("meet/choice")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> chooseFriend(@Field("user_id") int userId, @Field("type") int chooseType, @Field("times") int usecoinLetstalk, @Field("position") int position);

    /**
     * 广告接口
     */
    @GET("meet/recommend-ad")
    Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> getRecommendAd();

    /**
     * 顶部气泡和列表中的精选气泡
     */
    @GET("meet/notice")
    Call<BaseEntity<NoticeEntity.NoticeEntityData>> getMeetNotice(@Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * 字卡右滑去遇见
     * @param uid 页数
     */
    @GET("meet/view-again")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetViewAgain(@Query("page") int uid);
}
