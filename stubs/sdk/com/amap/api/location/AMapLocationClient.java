/*
 * Stand-in for AMap's location SDK (a device: the phone's position; not served): the location
 * client. While started it reports a fix on the main thread at once and then every interval of
 * its option (or once, in one-shot mode). The position is the one the Java system property
 * shop.location gives, "latitude,longitude,address"; with none set the device has no position
 * and each fix carries the SDK's error code 13 (no Wi-Fi, cell or GPS position).
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(fix);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    private static AMapLocation locate() {
        String setting = System.getProperty("shop.location");
        if (setting == null || setting.trim().isEmpty()) {
            return new AMapLocation(13, "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用");
        }
        String[] parts = setting.split(",", 3);
        return new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                parts.length > 2 ? parts[2].trim() : "");
    }
}
