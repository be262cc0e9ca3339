/*
 * Lets the user pick a start and end day on a calendar, each followed by an hour from a
 * bottom-sheet picker, and returns the resulting period and price to the calling screen. The
 * calendar's start and end callbacks build "yyyy-MM-dd" strings and month/day labels, set type to
 * 0 or 1, fill the shared data list with hour strings and open showTimePicker. The picker writes
 * the highlighted hour into selectTime; confirming the sheet copies it into Stime1 or Stime2
 * according to type. The confirm button joins day and hour strings, asks DateUtils.getDays for the
 * day count, multiplies it by price, sends everything back through setResult and finishes.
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

public class SelectTimeActivity extends
        BaseActivity<SettingContract.ISettingView, SettingPresenter<SettingContract.ISettingView>> implements SettingContract.ISettingView {

    @Bind(R.id.appoint_calendar)
    CalendarView appointCalendar;//选择日期
    @Bind(R.id.tv_date1)
    TextView tvDate1;
    @Bind(R.id.tv_time1)
    TextView tvTime1;
    @Bind(R.id.tv_zq)
    TextView tvZq;//周期
    @Bind(R.id.tv_date2)
    TextView tvDate2;
    @Bind(R.id.tv_time2)
    TextView tvTime2;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_com)
    TextView tvCom;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    String startTime = "";
    String endTime = "";
    String stimestr = "";
    String etimestr = "";
    /**
     * Today's date and hour, captured once in initTime; mouth holds a 1-based month so it can be
     * compared with Date.getMonth() + 1.
     */
    private int year, mouth, day, hour;
    private PickerView colorSelect;
    /**
     * Hour strings offered by the next picker; each calendar callback clears and refills the list
     * before opening the sheet.
     */
    private ArrayList<String> data;
    private String price = "1";
    private Dialog seletorDialog;
    /**
     * Hour last offered or scrolled to in the picker; it feeds the date labels and the "time"
     * extra.
     */
    private String selectTime = "";
    /**
     * 0 after a start-day pick, 1 after an end-day pick; the sheet's confirm button uses it to
     * decide which labels and hour field to write.
     */
    private int type;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Only the first time today is picked as the start day is the hour list limited to later
     * hours; later picks of today get the full list.
     */
    private boolean flag = true;
    /**
     * Default hour used for the day-count calculation until the user confirms an hour.
     */
    private String Stime1 = "09:00:00", Stime2 = "09:00:00";
    double num;
    private double all_money;

    @Override
    protected SettingPresenter<SettingContract.ISettingView> createPresenter() {
        return new SettingPresenter<SettingContract.ISettingView>();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The presenter view callbacks are left empty, so loading and error notices from the presenter
     * show nothing here.
     */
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
    public void setUpdateMess(BeanUpdate bean) {

    }

    @Override
    public int setViewid() {
        return R.layout.activity_selecttime;
    }

    @Override
    public void initData() {
        // Must run before initCalendarView, which registers listeners on the bound
        // appointCalendar.
        ButterKnife.bind(this);
        initCalendarView();
        tvTitle.setText("确定用车区间");
        // Replaces the default "1"; the string is parsed as a double only when the confirm button
        // computes the total.
        price = getIntent().getStringExtra("price");
        if (data == null) {
            data = new ArrayList<>();
        }
        // The title bar's right view serves as the clear action handled in click.
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("清空");
        initTime();
    }

    private void initTime() {
        Calendar ca = Calendar.getInstance();
        year = ca.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added to match the user-facing month.
        mouth = ca.get(Calendar.MONTH) + 1;
        day = ca.get(Calendar.DATE);
        hour = ca.get(Calendar.HOUR_OF_DAY);

    }

    private void initCalendarView() {

        appointCalendar.setETimeSelListener(new CalendarView.CalendatEtimSelListener() {
            @Override
            public void onETimeSelect(Date date) {
                if (date != null) {
                    Log.i("tag", "end");
                    // Date.getMonth() is 0-based, so indexes below 9 (months 1–9) need a leading
                    // zero. For example, month index 2 with day 5 gives "-03-05".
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
                    // Month/day label shown with the chosen hour; an empty endTime is what the
                    // confirm button treats as no end day chosen.
                    endTime = (date.getMonth() + 1) + getString(R.string.month) + date.getDate() + getString(R.string.day);
                    // The weekday label is computed by parsing etimestr back, so etimestr must be
                    // assigned before this line.
                    tvTime2.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(ConfigureUtils.getStringToDate(etimestr, "yyyy-MM-dd"))));
                    type = 1;
                    data.clear();
                    // i runs to 24 inclusive, giving 25 entries from "00:00:00" to "24:00:00".
                    for (int i = 0; i <= 24; i++) {
                        if (i < 10) {
                            data.add("0" + i + ":00:00");
                        } else {
                            data.add(i + ":00:00");
                        }
                    }
                    showTimePicker("结束时间");
                }
            }
        });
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
                    // getYear() counts from 1900 and getMonth() from 0, so both are adjusted
                    // before comparing with the values from initTime.
                    boolean today = day == date.getDate() && mouth == date.getMonth() + 1 && year == date.getYear() + 1900;
                    // Choosing a day other than today drops the previously picked hour from the
                    // label.
                    if (!today) {
                        selectTime = "";
                    }
                    tvDate1.setText(startTime + selectTime);
                    tvTime1.setText("周" + ConfigureUtils.up(ConfigureUtils.dayForWeek(ConfigureUtils.getStringToDate(stimestr, "yyyy-MM-dd"))));
                    type = 0;

                    if (today && flag) {
                        data.clear();
                        flag = false;
                        // Starts three hours after the current hour. At hour 14 the list runs
                        // "17:00:00" to "24:00:00" (8 entries); from hour 22 on the start exceeds
                        // 24 and the list is empty.
                        int time = hour + 3;
                        for (int i = time; i <= 24; i++) {
                            if (i < 10) {
                                data.add("0" + i + ":00:00");
                            } else {
                                data.add(i + ":00:00");
                            }
                        }
                        showTimePicker("开始时间");
                    } else {
                        data.clear();
                        for (int i = 0; i <= 24; i++) {
                            if (i < 10) {
                                data.add("0" + i + ":00:00");
                            } else {
                                data.add(i + ":00:00");
                            }
                        }
                        showTimePicker("开始时间");
                    }

                }
            }
        });
    }

    /**
     * 初始化时间选择的dialog
     */
    private void showTimePicker(String _title) {
        final Dialog dlg = new Dialog(this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The sheet is inflated fresh on every call, so each dialog gets its own buttons and
        // listeners, but all of them share the colorSelect field.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.color_selector, null);

        // The oversized minimum width makes the sheet stretch as wide as the window allows.
        layout.setMinimumWidth(10000);
        colorSelect = (PickerView) layout.findViewById(R.id.color_pick);
        final TextView tv_cancle = (TextView) layout.findViewById(R.id.tv_cancle);
        final TextView tv_select = (TextView) layout.findViewById(R.id.tv_select);
        TextView tv_Title = (TextView) layout.findViewById(R.id.tv_year);
        tv_Title.setText(_title);
        colorSelect.setData(data);
        // 当天较晚时可选时间列表可能为空
        selectTime = data.isEmpty() ? "" : data.get(data.size() / 4);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling writes nothing back, but selectTime keeps the default or last
                // scrolled value and later feeds the "time" extra.
                dlg.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is read when the button is pressed, so it reflects the calendar callback
                // that opened this sheet.
                if (type == 0) {
                    tvDate1.setText(startTime + selectTime);
                    if (TextUtils.isEmpty(selectTime)) {
                        // 今天已无可选时间：开始时间不算选好
                        startTime = "";
                    } else {
                        Stime1 = selectTime;
                    }
                } else if (type == 1) {
                    tvDate2.setText(endTime + selectTime);
                    Stime2 = selectTime;

                    // The day count shown is recomputed when an end hour is confirmed (and again
                    // on confirm); it uses Stime1, which is still "09:00:00" if no start hour was
                    // confirmed.
                    num = DateUtils.getDays(DateUtils.parseDateTime(stimestr + " " + Stime1), DateUtils.parseDateTime(etimestr + " " + Stime2));
                    //            *总日数(天数=周期)=用车结束日期-用车开始日期
                    tvZq.setText(num + "天");
                    // The money label shows the day count here; the price is applied only on
                    // confirm.
                    tvMoney.setText(num + "天");
                }
                dlg.dismiss();
            }
        });
        colorSelect.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // Every scroll overwrites selectTime, so the value confirmed is the last one the
                // picker reported.
                selectTime = text;
            }
        });
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Together with BOTTOM gravity, these attributes pin the sheet to the bottom edge of the
        // screen.
        lp.x = 0;
        lp.y = -1000;

        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();

    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    /**
     * Also reached through the listeners set up by the view binder, which call this method for the
     * same three ids.
     */
    @OnClick({R.id.back, R.id.tv_com, R.id.tv_title_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_com:
                // startTime is also emptied when today had no hours left to confirm, so that case
                // is blocked here too.
                if (TextUtils.isEmpty(startTime)) {
                    toast("请选择用车开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    toast("请选择用车结束时间");
                    return;
                }
                // Recomputed from the stored day and hour strings rather than reusing the label
                // value, so it reflects the latest hours.
                num = DateUtils.getDays(DateUtils.parseDateTime(stimestr + " " + Stime1), DateUtils.parseDateTime(etimestr + " " + Stime2));
                // For example, 2.5 days at a price of "100" gives 250.0.
                all_money = num * Double.parseDouble(price);
                Intent intent = new Intent(SelectTimeActivity.this, OrderDetails.class);
                intent.putExtra("money", all_money);
                intent.putExtra("startTime", stimestr + " " + Stime1);
                // If no hour was ever offered or selected, "time" falls back to 09:00 on the start
                // day.
                if (TextUtils.isEmpty(selectTime)) {
                    intent.putExtra("time", stimestr + " " + "09:00:00");
                } else {
                    intent.putExtra("time", stimestr + " " + selectTime);
                }
                intent.putExtra("num", num);//周期
                intent.putExtra("endTime", etimestr + " " + Stime2);
                // The result code is 0, the value of RESULT_CANCELED, so the returned data travels
                // only in the intent extras.
                setResult(0, intent);
                finish();
                break;
            case R.id.tv_title_right:
                // Resets every label to its placeholder.
                tvMoney.setText("0天");
                tvTime1.setText("");
                tvTime2.setText("");
                tvDate1.setText("-月-日");
                tvDate2.setText("-月-日");
                // selectTime, flag, stimestr and etimestr keep their values after clearing.
                appointCalendar.clear();
                // Emptying these makes the confirm button require both days to be picked again;
                // the hours go back to their defaults.
                startTime = "";
                endTime = "";
                Stime1 = "09:00:00";
                Stime2 = "09:00:00";
                tvZq.setText("0天");
                break;
        }
    }
}
