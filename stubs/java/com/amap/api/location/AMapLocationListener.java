/*
 * Stand-in of AMap's location listener (the service needs a device and AMap's servers). Written
 * from this project's callers.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation aMapLocation);
}
