/*
 * Stand-in of ShareSDK's QZone platform (QQ空间; the service needs the platform's app and servers).
 * Written from this project's callers.
 */
package cn.sharesdk.tencent.qzone;

public class QZone {
    /** The platform's name for ShareSDK.getPlatform. */
    public static final String NAME = "QZone";
}
