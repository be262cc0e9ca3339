/*
 * Stand-in for the Megvii ID-card quality licence holder: the licence server always refuses (see
 * com.megvii.licensemanager.Manager), so there is never a cached licence.
 */
package com.megvii.idcardquality;

import android.content.Context;

public class IDCardQualityLicenseManager {

    public IDCardQualityLicenseManager(Context context) {
    }

    /** The expiry time of the cached licence, or 0 when there is none. */
    public long checkCachedLicense() {
        return 0;
    }
}
