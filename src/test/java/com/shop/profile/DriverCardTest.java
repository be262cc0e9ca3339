/*
 * Drives the driving-licence screens for a logged-in user. Each licence side is photographed
 * through the shared photo helper (camera or gallery, then crop), and the screen uploads it and
 * shows a toast. Pressing submit before a side is in only shows a prompt. The first test starts on
 * the licence screen directly. The second starts on the ID-card screen and follows the intent it
 * launches into the second licence screen. Both tests read the fake server's user JSON and stored
 * files to confirm that the status moves from 2 to 3.
 */
package com.shop.profile;

import android.content.Intent;

import com.jalsatro.shop.R;
import com.shop.aui.driverCard.DriverCardActivity;
import com.shop.aui.driverCard.DriverCardActivity2;
import com.shop.aui.realName.RealNameActivity2;
import com.shop.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DriverCardTest extends ProfileTest {

    @Test
    public void licencePhotosByCameraAndGalleryUploadedThenSubmitted() throws Exception {
        login();
        // Set before the activity is built; a successful submission is expected to raise it from 2
        // to 3.
        user.put("driverStatus", 2);
        DriverCardActivity activity = Robolectric.buildActivity(DriverCardActivity.class).setup().get();
        assertTrue(reachable(activity.findViewById(R.id.btn_up)));
        // With no photo yet, submit does not submit: the screen only prompts for the front side,
        // and that prompt is the latest toast straight away.
        click(activity, R.id.btn_up);
        assertEquals("请扫描驾驶证正面上传", toast());

        // The front side goes through the camera and the back through the gallery (the last
        // argument), so both picker branches of photo run.
        photo(activity, R.id.iv_zm, true);
        waitForToast("驾驶证正面上传成功！");
        click(activity, R.id.btn_up);
        assertEquals("请扫描驾驶证背面上传", toast());
        photo(activity, R.id.iv_fm, false);
        waitForToast("驾驶证反面上传成功！");
        // Each side lands in the server's file store under its own key, which shows that both
        // uploads reached the server.
        assertTrue(server.store.files.containsKey("files/papers/1-2.jpg"));
        assertTrue(server.store.files.containsKey("files/papers/1-3.jpg"));

        click(activity, R.id.btn_up);
        waitForToast("提交成功");
        // The server-side user record now holds status 3, and the screen finishes itself after the
        // success toast.
        assertEquals(3, user.getIntValue("driverStatus"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newUserGoesFromIdCardToDrivingLicence() throws Exception {
        login();
        // Neither the ID step nor the licence step is done for this user.
        user.put("authStatus", 2);
        user.put("driverStatus", 2);
        RealNameActivity2 realName = Robolectric.buildActivity(RealNameActivity2.class).setup().get();
        assertTrue(reachable(realName.findViewById(R.id.btn_next)));
        RealNameTest.scan(realName, R.id.iv_zm, 0);
        waitForToast("身份证正面上传成功！");
        RealNameTest.scan(realName, R.id.iv_fm, 1);
        waitForToast("身份证背面面上传成功！");
        click(realName, R.id.btn_next);
        // Next on the ID screen closes it and stores authStatus 3 locally through SpUtil.
        waitFor(realName::isFinishing);
        assertEquals(3, SpUtil.getAuthStatus(realName));
        Intent next = shadowOf(realName).getNextStartedActivity();
        assertEquals(DriverCardActivity2.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so any extras the ID screen passed also reach the
        // licence screen.
        DriverCardActivity2 driver = Robolectric.buildActivity(DriverCardActivity2.class, next).setup().get();
        photo(driver, R.id.iv_zm, true);
        waitForToast("驾驶证正面上传成功！");
        photo(driver, R.id.iv_fm, true);
        waitForToast("驾驶证反面上传成功！");
        click(driver, R.id.btn_up);
        waitForToast("提交成功");
        assertEquals(3, user.getIntValue("authStatus"));
        assertEquals(3, user.getIntValue("driverStatus"));
        // Both the server user and the local SpUtil copy must read 3, so the screen stores the new
        // status locally too.
        assertEquals(3, SpUtil.getDriverStatus(driver));
    }
}
