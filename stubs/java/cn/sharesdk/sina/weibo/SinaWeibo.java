/*
 * Stand-in of ShareSDK's SinaWeibo platform (新浪微博; the service needs the platform's app and servers).
 * Written from this project's callers.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    /** The platform's name for ShareSDK.getPlatform. */
    public static final String NAME = "SinaWeibo";
}
