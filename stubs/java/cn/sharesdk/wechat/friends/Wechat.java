/*
 * Stand-in of ShareSDK's Wechat platform (微信好友; the service needs the platform's app and servers).
 * Written from this project's callers.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    /** The platform's name for ShareSDK.getPlatform. */
    public static final String NAME = "Wechat";
}
