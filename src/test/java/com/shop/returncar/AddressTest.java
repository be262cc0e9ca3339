package com.shop.returncar;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;
import com.shop.aui.editAddress.EditAddressActivity;
import com.shop.bean.BeanPerson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class AddressTest extends ReturnTestBase {

    @Test
    public void editFillsTheFormPicksAPlaceAndUpdatesTheServer() {
        logIn();
        BeanPerson add = new BeanPerson();
        add.name = "王芳";
        add.phone = "13800000001";
        add.linkId = "9101";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class);
        intent.putExtra("add", add);
        Activity screen = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
        EditText name = screen.findViewById(R.id.et_name);
        assertEquals("王芳", name.getText().toString());

        name.setText("李雷");
        tap(screen.findViewById(R.id.lin_add));
        pickPlace(screen, "北京大学");
        assertEquals("北京市 北京市 海淀区", ((TextView) screen.findViewById(R.id.tv_arir)).getText().toString());
        tap(screen.findViewById(R.id.btn_save));
        waitFor(screen::isFinishing);
        assertEquals("地址修改成功！", ShadowToast.getTextOfLatestToast());
        JSONObject saved = record("addresses", "addressId", "9101");
        assertEquals("李雷", saved.getString("receiveName"));
        assertEquals("海淀区", saved.getString("region"));
        assertEquals("颐和园路5号北京大学", saved.getString("addressName"));
    }
}
