/*
 * Sends a third-party login result to the server. The platform type, result state, open and union
 * ids and nickname go into one map, which becomes the body of ThirdLoginApi.thirdPartyLogin. The
 * call is enqueued, so the method returns before the reply and the callback receives it
 * asynchronously. The platform type is a String constrained by the ThirdLoginType annotation.
 */
package app.remote;

import com.pelmevex.app268747.entity.my.ThirdLoginType;
import com.qianfanyun.base.entity.BaseEntity;

import app.api.ThirdLoginApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 三方登录网络接口层
 */
public class ThirdLoginRepo {

    /**
     * @param resultType 状态
     * @param openId 平台openid
     * @param unionId 平台unionid
     * @param nickName 昵称
     */
    public void thirdPartyLogin(@ThirdLoginType String thirdPartyType, int resultType, String openId, String unionId, String nickName,JsonCallback<BaseEntity<String>> callback){
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("thirdPartyType", thirdPartyType);
            map.put("type", resultType);
            map.put("openId", openId);
            map.put("unionId", unionId);
            map.put("nickname", nickName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().create(ThirdLoginApi.class).thirdPartyLogin(map).enqueue(callback);
    }
}
