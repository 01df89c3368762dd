package lib.net.base.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Red packets: the shared ones, and sending one paid from the wallet with the pay password.
 */
public interface RedPacketService {

    /**
     * One page of the shared red packets of this type. Both values go as query parameters in the
     * URL. sendRedPacket's fields, pay password included, are form-encoded in the request body
     * instead.
     */
    @GET("red-packet/share-list")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getShareList(@Query("type") int type, @Query("page") int page);

    /**
     * Sends num red packets of money yuan in all to the chat or group, paid with the pay
     * password; ret 0 means sent and paid.
     */
    @FormUrlEncoded
    @POST("red-packet/send")
    Call<BaseEntity<String>> sendRedPacket(@Field("target_type") int targetType, @Field("target_id") String targetId,
                                           @Field("money") String money, @Field("num") int num,
                                           @Field("msg") String msg, @Field("password") String password);
}
