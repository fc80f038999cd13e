/*
 * Shows a short toast through the application context. The call needs a thread with a Looper,
 * normally the main thread.
 */
package cn.lanvovio.www.utils;

import android.widget.Toast;

import cn.lanvovio.www.base.MyApplication;

/**
 * A short toast on the application context, for code that holds no Context.
 */
public class ShowToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
