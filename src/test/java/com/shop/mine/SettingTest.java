/*
 * Opens SettingActivity, which shows V1.0, and taps lin_update twice. The first tap finds a newer
 * entry in the server's appVersions list and offers it in a dialog whose positive button starts
 * ACTION_VIEW on the server's apk URL. The second tap comes after that entry is removed and ends
 * in the up-to-date toast.
 */
package com.shop.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.jalsatro.shop.R;
import com.shop.AppTest;
import com.shop.aui.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: the version check against the server's newest version (log out: MineTabTest). */
public class SettingTest extends AppTest {

    @Test
    public void versionCheckOffersTheNewerVersionThenSaysUpToDate() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(texts(setting.getWindow().getDecorView()).contains("V1.0"));

        setting.findViewById(R.id.lin_update).performClick();
        // The check answers after the tap, so the dialog is read only once one exists.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("最新版本V1.1，是否更新？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the positive button's pending work so the download intent is queued before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.baseUrl() + "files/shop-1.1.apk", download.getDataString());

        // Removes the list's second entry, which this test relies on being the V1.1 record, so the
        // next check finds nothing newer than V1.0.
        server.store.list("appVersions").remove(1);
        setting.findViewById(R.id.lin_update).performClick();
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
