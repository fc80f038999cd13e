/*
 * Stand-in of ShareSDK's QQ platform (QQ; the service needs the platform's app and servers).
 * Written from this project's callers.
 */
package cn.sharesdk.tencent.qq;

public class QQ {
    /** The platform's name for ShareSDK.getPlatform. */
    public static final String NAME = "QQ";
}
