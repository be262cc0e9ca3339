/*
 * Exercises booking a car end to end: OrderDetails opened with a seeded car, the rental range
 * chosen by tapping CalendarView cells on SelectTimeActivity and answering its hour sheets, that
 * result fed back to OrderDetails, and the order submitted to the test server. logIn puts the same
 * token on the stored user and in SpUtil, so requests are made as that user. Helpers work out tap
 * coordinates from the calendar's layout, keep the shown month in a Calendar passed along, and
 * read the picker's result Intent through Robolectric shadows. Several tests move the default time
 * zone or the picked day to reach edge cases of the hours the picker offers.
 */
package com.shop.booking;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalsatro.shop.R;
import com.shop.AppTest;
import com.shop.aui.orderDetails.OrderDetails;
import com.shop.aui.selectTime.SelectTimeActivity;
import com.shop.aui.selectTime.SelectTimeActivity2;
import com.shop.bean.BeanCar;
import com.shop.calander.CalendarView;
import com.shop.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking a car: the booking screen as the car detail screen opens it, the rental time picked on
 * SelectTimeActivity, the order submitted to the server, and its pay order handed to the
 * payment stand-in.
 */
public class BookingTest extends AppTest {
    /**
     * The seeded car with carId 101, read from the store so the Intent carries the same data the
     * server holds.
     */
    private BeanCar car;

    /** The seeded customer, logged in, and a seeded car: 150 a day, service fee 30 a day, violation deposit 500. */
    @Before
    public void logIn() {
        // The token is set on the server row and saved locally with the same value, so the
        // requests carry a token the server has on user 1.
        server.store.find("users", "phone", "13800000001").put("token", "tok1");
        SpUtil.saveToken(RuntimeEnvironment.getApplication(), "tok1");
        SpUtil.saveLogin(RuntimeEnvironment.getApplication(), true);
        // toJavaObject maps the JSON row onto the BeanCar fields.
        car = server.store.find("cars", "carId", "101").toJavaObject(BeanCar.class);
    }

