/*
 * Stand-in for AMap's location SDK (a device: the phone's position; not served): the listener
 * the location client reports each fix to.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
