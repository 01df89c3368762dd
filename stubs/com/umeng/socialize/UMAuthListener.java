package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Stand-in for the Umeng social SDK's sign-in listener: told the account a platform signed in
 * with (keys "openid", "unionid", "name", "gender", "iconurl"), or that the sign-in was
 * cancelled.
 */
public interface UMAuthListener {

    void onComplete(SHARE_MEDIA platform, Map<String, String> data);

    void onCancel(SHARE_MEDIA platform);
}
