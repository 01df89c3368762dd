package lib.base.core.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.SettingEMChatEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Friend-making endpoints: following users and a user's dating profile.
 */
public interface MakeFriendsApi {

    /**
     * @param uid  the user to follow or unfollow
     * @param type 1 follows, 0 unfollows
     */
    @FormUrlEncoded
    @POST("meet/follow-user")
    Call<BaseEntity<String>> followUser(@Field("uid") String uid, @Field("type") int type);

    /**
     * The home page of user uid: its header modules, tabs and the viewer's relations to the user.
     */
    @GET("meet/user-home")
    Call<BaseEntity<com.qianfanyun.base.entity.my.CompanyActivityEntity.DataEntity>> getUserHome(@Query("uid") String uid);

    /**
     * The viewer's meet VIP state and the prices to buy it.
     */
    @GET("meet/vip-price")
    Call<BaseEntity<com.qianfanyun.base.entity.wallet.PrivilegesPayPriceEntity.PriceData>> getMeetVipPrice();

    /**
     * Orders the meet VIP bought the way id names; the reply is the order's id, to pay.
     */
    @FormUrlEncoded
    @POST("meet/buy-vip")
    Call<BaseEntity<Integer>> buyMeetVip(@Field("id") int id);

    /**
     * A page (from 1) of the users in a "like" relation with the logged-in user: type 0 those who
     * like them, 1 those they like, 2 both.
     */
    @GET("meet/like-list")
    Call<com.pelmevex.app268747.entity.my.MyMeetEntity> getLikeList(@Query("type") int type, @Query("page") int page);

    /**
     * The dating profile of user uid.
     */
    @GET("meet/make-friends-info")
    Call<BaseEntity<MakeFriendsData>> getMakeFriendsInfo(@Query("uid") int uid);

    /**
     * The user's chat notice switches.
     */
    @GET("meet/chat-notice")
    Call<BaseEntity<SettingEMChatEntity>> getChatNotice();

    /**
     * Switches one kind of chat notice (item) on (is_open 0: not ignored) or off (1).
     */
    @FormUrlEncoded
    @POST("meet/set-chat-notice")
    Call<BaseEntity<SettingEMChatEntity>> setChatNotice(@Field("item") int item, @Field("is_open") int isOpen);
}
