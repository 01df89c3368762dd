/*
 * Declares chat start-up calls: message/chat-init posts a caller-built map as the request body,
 * and user/im-account posts nothing and returns a string.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ChatInitEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.Map;

public interface ChatInitApi {

    /**
     * 用户初始化聊天和聊天通知的接口
     */
    @POST("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> initChat(@Body Map<String,Object> map);
    /**
     * 获取im账户
     */
    @POST("user/im-account")
    Call<BaseEntity<String>> getImAccount();
}
