/*
 * Stand-in of AMap's location result (the service needs a device and AMap's servers). Written from
 * this project's callers.
 */
package com.amap.api.location;

/**
 * One location report: error code 0 with the city, or an error code with its description.
 */
public class AMapLocation {
    /**
     * Holds only the error code, its text and the city, where AMap's location also carries
     * coordinates and address fields.
     */
    private int errorCode;
    private String errorInfo;
    private String city;

    AMapLocation(int errorCode, String errorInfo, String city) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }
}
