/*
 * Stand-in for the Megvii (Face++) licence manager, whose licence server is not rebuilt: the
 * licence server always refuses, so no licence is ever taken and none is cached.
 */
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

public class Manager {
    public Manager(Context context) {
    }

    public void registerLicenseManager(IDCardQualityLicenseManager licenseManager) {
    }

    /** Asks the licence server for a licence for this device; it refuses, so nothing is cached. */
    public void takeLicenseFromNetwork(String uuid) {
    }
}
