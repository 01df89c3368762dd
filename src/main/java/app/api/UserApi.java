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

import v.d;
import v.z.a_2;
import v.z.f_2;
import v.z.o_2;
import v.z.t_2;

import java.util.List;
import java.util.Map;

/**
 * Login, registration, verification codes and account binding. Most calls take a caller-built map,
 * so the key names are not checked here.
 */
public interface UserApi {


    @f_2("init/login")
    d<BaseEntity<FindPwdEntity>> getLoginInit();

    @o_2("user/verifycode-login")
    d<BaseEntity<UserDataEntity>> verifyCodeLogin(@a_2 Map<String,Object> map);

    @o_2("user/change-platform-unbind-user")
    d<BaseEntity<String>> changePlatformUnbind(@a_2 Map<String, Object> map);

    @o_2("user/umeng-login")
    d<BaseEntity<UserDataEntity>> umengLogin(@a_2 Map<String, Object> params);

    @o_2("user/send-verify-code")
    d<BaseEntity<String>> sendVerifyCode(@a_2 Map<String,Object> map);

    @o_2("user/find-pwd")
    d<BaseEntity<String>> findPassword(@a_2 Map<String,Object> map);

    @f_2("user/national-mobile")
    d<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> getNationalMobile();

    @o_2("user/update")
    d<BaseEntity<NewUserInfoEntity>> updateUser(@a_2 Map<String, Object> map);

    @o_2("user/login")
    d<BaseEntity<UserDataEntity>> login(@a_2 Map<String, Object> params);

    @o_2("user/bind-platform-account")
    d<BaseEntity<String>> bindPlatformAccount(@a_2 Map<String, Object> map);

    @o_2("user/change-mobile")
    d<BaseEntity<String>> changeMobile(@a_2 Map<String, Object> map);

    @o_2("user/register")
    d<BaseEntity<UserDataEntity>> register(@a_2 Map<String, Object> params);

    @o_2("user/change-platform-pre")
    d<BaseEntity<BindInfoEntity>> changePlatformPre(@a_2 Map<String, Object> map);

    /**
     * Same path as getVerifyPhoneType, but sends no umeng value.
     */
    @f_2("user/verify-my-phone-type")
    d<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> fetchVerifyPhoneType();

    /**
     * Same endpoint as fetchVerifyPhoneType, with the umeng int added.
     */
    @f_2("user/verify-my-phone-type")
    d<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneType(@t_2("umeng") int umeng);

    /**
     * Takes the map its callers also use for sharing; the result is a String.
     */
    @o_2("user/find-user-by-umeng")
    d<BaseEntity<String>> findUserByUmeng(@a_2 Map<String,Object> paramMapShare);

    @o_2("user/check-verify-code")
    d<BaseEntity<String>> checkVerifyCode(@a_2 Map<String,Object> map);

    /**
     * Distinct from ThirdLoginRepo's endpoint; this returns full UserDataEntity.
     */
    @o_2("user/third-login")
    d<BaseEntity<UserDataEntity>> thirdLogin(@a_2 Map<String, Object> toUserLoginParams);

    @o_2("user/umeng-token-decode")
    d<BaseEntity<UmengTokenDecodeEntity>> decodeUmengToken(@a_2 Map<String, Object> params);

    /**
     * Posts a map and returns ImgVerifyCodeEntity rather than a String.
     */
    @o_2("user/image-verify-code")
    d<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@a_2 Map<String,Object> map);

}
