package app.api;

import com.qianfanyun.base.entity.BaseEntity;

import v.d;
import v.z.o_2;

public interface AccountApi {

    /**
     * The path is user/account-del, so this targets account deletion, not just ending a session,
     * despite the method name.
     */
    @o_2("user/account-del")
    d<BaseEntity<String>> logout();
}
