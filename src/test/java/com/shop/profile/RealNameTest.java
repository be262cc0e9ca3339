/*
 * Runs the ID-card flow on the real-name screen, with scan standing in for the card scanner. scan
 * taps a card view, checks that the scanner was started for the expected side, and hands back a
 * result carrying that side and a small JPEG. The test checks the upload toasts and the stored
 * front-side file. It also checks that submit prompts for each missing side, and that the final
 * submit sets authStatus to 3 and closes the screen.
 */
package com.shop.profile;

import android.app.Activity;
import android.content.Intent;

import com.jalsatro.shop.R;
import com.megvii.idcardlib.IDCardScanActivity;
import com.shop.aui.realName.RealNameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The real name, behind the licence: the scanner (which has none) is handed the result a scan
 * would give.
 */
public class RealNameTest extends ProfileTest {

    /**
     * Static and package-visible so the licence tests can reuse it on the second real-name screen.
     * side is 0 for the front and 1 for the back, and the started intent must carry the same
     * value; a missing extra reads as -1 and fails the check.
     */
    static void scan(Activity activity, int view, int side) {
        click(activity, view);
        Intent scanner = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(IDCardScanActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals(side, scanner.getIntExtra("side", -1));
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("side", side).putExtra("idcardImg", jpeg()));
    }

    @Test
    public void bothSidesScannedUploadedThenSubmitted() {
        login();
        user.put("authStatus", 2);
        RealNameActivity activity = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        assertTrue(reachable(activity.findViewById(R.id.btn_up)));

        click(activity, R.id.btn_up);
        assertEquals("请扫描身份证正面上传", toast());
        scan(activity, R.id.iv_zm, 0);
        waitForToast("身份证正面上传成功！");
        assertTrue(server.store.files.containsKey("files/papers/1-0.jpg"));
        click(activity, R.id.btn_up);
        assertEquals("请扫描身份证背面上传", toast());

        scan(activity, R.id.iv_fm, 1);
        waitForToast("身份证背面面上传成功！");
        click(activity, R.id.btn_up);
        waitForToast("提交成功");
        assertEquals(3, user.getIntValue("authStatus"));
        assertTrue(activity.isFinishing());
    }
}
