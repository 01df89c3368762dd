package app.api;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Third-party login through the platform's account (ThirdLoginRepo builds the map:
 * thirdPartyType, type, openId, unionId, nickname).
 */
public interface ThirdLoginApi {

    /**
     * The map is sent as the request body, not as form fields; data holds the server's answer as
     * text.
     */
    @POST("user/third-party-login")
    Call<BaseEntity<String>> thirdPartyLogin(@Body Map<String, Object> map);
}
