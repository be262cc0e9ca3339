/*
 * Stand-in for AMap's location SDK (a device: the phone's position; not served): the quality
 * report a fix carries. The stand-in device has no Wi-Fi scan, satellites or network timing.
 */
package com.amap.api.location;

public class AMapLocationQualityReport {

    public boolean isWifiAble() {
        return false;
    }

    public int getGPSSatellites() {
        return 0;
    }

    public String getNetworkType() {
        return "";
    }

    public long getNetUseTime() {
        return 0;
    }
}
