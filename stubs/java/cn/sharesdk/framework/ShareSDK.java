/*
 * Stand-in of ShareSDK's entry point (the service needs the platforms' apps and servers). Written
 * from this project's callers.
 */
package cn.sharesdk.framework;

public class ShareSDK {

    /** The platform of that name (a NAME constant such as Wechat.NAME). */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
