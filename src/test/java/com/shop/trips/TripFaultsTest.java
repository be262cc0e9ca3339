/*
 * Runs the order screens against faults: a stopped server, an order detail answered with an HTML
 * page, an upload answered with an empty array, and a second tap on a sent SMS button. Screens are
 * opened directly with the "id" and "info" extras the list pages put on their intents, with "info"
 * built from the server's own record, so no list page is needed. An @After hook clears
 * FileProvider's static cache, because each test gets new storage folders while the provider keeps
 * the first ones it resolved.
 */
package com.shop.trips;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jalsatro.shop.R;
import com.shop.aui.actionIng.ActionIngActivity;
import com.shop.aui.carHolder.CarReturnActivity;
import com.shop.aui.carHolder.CarSendActivity;
import com.shop.aui.goodEvaluation.GoodEvaluationActivity;
import com.shop.aui.returnCarComDetail.ReturnCarComDetailActivity;
import com.shop.aui.returnCarDetail.ReturnCarDetailActivity;
import com.shop.bean.BeanOrderItem;
import com.shop.server.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The order screens when their answer is late or not what they read, and the staff's SMS button. */
public class TripFaultsTest extends TripsBase {

    /**
     * The toast the screens show both when the server is stopped and when the detail answer cannot
     * be read as an order.
     */
    private static final String NETWORK = "网络异常，请重新确认连接";

    /** Forgets the FileProvider's folders: each test has its own storage folders, the provider keeps the first. */
    @After
    public void forgetFolders() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it is reached by reflection; clearing it lets the
        // next test's photo paths resolve against that test's own folders.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The server's order as the order lists hand it to the screen they open ("info"). */
    private BeanOrderItem item(String id) {
        // Round-trips the stored JSON through fastjson into the same bean type the list pages pass
        // as the Serializable "info" extra.
        return JSON.parseObject(server.store.find("orders", "orderId", id).toJSONString(), BeanOrderItem.class);
    }

    private <T extends Activity> T open(Class<T> type, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id).putExtra("info", item(id));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void copyAndCallBeforeTheBookedOrderArrives() {
        login("13800000001");
        // Stopped before the screen opens, so its detail request fails and only the intent's data
        // is on screen.
        server.stop();
        ActionIngActivity screen = open(ActionIngActivity.class, "9001");
        waitFor(() -> NETWORK.equals(ShadowToast.getTextOfLatestToast()));

        click(screen.findViewById(R.id.tv_copy));
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying needs only the order id, which the intent carries, so it works without the
        // detail answer.
        assertEquals("9001", clip.getText().toString());
        click(screen.findViewById(R.id.iv_call));
        // With no detail loaded there is no phone to call, and the tap requests no permission.
        assertNull(shadowOf(screen).getLastRequestedPermission());
    }

    @Test
    public void aDetailAnswerThatIsNoOrderHidesTheLoadingAndSaysSo() {
        login("13800000001");
        // Replaces the detail route for all three screens with a body that is not JSON.
        server.route("api/order/orderDetail", (request, store) -> "<html>502 Bad Gateway</html>");
        Class<?>[] screens = {ActionIngActivity.class, ReturnCarDetailActivity.class, ReturnCarComDetailActivity.class};
        for (Class<?> type : screens) {
            // Clears the last toast so the wait sees this screen's toast, not the one the previous
            // screen left.
            ShadowToast.reset();
            open(type.asSubclass(Activity.class), "9004");
            waitFor(() -> NETWORK.equals(ShadowToast.getTextOfLatestToast()));
            // The class name is the failure message, naming which of the three screens left its
            // loading dialog up.
            assertFalse(type.getName(), ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void aSentSmsButtonTakesNoSecondTap() {
        login("13800000002");
        Activity[] screens = {open(CarSendActivity.class, "9001"), open(CarReturnActivity.class, "9004")};
        for (Activity screen : screens) {
            ShadowToast.reset();
            ImageView sms = screen.findViewById(R.id.iv_chat);
            // Waits for the active SMS icon, which the screen sets once its detail has loaded.
            waitFor(() -> shadowOf(sms.getDrawable()).getCreatedFromResId() == R.mipmap.btn_xinxi);
            click(sms);
            waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
            sms.performClick();
            // A second tap on a sent SMS button must not open a loading dialog.
            assertFalse(screen.getClass().getName(), ShadowDialog.getLatestDialog().isShowing());
            // Runs what the second tap posted before the next screen resets the toast.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void anUploadAnsweredWithoutItsAddressSaysSo() throws Exception {
        login("13800000001");
        // A success answer whose data holds no address for the uploaded picture.
        server.rawRoute("/ossImage/upload", (body, type, store) -> ApiServer.ok(new JSONArray()));
        GoodEvaluationActivity screen = open(GoodEvaluationActivity.class, "9005");
        takePhoto(screen);
        waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed upload leaves the image empty, so the evaluation would be sent without one.
        assertEquals("", screen.getImage());
    }
}
