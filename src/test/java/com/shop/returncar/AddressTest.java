/*
 * Tests adding and editing delivery addresses. openAdd logs in and sets the system location mode
 * before building the add screen, and that mode decides how the region is picked: a wheel popup
 * when location is off, otherwise the place picker that pickPlace answers. openEdit builds the
 * edit screen from a BeanPerson extra whose linkId names a seeded address. The tests walk the
 * validation toasts in order and check the tag list, the records the fake server saved, the
 * network-failure toast, and a picked place that lacks a province and a region.
 */
package com.shop.returncar;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;
import com.shop.aui.addAddress.AddAddressActivity;
import com.shop.aui.editAddress.EditAddressActivity;
import com.shop.bean.BeanPerson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends ReturnTestBase {

    private Activity openAdd(int locationMode) {
        login("13800000001");
        // Written before the build so that the mode is already in place when the screen starts.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE, locationMode);
        return Robolectric.buildActivity(AddAddressActivity.class).setup().get();
    }

    private static void fill(Activity screen, String name, String phone) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
    }

    /** The edit screen for the seeded address, given the "add" extra it reads. */
    private static Activity openEdit(String addressId) {
        // linkId carries the seeded record's addressId, which is the record the save must update;
        // the name and phone prefill the form.
        BeanPerson add = new BeanPerson();
        add.name = "王芳";
        add.phone = "13800000001";
        add.linkId = addressId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class);
        intent.putExtra("add", add);
        return Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
    }

    @Test
    public void addChecksEachFieldAndPicksTheRegionOnWheelsWhenLocationIsOff() {
        Activity screen = openAdd(Settings.Secure.LOCATION_MODE_OFF);
        assertTrue(reachable(screen.findViewById(R.id.btn_save)));
        // Each case fixes the previous case's fault, so the toasts come in check order: empty
        // name, empty phone, a number starting with 2, then no region.
        String[][] cases = {{"", "13912345678", "收货人姓名不能为空"}, {"李雷", "", "收货人联系电话不能为空"},
                {"李雷", "23912345678", "手机号格式错误，请检查"}, {"李雷", "13912345678", "请选择省市区"}};
        for (String[] c : cases) {
            fill(screen, c[0], c[1]);
            click(screen.findViewById(R.id.btn_save));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        click(screen.findViewById(R.id.lin_add));
        // With location off, tapping the region opens a wheel popup. Confirming at once keeps the
        // first entries, which give 北京 北京 东城区.
        PopupWindow wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        wheels.getContentView().findViewById(R.id.tv_select).performClick();
        assertEquals("北京 北京 东城区", ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());
        click(screen.findViewById(R.id.btn_save));
        // A region alone is not enough, because a detail address is still required. Nothing has
        // reached the server so far.
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(mine("addresses").isEmpty());
    }

    @Test
    public void addPicksAPlaceAndACustomTagAndSavesForTheUser() {
        Activity screen = openAdd(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        fill(screen, "李雷", "13912345678");
        click(screen.findViewById(R.id.lin_add));
        pickPlace(screen, "望京SOHO");
        // The picked place fills the detail field as its street followed by its name.
        assertEquals("阜通东大街6号望京SOHO", ((EditText) screen.findViewById(R.id.et_addDetail)).getText().toString());
        ViewGroup tags = screen.findViewById(R.id.fl_add);
        // After this tap and the custom tag 健身房, the list must hold four children and the input
        // block must be hidden again.
        click(tags.getChildAt(1));
        ((EditText) screen.findViewById(R.id.et_add_lable)).setText("健身房");
        click(screen.findViewById(R.id.btn_add_lable));
        assertEquals(4, tags.getChildCount());
        assertEquals(View.GONE, screen.findViewById(R.id.lin_add_lable).getVisibility());

        click(screen.findViewById(R.id.btn_save));
        waitFor(screen::isFinishing);
        assertEquals("地址添加成功！", ShadowToast.getTextOfLatestToast());
        JSONObject saved = mine("addresses").get(0);
        // userId 1 is the account that logged in.
        assertEquals("1", saved.getString("userId"));
        // Joined into one string so that a single assert covers five fields; the saved tag is the
        // custom one.
        assertEquals("北京市 北京市 朝阳区 阜通东大街6号望京SOHO 健身房", saved.getString("province") + " " + saved.getString("city")
                + " " + saved.getString("region") + " " + saved.getString("addressName") + " " + saved.getString("tags"));
    }

    @Test
    public void editFillsTheFormPicksAPlaceAndUpdatesTheServer() {
        login("13800000001");
        seed("addresses", "{addressId:'R9101',userId:'1',receiveName:'王芳',telephone:'13800000001',province:'北京市',"
                + "city:'北京市',region:'朝阳区',addressName:'望京SOHO T1',isdefault:true}");
        Activity screen = openEdit("R9101");
        assertTrue(reachable(screen.findViewById(R.id.btn_save)));
        EditText name = screen.findViewById(R.id.et_name);
        assertEquals("王芳", name.getText().toString());

        name.setText("李雷");
        click(screen.findViewById(R.id.lin_add));
        pickPlace(screen, "北京大学");
        // The region label follows the newly picked place, showing 海淀区 in place of the seeded 朝阳区.
        assertEquals("北京市 北京市 海淀区", ((TextView) screen.findViewById(R.id.tv_arir)).getText().toString());
        click(screen.findViewById(R.id.btn_save));
        waitFor(screen::isFinishing);
        assertEquals("地址修改成功！", ShadowToast.getTextOfLatestToast());
        // Looked up by the seeded addressId, so the edit must change that record rather than add a
        // new one.
        JSONObject saved = record("addresses", "addressId", "R9101");
        assertEquals("李雷", saved.getString("receiveName"));
        assertEquals("海淀区", saved.getString("region"));
        assertEquals("颐和园路5号北京大学", saved.getString("addressName"));
    }

    /** The save request fails on the network (the server stopped): the screen says so and stays. */
    @Test
    public void addWithTheServerDownSaysSo() {
        Activity screen = openAdd(Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        fill(screen, "李雷", "13912345678");
        click(screen.findViewById(R.id.lin_add));
        pickPlace(screen, "望京SOHO");
        // Stopping the server after the pick makes only the save request fail on the network.
        server.stop();
        click(screen.findViewById(R.id.btn_save));
        waitFor(() -> "网络异常，请重新确认连接".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!screen.isFinishing());
    }

    /** A place the picker answers without province and region (高桥) is saved with its city. */
    @Test
    public void editSavesAPlaceThatHasNoProvinceOrRegion() {
        login("13800000001");
        seed("addresses", "{addressId:'R9102',userId:'1',receiveName:'王芳',telephone:'13800000001',province:'北京市',"
                + "city:'北京市',region:'朝阳区',addressName:'望京SOHO T1'}");
        Activity screen = openEdit("R9102");
        click(screen.findViewById(R.id.lin_add));
        Intent picked = new Intent();
        picked.putExtra("province", "高桥");
        picked.putExtra("city", "上海市");
        picked.putExtra("region", "浦东新区");
        picked.putExtra("detail", "高桥镇季景路1号");
        // Answers the picker directly, with result code 0 but with data attached, and the screen
        // still uses the data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 0, picked);
        click(screen.findViewById(R.id.btn_save));
        waitFor(screen::isFinishing);
        JSONObject saved = record("addresses", "addressId", "R9102");
        // Province and region must be saved as empty strings; a missing key would concatenate as
        // "null". City and detail are kept.
        assertEquals("|上海市||高桥镇季景路1号", saved.getString("province") + "|" + saved.getString("city") + "|"
                + saved.getString("region") + "|" + saved.getString("addressName"));
    }
}
