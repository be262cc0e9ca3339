/*
 * Stand-in for the Megvii ID-card scanner (a camera screen, not rebuilt). It scans only under a
 * licence, and the licence server always refuses (com.megvii.licensemanager.Manager), so it
 * answers cancelled at once.
 */
package com.megvii.idcardlib;

import android.app.Activity;
import android.os.Bundle;

public class IDCardScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
