/*
 * Stand-in of AMap's location client (the service needs a device and AMap's servers). Written from
 * this project's callers.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Each startLocation gives the listener one report on the main thread. The city comes from the
 * system property amap.city (e.g. 北京市): with it set, a fix is posted at once; without it, error 12
 * is posted after 2 s (so a caller that starts again on every failure retries at that pace).
 * stopLocation and onDestroy drop a report not yet given.
 */
public class AMapLocationClient {
    private static final String CITY_PROPERTY = "amap.city";
    private static final int ERROR_NO_LOCATION = 12;
    private static final long ERROR_DELAY_MS = 2000;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private Runnable mPending;

    public AMapLocationClient(Context context) {
    }

    /**
     * The option is ignored; AMap's client applies its mode and once-location settings.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        stopLocation();
        // The city comes from a system property, not from any position of the device as in AMap's
        // client, and no report carries coordinates.
        String city = System.getProperty(CITY_PROPERTY);
        final AMapLocation location = city == null || city.isEmpty()
                ? new AMapLocation(ERROR_NO_LOCATION, "定位失败：没有可用的定位（未设置 " + CITY_PROPERTY + "）", null)
                : new AMapLocation(0, "success", city);
        mPending = new Runnable() {
            @Override
            public void run() {
                mPending = null;
                if (mListener != null) {
                    mListener.onLocationChanged(location);
                }
            }
        };
        mHandler.postDelayed(mPending, location.getErrorCode() == 0 ? 0 : ERROR_DELAY_MS);
    }

    public void stopLocation() {
        if (mPending != null) {
            mHandler.removeCallbacks(mPending);
            mPending = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }
}
