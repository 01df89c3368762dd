/*
 * Declares the login, registration, password recovery, phone verification and account-binding
 * calls. Most send a caller-built Map as the request body, so the keys each endpoint expects are
 * set by callers rather than here. The only GETs are the login init, the national mobile list and
 * the two phone-type checks. Every sign-in route, whether password, verification code, umeng or
 * third-party, along with registration, answers with a UserDataEntity inside BaseEntity.
 */
package app.api;

import com.pelmevex.app268747.entity.login.SelectCountryEntity;
import com.pelmevex.app268747.entity.login.VerifyMyPhoneTypeEntity;
import com.pelmevex.app268747.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app268747.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app268747.entity.login.v5_0.NewUserInfoEntity;
import com.pelmevex.app268747.entity.login.v5_0.UmengTokenDecodeEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

public interface UserApi {


    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> getLoginInit();

    @POST("user/verifycode-login")
    Call<BaseEntity<UserDataEntity>> verifyCodeLogin(@Body Map<String,Object> map);

    @POST("user/change-platform-unbind-user")
    Call<BaseEntity<String>> changePlatformUnbind(@Body Map<String, Object> map);

    @POST("user/umeng-login")
    Call<BaseEntity<UserDataEntity>> umengLogin(@Body Map<String, Object> params);

    @POST("user/send-verify-code")
    Call<BaseEntity<String>> sendVerifyCode(@Body Map<String,Object> map);

    @POST("user/find-pwd")
    Call<BaseEntity<String>> findPassword(@Body Map<String,Object> map);

    @GET("user/national-mobile")
    Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> getNationalMobile();

    @POST("user/update")
    Call<BaseEntity<NewUserInfoEntity>> updateUser(@Body Map<String, Object> map);

    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> login(@Body Map<String, Object> params);

    @POST("user/bind-platform-account")
    Call<BaseEntity<String>> bindPlatformAccount(@Body Map<String, Object> map);

    @POST("user/change-mobile")
    Call<BaseEntity<String>> changeMobile(@Body Map<String, Object> map);

    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> params);

    @POST("user/change-platform-pre")
    Call<BaseEntity<BindInfoEntity>> changePlatformPre(@Body Map<String, Object> map);

    /**
     * Calls user/verify-my-phone-type with no query value. getVerifyPhoneType below reaches the
     * same path with umeng added.
     */
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> fetchVerifyPhoneType();

    /**
     * Uses the same path as fetchVerifyPhoneType but adds umeng as a query value. Because umeng is
     * an int, it is always sent, 0 included.
     */
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneType(@Query("umeng") int umeng);

    @POST("user/find-user-by-umeng")
    Call<BaseEntity<String>> findUserByUmeng(@Body Map<String,Object> paramMapShare);

    @POST("user/check-verify-code")
    Call<BaseEntity<String>> checkVerifyCode(@Body Map<String,Object> map);

    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdLogin(@Body Map<String, Object> toUserLoginParams);

    /**
     * Posts a caller-built map to user/umeng-token-decode and returns UmengTokenDecodeEntity, a
     * different type from the UserDataEntity that umengLogin returns.
     */
    @POST("user/umeng-token-decode")
    Call<BaseEntity<UmengTokenDecodeEntity>> decodeUmengToken(@Body Map<String, Object> params);

    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String,Object> map);

}
