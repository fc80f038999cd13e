/*
 * Stand-in of ShareSDK's action listener (the service needs the platforms' apps and servers).
 * Written from this project's callers.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Hears how a platform action (Platform.ACTION_USER_INFOR, Platform.ACTION_SHARE) ended, on the
 * main thread.
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
