/*
 * Keeps one shared instance, created eagerly, whose clearCacheDiskSelf starts clearing Glide's
 * disk cache on a thread where Glide allows it.
 */
package cn.lanvovio.www.utils.glide;

import android.os.Looper;

import com.bumptech.glide.Glide;

import cn.lanvovio.www.base.MyApplication;

/**
 * Clears Glide's image cache on disk. Glide clears its disk cache only off the main thread, so a
 * call from the main thread hands the work to a new thread.
 */
public class GlideCatchUtil {

    private static final GlideCatchUtil instance = new GlideCatchUtil();

    public static GlideCatchUtil getInstance() {
        return instance;
    }

    /**
     * Returns false when the clearing could not be started.
     */
    public boolean clearCacheDiskSelf() {
        try {
            // On the main thread, the clearing runs on a new thread, so true only means that
            // thread started. An exception there is not caught here, and this method cannot tell
            // whether clearing finished.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(MyApplication.getContext()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(MyApplication.getContext()).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
