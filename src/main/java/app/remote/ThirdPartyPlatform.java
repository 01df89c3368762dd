/*
 * String constants naming the WeChat, QQ and Sina Weibo third-party platforms.
 */
package app.remote;

/**
 * 第三方平台常量
 */
public class ThirdPartyPlatform {
    public static final String WECHAT = "wechat";  // 微信
    public static final String QQ = "qq";  // qq
    public static final String SINA_WEIBO = "sinaweibo";  // 新浪微博
}
