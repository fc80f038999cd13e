/*
 * Keeps the single Application object in a static field set in onCreate, so that code without a
 * Context can reach it.
 */
package cn.lanvovio.www.base;

import android.app.Application;
import android.content.Context;

/**
 * The application object. getContext and getInstance give it to code that has no Context of its
 * own (SpUtils, ShowToastUtils, JsonUtils, the location client).
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both getters return null until this line has run.
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
