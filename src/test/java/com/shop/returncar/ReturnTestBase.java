package com.shop.returncar;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;
import com.shop.AppTest;
import com.shop.aui.PlaceActivity1;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the return and address tests share: the place picker and the server's records. */
public abstract class ReturnTestBase extends AppTest {

    /** The place picker the caller just started: search the keyword, pick the first place, answer the caller. */
    protected static void pickPlace(Activity caller, String keyword) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(PlaceActivity1.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<PlaceActivity1> controller = Robolectric.buildActivity(PlaceActivity1.class, started.intent);
        PlaceActivity1 place = controller.get();
        shadowOf(place).setCallingActivity(caller.getComponentName());
        controller.setup();
        ((EditText) place.findViewById(R.id.et_search)).setText(keyword);
        ListView list = place.findViewById(R.id.lv_place);
        waitFor(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        shadowOf(caller).receiveResult(started.intent, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
    }

    /** Puts a record (JSON) into the server's list, as the app's earlier steps would have left it. */
    protected JSONObject seed(String list, String json) {
        JSONObject record = JSON.parseObject(json);
        server.store.list(list).add(record);
        return record;
    }

    /** The records of the list that belong to the logged-in customer, oldest first. */
    protected List<JSONObject> mine(String list) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : server.store.list(list)) {
            if ("1".equals(((JSONObject) o).getString("userId"))) {
                mine.add((JSONObject) o);
            }
        }
        return mine;
    }

    protected JSONObject record(String list, String key, String id) {
        return server.store.find(list, key, id);
    }
}
