/*
 * Tests the return-car screen for a seeded order in status 3. Positions come from the
 * shop.location system property (latitude, longitude, address), which is cleared after each test.
 * A place picked by hand, or the last fix, must survive later changes to that property.
 * pickTomorrow drives the real time-picker activity by tapping tomorrow's calendar cell and
 * confirming, forwards the picker's result to the caller, and returns the expected time text.
 * returned fills the contact, submits, and reads the order back for the checks on status,
 * position, time and progress.
 */
package com.shop.returncar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;
import com.shop.aui.returnCar.ReturnCarActivity;
import com.shop.aui.selectTime.SelectTimeActivity2;
import com.shop.calander.CalendarView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ReturnCarTest extends ReturnTestBase {

    @After
    public void noPosition() {
        // The property is process-wide, so it is cleared to keep a position out of later tests.
        System.clearProperty("shop.location");
    }

    /** The screen ExperienceActivity opens for the order in use. */
    private Activity open() {
        login("13800000001");
        // Status 3 before the return; a successful return makes it 4.
        seed("orders", "{orderId:'R9001',userId:'1',status:3,carName:'大众朗逸',carNum:'京A·R9001',sendAddress:'北京市朝阳区望京SOHO'}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnCarActivity.class);
        intent.putExtra("id", "R9001");
        return Robolectric.buildActivity(ReturnCarActivity.class, intent).setup().get();
    }

    private static void fill(Activity screen, String name, String phone) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** In the time picker the caller started: tap tomorrow, confirm the hour offered first; answers the caller. */
    private static String pickTomorrow(Activity caller) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(SelectTimeActivity2.class.getName(), started.intent.getComponent().getClassName());
        // Built from the caller's own intent so it sees the same extras; idling then lets the
        // calendar lay out and get a width.
        Activity picker = Robolectric.buildActivity(SelectTimeActivity2.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CalendarView calendar = picker.findViewById(R.id.appoint_calendar);
        float dp = picker.getResources().getDisplayMetrics().density;
        // Seven columns, one for each weekday.
        float cellW = calendar.getWidth() / 7f;
        Calendar day = Calendar.getInstance();
        int month = day.get(Calendar.MONTH);
        day.add(Calendar.DATE, 1);
        // When tomorrow falls in another month, the header is first touched at seven eighths of
        // its width, 24dp down. The cell arithmetic below assumes that month is then shown.
        if (day.get(Calendar.MONTH) != month) {
            touch(calendar, calendar.getWidth() * 7 / 8f, 24 * dp);
        }
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DATE, 1);
        // Index counted from the Sunday of the first row: the weekday offset of the 1st plus the
        // day minus one. Example: a month that starts on Wednesday (DAY_OF_WEEK 4) has offset 3,
        // so the 10th is cell 12, which is row 1, column 5.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.get(Calendar.DATE) - 1;
        // x is the column's centre. y skips 80dp above the grid, then 48dp per row, plus half a
        // row: row 1 gives 152dp.
        touch(calendar, cellW * (cell % 7) + cellW / 2, (48 + 32 + 48 * (cell / 7) + 24) * dp);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("还车时间", ((TextView) sheet.findViewById(R.id.tv_year)).getText().toString());
        sheet.findViewById(R.id.tv_select).performClick();
        // The picker's result is handed to the caller by hand, because the two activities are
        // built separately.
        shadowOf(caller).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The expected text assumes the first hour offered is 06:00.
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 06:00:00";
    }

    private static void touch(CalendarView view, float x, float y) {
        // Only an ACTION_UP at the point is dispatched, with zero times, and the calendar treats
        // it as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Fills the contact and asks for the return: the order as the server then holds it. */
    private JSONObject returned(Activity screen) {
        fill(screen, "张三", "13912345678");
        click(screen.findViewById(R.id.btn_return));
        waitFor(screen::isFinishing);
        return record("orders", "orderId", "R9001");
    }

    @Test
    public void returnAtTheLocatedPositionAtAPickedTime() throws Exception {
        System.setProperty("shop.location", "39.9966,116.4808,北京市朝阳区阜通东大街6号望京SOHO");
        Activity screen = open();
        // The located address appears only once the fix arrives, so the test waits for it.
        waitFor(() -> text(screen, R.id.tv_address).equals("北京市朝阳区阜通东大街6号望京SOHO"));
        fill(screen, "张三", "13912345678");
        click(screen.findViewById(R.id.tv_time));
        String time = pickTomorrow(screen);
        assertEquals(time, text(screen, R.id.tv_time));

        click(screen.findViewById(R.id.btn_return));
        waitFor(screen::isFinishing);
        assertEquals("还车申请成功", ShadowToast.getTextOfLatestToast());
        JSONObject order = record("orders", "orderId", "R9001");
        assertEquals(4, order.getIntValue("status"));
        assertEquals("北京市朝阳区阜通东大街6号望京SOHO", order.getString("backAddress"));
        assertEquals("39.9966", order.getString("backLatitude"));
        // The chosen time is saved as epoch milliseconds; here it is parsed with the same pattern
        // and the default zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime(), order.getLongValue("backApplyTime"));
        assertEquals("13912345678", order.getString("returnLinkPhone"));
        // The second progress entry is the one added by the return.
        assertEquals("收车人员已接单", order.getJSONArray("orderProgresses").getJSONObject(1).getString("desc"));
    }

    @Test
    public void returnAtAPickedPlaceThatLaterFixesKeep() {
        Activity screen = open();
        click(screen.findViewById(R.id.lin_add));
        pickPlace(screen, "国贸商城");
        // A new fix arrives after the place was picked; four seconds of looper time later, the
        // picked place must still be shown.
        System.setProperty("shop.location", "39.9966,116.4808,望京SOHO");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("北京市朝阳区国贸商城", text(screen, R.id.tv_address));
        JSONObject order = returned(screen);
        assertEquals(4, order.getIntValue("status"));
        assertEquals("北京市朝阳区国贸商城", order.getString("backAddress"));
        // The coordinates are the picked place's, not those from the property.
        assertEquals("39.9087,116.46", order.getString("backLatitude") + "," + order.getString("backLongitude"));
    }

    @Test
    public void aLostFixKeepsTheLastLocatedPosition() {
        System.setProperty("shop.location", "39.9966,116.4808,北京市朝阳区阜通东大街6号望京SOHO");
        Activity screen = open();
        waitFor(() -> text(screen, R.id.tv_address).equals("北京市朝阳区阜通东大街6号望京SOHO"));
        // Clearing the property simulates a lost fix, and the last located address must stay on
        // screen.
        System.clearProperty("shop.location");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("北京市朝阳区阜通东大街6号望京SOHO", text(screen, R.id.tv_address));
        JSONObject order = returned(screen);
        assertEquals("北京市朝阳区阜通东大街6号望京SOHO", order.getString("backAddress"));
        assertEquals("39.9966,116.4808", order.getString("backLatitude") + "," + order.getString("backLongitude"));
    }

    @Test
    public void returnChecksNameAndPhoneAndTime() {
        Activity screen = open();
        // A phone made of one space counts as empty.
        String[][] cases = {{"", "13912345678", "请输入还车人姓名"}, {"张三", " ", "请输入还车人电话"},
                {"张三", "1391234", "电话格式输入错误"}};
        for (String[] c : cases) {
            fill(screen, c[0], c[1]);
            click(screen.findViewById(R.id.btn_return));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        fill(screen, "张三", "13912345678");
        click(screen.findViewById(R.id.tv_time));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // Result code 0 with an empty intent means no time was chosen, so submit must then ask for
        // one.
        shadowOf(screen).receiveResult(started.intent, 0, new Intent());
        click(screen.findViewById(R.id.btn_return));
        assertEquals("请选择还车时间", ShadowToast.getTextOfLatestToast());
        // After a second of idling the screen is still open, and the server order remains in
        // status 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(screen.isFinishing());
        assertEquals(3, record("orders", "orderId", "R9001").getIntValue("status"));
    }
}
