/*
 * Lets the user pick a date on a CalendarView, then an hour in a bottom picker dialog, and hands
 * the choice back to the calling screen. Picking a start date fills stimestr and startTime,
 * rebuilds the hour list in data and opens showTimePicker with type 0; picking an end date does
 * the same with etimestr, endTime and type 1. Confirming for type 0 returns "yyyy-MM-dd HH:00:00"
 * in the "time" extra and finishes; confirming for type 1 shows the day count between the two
 * date-times. data, selectTime and type are shared by the listeners, the dialog and click, so a
 * listener must set them before the dialog opens.
 */
package com.shop.aui.selectTime;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.aui.orderDetails.OrderDetails;
import com.shop.aui.setting.SettingContract;
import com.shop.aui.setting.SettingPresenter;
import com.shop.bean.BeanUpdate;
import com.shop.calander.CalendarView;
import com.shop.main.BaseActivity;
import com.shop.utils.ConfigureUtils;
import com.shop.utils.DateUtils;
import com.shop.view.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 */
public class SelectTimeActivity2 extends BaseActivity<SettingContract.ISettingView, SettingPresenter<SettingContract.ISettingView>> implements SettingContract.ISettingView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.appoint_calendar)
    CalendarView appointCalendar;
    @Bind(R.id.tv_date1)
    TextView tvDate1;
    @Bind(R.id.tv_time1)
    TextView tvTime1;
    @Bind(R.id.tv_zq)
    TextView tvZq;
    @Bind(R.id.tv_date2)
    TextView tvDate2;
    @Bind(R.id.tv_time2)
    TextView tvTime2;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_com)
    TextView tvCom;

    /**
     * Reassigned to the picker of each newly shown dialog.
     */
    private PickerView colorSelect;
    private Dialog seletorDialog;
    /**
     * Month-day display text; click treats an empty value as a date not yet chosen.
     */
    String startTime = "";
    String endTime = "";
    /**
     * Dates as yyyy-MM-dd, the form passed to the weekday lookup and to DateUtils.parseDateTime.
     */
    String stimestr = "";
    String etimestr = "";
    private ArrayList<String> data;
    /**
     * year, mouth (1 to 12), day and hour record when initTime ran; type is 0 for the start picker
     * and 1 for the end picker.
     */
    private int year, mouth, day, hour, type;
    private String price = "1";
    private String selectTime = ""; //选择的时间
    /**
     * Cleared on the first pick of today, so only that pick gets the shortened hour list; later
     * picks of today list all 25 hours.
     */
    private boolean flag = true;
    /**
     * Hours joined to stimestr and etimestr for the day count; they keep 09:00:00 until a picker
     * is confirmed.
     */
    private String Stime1 = "09:00:00";
    private String Stime2 = "09:00:00";
    /**
     * Day count from the last end-time confirm, 0.0 until then.
     */
    double num;
    private  double all_money;
    @Override
    protected SettingPresenter<SettingContract.ISettingView> createPresenter() {
        return new SettingPresenter<SettingContract.ISettingView>();
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the view's context.
        return this;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showErrorMess(String mess) {

    }

    @Override
    public void setUpdateMess(BeanUpdate beanUpdate) {

    }

    @Override
    public int setViewid() {
        return R.layout.activity_selecttime2;
    }

    @Override
    public void initData() {
        // Must come first, because initCalendarView and the title line both use bound fields.
        ButterKnife.bind(this);
        initCalendarView();
        tvTitle.setText("确定还车时间");
        // Must be a number string, because confirm parses it with Double.parseDouble; without the
        // extra (the return screen sends none) the default "1" stays.
        if (getIntent().hasExtra("price")) {
            price = getIntent().getStringExtra("price");
        }
        if (data == null) {
            // Created once here, then only cleared and refilled by the listeners.
            data = new ArrayList<>();
        }
        // year, mouth, day and hour set here are what the start listener compares against to detect
        // today.
        initTime();

    }

    private void initTime() {
        // Read once, so the screen keeps comparing against the day it was opened on.
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence +1 to match date.getMonth() + 1 in the start
        // listener.
        mouth = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        hour = now.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 设置时间
     */
    private void initCalendarView() {
        //设置结束日期监听
        appointCalendar.setETimeSelListener(new CalendarView.CalendatEtimSelListener() {
            @Override
            public void onETimeSelect(Date date) {
                if (date != null) {
                    Log.i("tag", "end");
                    // Date.getMonth() is 0-based and getYear() counts from 1900; a month below 9
                    // is months 1 to 9 and gets a leading zero, as do days below 10, so getMonth()
                    // 2 and getDate() 5 give "-03-05".
                    if (date.getMonth() < 9) {
                        if (date.getDate() < 10) {
                            etimestr = (date.getYear() + 1900) + "-0" + (date.getMonth() + 1) + "-0" + date.getDate();
                        } else {
                            etimestr = (date.getYear() + 1900) + "-0" + (date.getMonth() + 1) + "-" + date.getDate();
                        }
                    } else {
                        if (date.getDate() < 10) {
                            etimestr = (date.getYear() + 1900) + "-" + (date.getMonth() + 1) + "-0" + date.getDate();
                        } else {
                            etimestr = (date.getYear() + 1900) + "-" + (date.getMonth() + 1) + "-" + date.getDate();
                        }
                    }
                    // Display text uses unpadded numbers joined with the month and day string
                    // resources.
                    endTime = (date.getMonth() + 1) + getString(R.string.month) + date.getDate() + getString(R.string.day);
                    // The weekday label comes from parsing etimestr back into a date.
                    tvTime2.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(ConfigureUtils.getStringToDate(etimestr, "yyyy-MM-dd"))));
                    type = 1;
                    data.clear();
                    // i runs from 0 to 24 inclusive: 25 entries, the last being "24:00:00".
                    for (int i = 0; i <= 24; i++) {
                        if (i < 10) {
                            data.add("0" + i + ":00:00");
                        } else {
                            data.add(i + ":00:00");
                        }
                    }
                    // type is already 1 here, which decides what the confirm button does.
                    showTimePicker("结束时间");
                }
            }
        });

        //设置开始日期监听
        appointCalendar.setSTimeSelListener(new CalendarView.CalendarSTimeSelListener() {
            @Override
            public void onSTimeSelect(Date date) {
                if (date != null) {
                    Log.i("tag", "start");
                    if (date.getMonth() < 9) {
                        if (date.getDate() < 10) {
                            stimestr = (date.getYear() + 1900) + "-0" + (date.getMonth() + 1) + "-0" + date.getDate();
                        } else {
                            stimestr = (date.getYear() + 1900) + "-0" + (date.getMonth() + 1) + "-" + date.getDate();
                        }
                    } else {
                        if (date.getDate() < 10) {
                            stimestr = (date.getYear() + 1900) + "-" + (date.getMonth() + 1) + "-0" + date.getDate();
                        } else {
                            stimestr = (date.getYear() + 1900) + "-" + (date.getMonth() + 1) + "-" + date.getDate();
                        }
                    }
                    startTime = (date.getMonth() + 1) + getString(R.string.month) + date.getDate() + getString(R.string.day);
                    // The day, month and year are compared with today's.
                    boolean today = day == date.getDate() && mouth == date.getMonth() + 1 && year == date.getYear() + 1900;
                    // Moving off today drops any time picked earlier, so tvDate1 shows only the
                    // date; picking today again keeps it.
                    if (!today) {
                        selectTime = "";
                    }
                    tvDate1.setText(startTime + selectTime);

                    tvTime1.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(ConfigureUtils.getStringToDate(stimestr, "yyyy-MM-dd"))));
                    type = 0;
                    if (today && flag) { //今天
                        data.clear();
                        flag = false;
                        // Hours start three ahead of now: at hour 14 the list is 17:00:00 through
                        // 24:00:00, eight entries, and the preset lands on index 2, "19:00:00".
                        int count = hour + 3;
                        for (int i = count; i <= 24; i++) {
                            if (i < 10) {
                                data.add("0" + i + ":00:00");
                            } else {
                                data.add(i + ":00:00");
                            }
                        }

                        showTimePicker("还车时间");
                    } else {
                        // Other days, and today after its first pick, list all 25 hours.
                        data.clear();
                        for (int i = 0; i <= 24; i++) {
                            if (i < 10) {
                                data.add("0" + i + ":00:00");
                            } else {
                                data.add(i + ":00:00");
                            }
                        }

                        showTimePicker("还车时间");
                    }

                }
            }
        });
    }


    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    //弹出时间选择
    private void showTimePicker(String str) {
        // A new dialog is built on every call.
        final Dialog dlg = new Dialog(this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.color_selector, null);
        // A minimum width beyond any screen makes the sheet span the full window width.
        layout.setMinimumWidth(10000);
        colorSelect = (PickerView) layout.findViewById(R.id.color_pick);
        TextView tv_cancle = (TextView) layout.findViewById(R.id.tv_cancle);
        TextView tv_select = (TextView) layout.findViewById(R.id.tv_select);
        TextView tv_Title = (TextView) layout.findViewById(R.id.tv_year);
        tv_Title.setText(str);
        colorSelect.setData(data);
        // Preset so confirming without scrolling still yields a time. With the full 25-entry list
        // this is index 6, "06:00:00"; today from 22:00 on leaves no hour.
        selectTime = data.isEmpty() ? "" : data.get(data.size() / 4);
        // Cancel returns only the start date, with no time, under result code 0, and closes both
        // the screen and the dialog.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent datas = new Intent(SelectTimeActivity2.this, OrderDetails.class);
                datas.putExtra("time", stimestr);
                setResult(0, datas);
                finish();
                dlg.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is read when the button is pressed, so it reflects whichever listener last
                // opened a picker.
                if (type == 0) {
                    tvDate1.setText(startTime + selectTime);
                    Stime1 = selectTime;
                    Intent datas = new Intent(SelectTimeActivity2.this, OrderDetails.class);
                    // With stimestr ending "-03-05" and selectTime "19:00:00", the extra ends
                    // "-03-05 19:00:00".
                    datas.putExtra("time", stimestr + " " + selectTime);
                    setResult(0, datas);
                    // The screen closes as soon as a start time is confirmed.
                    finish();

                } else if (type == 1) {
                    tvDate2.setText(endTime + selectTime);
                    Stime2 = selectTime;
                    // DateUtils.getDays runs on both full date-times; Stime1 stays at its 09:00:00
                    // default unless a start hour was confirmed before.
                    num = DateUtils.getDays(DateUtils.parseDateTime(stimestr + " " + Stime1), DateUtils.parseDateTime(etimestr + " " + Stime2));
                    // The same count is shown in both tvZq and tvMoney.
                    tvZq.setText(num + "天");
                    tvMoney.setText(num + "天");
                }
                // Reached by both branches; for type 0 finish has already run.
                dlg.dismiss();
            }
        });
        // Each selection in the picker overwrites the preset selectTime.
        colorSelect.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String time) {
                selectTime = time;
            }
        });
        // Anchored to the bottom edge; because of setCanceledOnTouchOutside(false), a tap outside
        // the sheet does not close it.
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setContentView(layout);
        dlg.show();
    }

    /**
     * Also wired to back and tv_com by the binder's listeners.
     */
    @OnClick({R.id.back, R.id.tv_com})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_com:
                // Both dates are needed; with both, all_money is num times price, so 2.0 days at
                // "150" gives 300.0, and with the default price "1" it equals num.
                if (TextUtils.isEmpty(startTime)) {
                    toast("请选择用车开始时间");
                } else if (TextUtils.isEmpty(endTime)) {
                    toast("请选择用车结束时间");
                }else{
                    all_money =num * Double.parseDouble(price);
                }
                break;
        }
    }
}
