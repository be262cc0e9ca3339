package com.shop.aui.driverCard;

import com.shop.utils.SpUtil;

/**
 * The driving-licence step of a new user's sign-up, opened by RealNameActivity2 after the ID card:
 * the same photos, upload and submit as DriverCardActivity, and the pending status is kept.
 */
public class DriverCardActivity2 extends DriverCardActivity {
    @Override
    public void editFinish() {
        SpUtil.saveDriverStatus(this, 3);
        super.editFinish();
    }
}
