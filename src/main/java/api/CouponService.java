package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;
import com.qianfanyun.base.entity.CouponEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's coupons, and the merchant's redemption of a scanned one.
 */
public interface CouponService {

    /**
     * A page of the user's coupons of a group type (0: all) and a state (0: usable, 2 used,
     * 3 deleted, 4 expired), with the groups and their counts.
     */
    @GET("coupon/list")
    Call<BaseEntity<CouponEntity>> getCouponList(@Query("type") int type, @Query("status") int status, @Query("page") int page);

    /**
     * One coupon, named both by the user's copy (userCouponId) and by the coupon itself
     * (couponId).
     */
    @GET("coupon/detail")
    Call<BaseEntity<CouponBean>> getCouponDetail(@Query("user_coupon_id") int userCouponId, @Query("coupon_id") int couponId);

    /**
     * The coupon that a scanned code names.
     */
    @GET("coupon/info")
    Call<BaseEntity<CouponBean>> getCouponInfo(@Query("url") String url);

    /**
     * Redeems a scanned coupon: url is the scanned code, as also passed to getCouponInfo, and
     * userCouponId the user's copy being used.
     */
    @FormUrlEncoded
    @POST("coupon/confirm")
    Call<BaseEntity<String>> confirmCoupon(@Field("url") String url, @Field("user_coupon_id") int userCouponId);
}