    /** Opens the booking screen with the Intent GoodDetails builds, and waits for the car's detail. */
    private OrderDetails open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetails.class);
        intent.putExtra("info", car);
        OrderDetails screen = Robolectric.buildActivity(OrderDetails.class, intent).setup().get();
        TextView total = screen.findViewById(R.id.tv_total);
        // Until a rental time is picked the total is only the 500 deposit, so this text shows that
        // the car's detail has loaded.
        waitFor(() -> total.getText().toString().equals("￥500.0"));
        return screen;
    }

    @Test
    public void submitWithoutRentalTimeAsksForIt() {
        OrderDetails screen = open();
        int before = server.store.list("orders").size();
        // A submit with no range picked is stopped on the screen, so the order count stays the
        // same.
        screen.findViewById(R.id.btn_pay).performClick();
        assertEquals("请选择用车区间", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store.list("orders").size());
    }

    /** Tomorrow from 06:00 to 05:00, the end hour dragged one up on the sheet: the server refuses the order. */
    @Test
    public void bookingThatEndsBeforeItStartsIsRefused() {
        OrderDetails screen = open();
        // The time row starts SelectTimeActivity; its Intent is taken from the shadow and the
        // picker is built from it by hand.
        screen.findViewById(R.id.lin_time).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        SelectTimeActivity select = Robolectric.buildActivity(SelectTimeActivity.class, started).setup().get();
        CalendarView calendar = select.findViewById(R.id.appoint_calendar);
        Calendar shown = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        // The first tap opens the start's hour sheet, confirmed at the hour it offers; the second
        // tap on the same day opens the sheet for the end.
        tapDay(calendar, shown, day);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        tapDay(calendar, shown, day);
        View hours = ShadowDialog.getLatestDialog().findViewById(R.id.color_pick);
        // A drag of 40 dp, converted to pixels, moves the hour wheel by one row, so with the start
        // at 06:00 the end becomes 05:00.
        float row = 40 * hours.getResources().getDisplayMetrics().density;
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, row, 0));
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, row, 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        select.findViewById(R.id.tv_com).performClick();
        // The picker's result is delivered to the booking screen as if the picker had returned,
        // matched by the Intent it was started with.
        shadowOf(screen).receiveResult(started, 0, shadowOf(select).getResultIntent());
        ((EditText) screen.findViewById(R.id.et_address)).setText("北京市朝阳区望京街1号");
        int before = server.store.list("orders").size();
        screen.findViewById(R.id.btn_pay).performClick();
        // The refusal comes from the server, after which the loading dialog is closed and the
        // order list keeps its size.
        waitFor(() -> "还车时间须晚于取车时间".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, server.store.list("orders").size());
    }

    /** Taps the day on the calendar, first turning the shown month (kept in shown) to the day's. */
    private static void tapDay(CalendarView calendar, Calendar shown, Calendar day) {
        // Each tap near the top right edge turns the calendar one month forward; shown is moved
        // along with it, so the caller's copy keeps matching the calendar.
        while (shown.get(Calendar.MONTH) != day.get(Calendar.MONTH)) {
            tap(calendar, calendar.getWidth() - 1, 10);
            shown.add(Calendar.MONTH, 1);
        }
        // The grid has seven equal columns.
        float cellW = calendar.getWidth() / 7f;
        float density = calendar.getResources().getDisplayMetrics().density;
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DATE, 1);
        // cell is the day's index in a grid that starts on Sunday: for a month whose 1st is a
        // Wednesday (DAY_OF_WEEK 4), the 10th is at 4 - 1 + 10 - 1 = 12, which is row 1, column 5.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.get(Calendar.DATE) - 1;
        // The y position is 48 + 32 dp above the first row, plus 48 dp per row, plus 24 dp to
        // reach the row's middle; for row 1 that is 152 dp.
        tap(calendar, cellW * (cell % 7) + cellW / 2, (48 + 32 + 48 * (cell / 7) + 24) * density);
    }

    /** Taps each day in turn, answering the hour sheet it opens with the button. */
    private static void pickDays(CalendarView calendar, Calendar shown, int button, Calendar... days) {
        // The sheet each tap opens must be answered before the next tap.
        for (Calendar day : days) {
            tapDay(calendar, shown, day);
            sheet(button);
        }
    }

    private static void tap(CalendarView calendar, float x, float y) {
        // A single UP event at view-relative coordinates is all a tap sends.
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Picks the start and end days and confirms the hour the sheet offers for each (06:00:00). */
    private Intent pickRentalTime(Intent started, Calendar from, Calendar to) {
        SelectTimeActivity select = Robolectric.buildActivity(SelectTimeActivity.class, started).setup().get();
        CalendarView calendar = select.findViewById(R.id.appoint_calendar);
        Calendar shown = Calendar.getInstance();
        pickDays(calendar, shown, R.id.tv_select, from, to);
        // From and to are two days apart at the same offered hour, so the picker shows 2.0 days.
        assertEquals("2.0天", ((TextView) select.findViewById(R.id.tv_zq)).getText().toString());
        select.findViewById(R.id.tv_com).performClick();
        assertTrue(select.isFinishing());
        // The picker returns result code 0, not RESULT_OK, and book gives OrderDetails the same
        // code.
        assertEquals(0, shadowOf(select).getResultCode());
        return shadowOf(select).getResultIntent();
    }

    /** Books the car for two days from tomorrow 06:00, with delivery, and submits the order. */
    private OrderDetails book(int payWith) {
        OrderDetails screen = open();
        screen.findViewById(R.id.lin_time).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectTimeActivity.class.getName(), started.getComponent().getClassName());
        // The car's daily price reaches the picker as a string extra.
        assertEquals("150", started.getStringExtra("price"));
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DATE, 1);
        Calendar to = (Calendar) from.clone();
        // to is a clone moved on two days, so the range spans exactly two days at the same hour.
        to.add(Calendar.DATE, 2);
        shadowOf(screen).receiveResult(started, 0, pickRentalTime(started, from, to));
        String shown = texts(screen.getWindow().getDecorView());
        // Rent 2 × 150 = 300, service fee 2 × 30 = 60 and the 500 deposit must appear one after
        // another in the collected text.
        assertTrue(shown, shown.contains("租金\n￥300.0\n服务费\n￥60.0\n违章押金\n￥500.0"));
        // 300 + 60 + 500 = 860.
        assertEquals("￥860.0", ((TextView) screen.findViewById(R.id.tv_total)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_address)).setText("北京市朝阳区望京街1号");
        // The payment choice is made before submit; the pay test below checks which category each
        // choice produces.
        screen.findViewById(payWith).performClick();
        int before = server.store.list("orders").size();
        screen.findViewById(R.id.btn_pay).performClick();
        // Waits for the store to gain an order rather than for any change on screen.
        waitFor(() -> server.store.list("orders").size() > before);
        return screen;
    }

    private JSONObject last(String list) {
        // The last element of the named list, which the tests take as the entry just added.
        return server.store.list(list).getJSONObject(server.store.list(list).size() - 1);
    }

    @Test
    public void bookingACarForATimeRangePutsTheOrderInTheUsersTrips() {
        book(R.id.lin_ali);
        JSONObject order = last("orders");
        // The order is stored under user 1, the user whose token the requests carry.
        assertEquals("1", order.getString("userId"));
        assertEquals("2", order.getString("sendUserId"));
        assertEquals(2, order.getIntValue("status"));
        assertEquals("101", order.getString("carId"));
        assertEquals("大众朗逸", order.getString("carName"));
        assertEquals("files/car101.png", order.getString("smallImage"));
        assertEquals("2.0", order.getString("duration"));
        assertEquals("300.0", order.getString("rent"));
        assertEquals("60.0", order.getString("serviceAmount"));
        assertEquals("500.0", order.getString("illegalAmount"));
        assertEquals("860.0", order.getString("totalAmount"));
        assertEquals("北京市朝阳区望京街1号", order.getString("sendAddress"));
        // End minus start is exactly two days in milliseconds, 172800000.
        assertEquals(2 * 24 * 3600 * 1000L, order.getLongValue("endTime") - order.getLongValue("startTime"));
        assertEquals("S0002", order.getJSONArray("orderProgresses").getJSONObject(1).getString("workNum"));
    }

    /** The submitted order's pay order goes to Alipay or WeChat pay; the stand-ins answer unpaid. */
    @Test
    public void payingTheOrderIsAnsweredUnpaidByThePaymentStandIn() {
        // Books once per payment choice; the toast is reset each round, so the wait can only match
        // this round's toast.
        for (int payWith : new int[]{R.id.lin_ali, R.id.lin_wx}) {
            ShadowToast.reset();
            OrderDetails screen = book(payWith);
            waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
            // An unpaid answer leaves the booking screen open.
            assertTrue(!screen.isFinishing());
        }
        // One pay order per round, in booking order, so index 0 comes from the first choice and
        // index 1 from the second.
        assertEquals(2, server.store.list("payOrders").size());
        JSONObject ali = server.store.list("payOrders").getJSONObject(0);
        assertEquals("alipay", ali.getString("category"));
        assertEquals("2", ali.getString("type"));
        assertEquals("860.0", ali.getString("amount"));
        assertEquals("weixin", server.store.list("payOrders").getJSONObject(1).getString("category"));
        // The order's status does not change when the payment is not made.
        assertEquals(2, last("orders").getIntValue("status"));
    }

    /** The rental time picker as OrderDetails starts it, for the car at 150 a day. */
    private static SelectTimeActivity select() {
        // Built with no booking screen behind it, so its result is only read from the shadow.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTimeActivity.class);
        intent.putExtra("price", "150");
        return Robolectric.buildActivity(SelectTimeActivity.class, intent).setup().get();
    }

    private static void sheet(int button) {
        // The sheet is the latest dialog shown, the one the preceding calendar tap opened.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /**
     * The current time moved by the given number of days, keeping the time of day.
     */
    private static Calendar in(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return day;
    }

    /** Today's day of month in the next month that has it: every hour is offered, as on any other day. */
    @Test
    public void theSameDayOfALaterMonthIsNotToday() {
        Calendar later = Calendar.getInstance();
        int date = later.get(Calendar.DATE);
        // Setting the 1st before adding a month stops Calendar clamping the date; the loop skips
        // months too short for today's date, so from the 31st of January it goes to 1 February,
        // then to 1 March, and lands on 31 March.
        do {
            later.set(Calendar.DATE, 1);
            later.add(Calendar.MONTH, 1);
        } while (later.getActualMaximum(Calendar.DATE) < date);
        later.set(Calendar.DATE, date);
        SelectTimeActivity select = select();
        tapDay(select.findViewById(R.id.appoint_calendar), Calendar.getInstance(), later);
        sheet(R.id.tv_select);
        // Calendar months are 0-based, hence the + 1 in the expected label.
        assertEquals((later.get(Calendar.MONTH) + 1) + "月" + date + "日06:00:00", ((TextView) select.findViewById(R.id.tv_date1)).getText().toString());

        // The return picker is built with no extras.
        SelectTimeActivity2 returnTime = Robolectric.buildActivity(SelectTimeActivity2.class).setup().get();
        tapDay(returnTime.findViewById(R.id.appoint_calendar), Calendar.getInstance(), later);
        sheet(R.id.tv_select);
        // %tF formats the date as yyyy-MM-dd.
        assertEquals(String.format("%tF 06:00:00", later), shadowOf(returnTime).getResultIntent().getStringExtra("time"));
    }

    /** At 22:30 (the clock's zone set so) no start hour is left today: picking today neither crashes nor counts as a start. */
    @Test
    public void lateInTheEveningTodayHasNoStartHour() {
        TimeZone zone = TimeZone.getDefault();
        // offset is the zone offset that makes the local time 22:30 now: at 10:00 UTC it is 12.5
        // hours, which is past the 12-hour bound, so 12.5 - 24 = -11.5 hours is used instead.
        long offset = 22 * 3600000L + 1800000L - System.currentTimeMillis() % (24 * 3600000L);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 12 * 3600000L ? offset - 24 * 3600000L : offset), "late"));
        // The default zone is restored in finally, so later tests do not run at 22:30.
        try {
            SelectTimeActivity2 returnTime = Robolectric.buildActivity(SelectTimeActivity2.class).setup().get();
            tapDay(returnTime.findViewById(R.id.appoint_calendar), Calendar.getInstance(), in(0));
            sheet(R.id.tv_select);
            // With no hour left, the returned time is the date followed by a space and nothing
            // more.
            assertEquals(String.format("%tF ", in(0)), shadowOf(returnTime).getResultIntent().getStringExtra("time"));

            SelectTimeActivity select = select();
            CalendarView calendar = select.findViewById(R.id.appoint_calendar);
            Calendar shown = Calendar.getInstance();
            pickDays(calendar, shown, R.id.tv_select, in(0), in(1));
            click(select.findViewById(R.id.tv_com));
            // Today as the start counts as no start, so confirm is refused and the picker stays
            // open.
            assertEquals("请选择用车开始时间", ShadowToast.getTextOfLatestToast());
            assertFalse(select.isFinishing());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * The days are counted on confirm: with both hour sheets cancelled (09:00 each), and after the
     * start is picked anew once both hours were confirmed (06:00 each).
     */
    @Test
    public void rentCountsTheDaysAsTheyAreOnConfirm() {
        SelectTimeActivity select = select();
        CalendarView calendar = select.findViewById(R.id.appoint_calendar);
        Calendar shown = Calendar.getInstance();
        // Days 1 and 3, both at the hour left when a sheet is cancelled, give 2.0 days and 2 × 150
        // = 300.
        pickDays(calendar, shown, R.id.tv_cancle, in(1), in(3));
        click(select.findViewById(R.id.tv_com));
        assertEquals(2.0, shadowOf(select).getResultIntent().getDoubleExtra("num", 0), 0);
        assertEquals(300.0, shadowOf(select).getResultIntent().getDoubleExtra("money", 0), 0);

        select = select();
        calendar = select.findViewById(R.id.appoint_calendar);
        shown = Calendar.getInstance();
        // The third tap, on day 2, picks the start anew, so the range runs from day 2 to day 3:
        // 1.0 day, 150.
        pickDays(calendar, shown, R.id.tv_select, in(1), in(3), in(2));
        click(select.findViewById(R.id.tv_com));
        assertEquals(1.0, shadowOf(select).getResultIntent().getDoubleExtra("num", 0), 0);
        assertEquals(150.0, shadowOf(select).getResultIntent().getDoubleExtra("money", 0), 0);
    }

    /** Cleared, then new days picked with both hour sheets cancelled: the hours are the defaults, not the cleared ones. */
    @Test
    public void clearingForgetsThePickedHours() {
        SelectTimeActivity select = select();
        CalendarView calendar = select.findViewById(R.id.appoint_calendar);
        Calendar shown = Calendar.getInstance();
        pickDays(calendar, shown, R.id.tv_select, in(1), in(3));
        // The title's right button clears the picks.
        click(select.findViewById(R.id.tv_title_right));
        pickDays(calendar, shown, R.id.tv_cancle, in(1), in(2));
        click(select.findViewById(R.id.tv_com));
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(String.format("%tF 09:00:00", in(1)), result.getStringExtra("startTime"));
        assertEquals(String.format("%tF 09:00:00", in(2)), result.getStringExtra("endTime"));
        // Day 1 to day 2, both at 09:00, is one day.
        assertEquals(1.0, result.getDoubleExtra("num", 0), 0);
    }

    /** The return time picker, its sheet closed with back, then both days picked and confirmed: no crash. */
    @Test
    public void returnTimePickerConfirmsBothDaysWithoutAPrice() {
        SelectTimeActivity2 select = Robolectric.buildActivity(SelectTimeActivity2.class).setup().get();
        CalendarView calendar = select.findViewById(R.id.appoint_calendar);
        Calendar shown = Calendar.getInstance();
        tapDay(calendar, shown, in(1));
        // Back dismisses the start sheet without choosing an hour.
        ShadowDialog.getLatestDialog().onBackPressed();
        tapDay(calendar, shown, in(3));
        sheet(R.id.tv_select);
        // 45 hours over 24 is 1.875 days, which the screen shows with two decimals as 1.88.
        click(select.findViewById(R.id.tv_com));
        // From 09:00 (no start hour confirmed) to 06:00 two days on.
        assertEquals("1.88天", ((TextView) select.findViewById(R.id.tv_zq)).getText().toString());
    }
}
