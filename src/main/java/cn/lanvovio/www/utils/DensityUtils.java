/*
 * Converts density-independent and scale-independent sizes to whole pixels, using the given
 * context's display metrics.
 */
package cn.lanvovio.www.utils;

import android.content.Context;

/**
 * dp and sp to pixels on this screen.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 3 dp at density 1.5
        // is 4.5, which becomes 5.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spVal) {
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
