package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ChatInitEntity;

import v.d;
import v.z.a_2;
import v.z.o_2;

import java.util.Map;

/**
 * Chat init takes a caller-built map, so the key names are fixed by callers.
 */
public interface ChatInitApi {

    /**
     * 用户初始化聊天和聊天通知的接口
     */
    @o_2("message/chat-init")
    d<BaseEntity<ChatInitEntity.DataEntity>> initChat(@a_2 Map<String,Object> map);
    /**
     * 获取im账户
     */
    @o_2("user/im-account")
    d<BaseEntity<String>> getImAccount();
}
