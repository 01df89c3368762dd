package lib.base.core.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Login help texts.
 */
public interface FindPwdApi {

    /**
     * The HTML tip shown under the phone forms (login_tip); the same login init data as
     * UserApi.getLoginInit.
     */
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> getLoginTip();
}
