package com.pelmevex.app268747.entity.my;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.remote.ThirdPartyPlatform;

/**
 * The third-party platforms a login can come from, as the server names them.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({ThirdPartyPlatform.WECHAT, ThirdPartyPlatform.QQ, ThirdPartyPlatform.SINA_WEIBO})
public @interface ThirdLoginType {
}
