/*
 * Stand-in of AMap's location options (the service needs a device and AMap's servers). Written from
 * this project's callers.
 */
package com.amap.api.location;

/**
 * Location options. The stand-in client always gives one report a start, so the options change
 * nothing.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /**
         * AMap also offers Battery_Saving and Device_Sensors modes.
         */
        Hight_Accuracy
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocation(boolean onceLocation) {
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
    }
}
