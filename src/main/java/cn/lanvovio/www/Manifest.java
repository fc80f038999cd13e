/*
 * Holds the app's custom push-message permission name as a compile-time string constant.
 */
package cn.lanvovio.www;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "cn.lanvovio.www.permission.JPUSH_MESSAGE";
    }
}
