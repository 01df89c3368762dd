/*
 * Declares the POST user/account-del call, whose reply wraps a string.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;

public interface AccountApi {

    @POST("user/account-del")
    Call<BaseEntity<String>> logout();
}
