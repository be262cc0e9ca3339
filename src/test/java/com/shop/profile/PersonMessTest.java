/*
 * Checks the personal-info screen for a user with authStatus 2, driverStatus 3 and two linked
 * contacts. It covers the status labels, the masked phone, and which rows open another screen. It
 * then changes the head image through the shared photo helper. It waits until the server user's
 * image becomes a .jpg URL, which must equal the SpUtil copy and match a file the server stored.
 */
package com.shop.profile;

import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.aui.personMess.PersonMessActivity;
import com.shop.aui.realName.RealNameActivity;
import com.shop.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonMessTest extends ProfileTest {

    private static String text(PersonMessActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserThenChangesTheHeadImage() throws Exception {
        login();
        user.put("authStatus", 2);
        user.put("driverStatus", 3);
        user.put("linkCount", 2);
        PersonMessActivity activity = Robolectric.buildActivity(PersonMessActivity.class).setup().get();
        // Waited for rather than asserted at once, because the label is filled in after setup
        // returns.
        waitFor(() -> "未认证".equals(text(activity, R.id.tv_rz)));
        assertEquals("认证中", text(activity, R.id.tv_rz2));
        assertEquals("2位", text(activity, R.id.tv_linkNum));
        assertEquals("未授权", text(activity, R.id.tv_sq));
        assertTrue(text(activity, R.id.tv_phone).startsWith("138****"));
        // With the licence at status 3, the licence row starts nothing, while the real-name row
        // opens the ID screen.
        click(activity, R.id.lin_drive);
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(activity, R.id.lin_sm);
        assertEquals(RealNameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        photo(activity, R.id.iv_head, true);
        waitFor(() -> user.getString("image").endsWith(".jpg"));
        String image = user.getString("image");
        assertEquals(image, SpUtil.getImageUrl(activity));
        // The image URL without the server's base URL is the key under which the file store holds
        // it.
        assertTrue(server.store.files.containsKey(image.substring(server.baseUrl().length())));
    }
}
