/*
 * Stand-in of ShareSDK's WechatMoments platform (微信朋友圈; the service needs the platform's app and servers).
 * Written from this project's callers.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    /** The platform's name for ShareSDK.getPlatform. */
    public static final String NAME = "WechatMoments";
}
