/*
 * Screen for filing a car return: the user enters a name and a phone number and sets a return time
 * and a place. The return button hands these to ReturnCarPresenter, which reads them back through
 * the view getters. initData binds the views, reads the order id from the launching intent, fills
 * the time with today at midnight and starts AMap location updates. Each successful fix fills the
 * address and coordinates until the user picks a place instead. The place and time pickers are
 * separate activities whose results arrive in onActivityResult, keyed by request codes 1 and 0,
 * and location updates stop in onDestroy.
 */
package com.shop.aui.returnCar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jalsatro.shop.R;
import com.shop.aui.PlaceActivity1;
import com.shop.aui.selectTime.SelectTimeActivity2;
import com.shop.main.BaseActivity;
import com.shop.view.PickerView;

import java.util.ArrayList;
import java.util.Calendar;

public class ReturnCarActivity extends BaseActivity<ReturnCarContract.IReturnCarView,ReturnCarPresenter<ReturnCarContract.IReturnCarView>> implements ReturnCarContract.IReturnCarView,View.OnClickListener{



    @Bind(R.id.tv_title)
    TextView tvTitle;



    @Bind(R.id.et_name)
    EditText etName;

    @Bind(R.id.et_phone)
    EditText etPhone;


    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_address)
    TextView tvAddress;



    @Override
    protected ReturnCarPresenter<ReturnCarContract.IReturnCarView> createPresenter() {
        return new ReturnCarPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_returncar;
    }

    /**
     * Date parts of the current day, set by initTime; mouth holds the month counted from 1.
     */
    private int year;
   private  int mouth;
    private  int day;
    private int hour;
   /**
    * Choices for the in-dialog time picker; initData creates the list empty and showTimePicker
    * reads it.
    */
   private ArrayList<String> data;
   private PickerView colorSelect;
    private String selectTime;
    private Dialog seletorDialog;
    private String address;
    private String latitude;
    private String longitude;
    private String orderId;
    @Override
    public void initData() {
        ButterKnife.bind(this);
        // The caller passes the order id under the key "id"; getOrderId returns it unchanged and
        // it is sent with the return request.
        orderId=getIntent().getStringExtra("id");
        tvTitle.setText("确认还车");
        if(null==data){
            data=new ArrayList<>();
        }

        // initTime must run after ButterKnife.bind because it writes to tvTime. initLocation must
        // come before startLocation, which uses the client and option it creates.
        initTime();
        initLocation();
        startLocation();


    }
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * While true, every successful location fix overwrites address and coordinates. Picking a
     * place in PlaceActivity1 sets it false, so later fixes no longer replace that choice.
     */
    private boolean isLocation=true;

    private void initLocation() {
        //初始化client
       locationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位参数
       locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 开始定位。
     */
    private void startLocation(){
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null fix is only logged; the address and coordinates keep their earlier values.
            if (null != loc) {
                //解析定位结果
                StringBuffer sb = new StringBuffer();
                if(loc.getErrorCode() == 0){//可在其中解析loc获取相应内容。
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + loc.getLocationType() + "\n");
                    sb.append("经    度    : " + loc.getLongitude() + "\n");
                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
                    sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + loc.getProvider() + "\n");

                    sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + loc.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + loc.getSatellites() + "\n");
                    sb.append("国    家    : " + loc.getCountry() + "\n");
                    sb.append("省            : " + loc.getProvince() + "\n");
                    sb.append("市            : " + loc.getCity() + "\n");
                    sb.append("城市编码 : " + loc.getCityCode() + "\n");
                    sb.append("区            : " + loc.getDistrict() + "\n");
                    sb.append("区域 码   : " + loc.getAdCode() + "\n");
                    sb.append("地    址    : " + loc.getAddress() + "\n");

                    sb.append("兴趣点    : " + loc.getPoiName() + "\n");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
                }
                sb.append("***定位质量报告***").append("\n");
                sb.append("* WIFI开关：").append(loc.getLocationQualityReport().isWifiAble() ? "开启":"关闭").append("\n");
                sb.append("* GPS星数：").append(loc.getLocationQualityReport().getGPSSatellites()).append("\n");
                sb.append("* 网络类型：" + loc.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + loc.getLocationQualityReport().getNetUseTime()).append("\n");
                sb.append("****************").append("\n");
                sb.toString();
                // Only a successful fix replaces the position, and only while isLocation holds.
                if(isLocation && loc.getErrorCode() == 0){
                    // The double coordinates become text by concatenation, which is the form
                    // getLat and getLong hand to the presenter.
                    address=loc.getAddress();
                   longitude=loc.getLongitude()+"";
                    latitude=loc.getLatitude()+"";
                    tvAddress.setText(address);

                }

            } else {
                Log.i("tag","定位失败，loc is null");
            }
        }
    };

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        // With a 2000 ms interval and single-shot mode off, the client keeps reporting fixes about
        // every two seconds until stopLocation, so the listener runs many times.
        mOption.setInterval(2000);//设置定位间隔
        // The address lookup is what gives loc.getAddress the text the listener shows in
        // tvAddress.
        mOption.setNeedAddress(true);//设置是否返回逆地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is a static call, so the protocol setting applies across the process
        // rather than only to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    /**
     * 停止定位。
     */
    private void stopLocation(){
        // 停止定位
        locationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        // Stopping before super.onDestroy ends the repeating updates, so the listener no longer
        // writes to this screen's views.
        stopLocation();
        super.onDestroy();
    }

    private void initTime() {
        Calendar calendar=Calendar.getInstance();
        year=calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        mouth=calendar.get(Calendar.MONTH)+1;
        day=calendar.get(Calendar.DAY_OF_MONTH);
        hour=calendar.get(Calendar.HOUR_OF_DAY);
        // Only the day gets a leading zero and the month is written as is, so month 3 and day 7
        // put "-3-07 00:00:00" after the year, while day 15 gives "-15".
        if(day<10){
            tvTime.setText(year+"-"+mouth+"-0"+day+" 00:00:00");
        }else {
            tvTime.setText(year+"-"+mouth+"-"+day+" 00:00:00");

        }

    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @OnClick({R.id.lin_add,R.id.tv_time,R.id.btn_return,R.id.back})
    public void click(View v){
        Intent intent;
        switch (v.getId()){
            // Request code 1 here and 0 for the time picker are the codes onActivityResult checks
            // to tell the two results apart.
            case R.id.lin_add:
                intent=new Intent(this,PlaceActivity1.class);//地理位置
                startActivityForResult(intent,1);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_time:
                intent=new Intent(this,SelectTimeActivity2.class);
                startActivityForResult(intent,0);
                break;
            case R.id.btn_return:
                // The presenter pulls every input back through the getters below and validates it
                // there.
                presenter.returnCar();
                break;

        }


    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked place only counts when PlaceActivity1 finishes with result code 1 and returns
        // an intent.
        if(requestCode==1&&resultCode==1){
            if(null!=data){
                isLocation=false;
                address=data.getStringExtra("address");
               // The "latlone" extra holds latitude then longitude separated by a comma;
               // "12.5,45.25" gives latitude "12.5" and longitude "45.25", both kept as strings.
               latitude=data.getStringExtra("latlone").split(",")[0];
                longitude=data.getStringExtra("latlone").split(",")[1];
                tvAddress.setText(address);

            }

        }else if(requestCode==0&&resultCode==0){
            if(null!=data){
                // The "time" extra replaces tvTime's text as delivered, with no reformatting, and
                // getTime later returns it trimmed.
                String time=data.getStringExtra("time");
                tvTime.setText(time);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showTimePicker(String title){
        final Dialog dlg = new Dialog(this, R.style.ActionSheet);

        // The picker layout is built anew on each call, and colorSelect is rebound to its new
        // PickerView.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.color_selector,  null);
        layout.setMinimumWidth(10000);
        colorSelect= (PickerView) layout.findViewById(R.id.color_pick);
        TextView tv_cancle= (TextView) layout.findViewById(R.id.tv_cancle);
        TextView tv_select= (TextView) layout.findViewById(R.id.tv_select);
        TextView tv_Title= (TextView) layout.findViewById(R.id.tv_year);
        tv_Title.setText(title);
       colorSelect.setData(data);
        // Until the user scrolls, the preselected value is the entry a quarter of the way in: with
        // 24 entries, index 6. data must be non-empty, since data.get(0) on an empty list throws.
        selectTime=data.get(data.size()/4);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Confirming combines today's date from initTime with the chosen time, padding the
                // day the same way initTime does.
                if(day<10){
                    tvTime.setText(year+"-"+mouth+"-0"+day+" "+selectTime);
                }else
                {
                    tvTime.setText(year+"-"+mouth+"-"+day+" "+selectTime);
                }


                dlg.dismiss();
            }
        });
        colorSelect.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Each scroll updates selectTime, so confirming uses the last value shown.
                selectTime=text;
            }
        });

        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int cMakeBottom = -1000;
        lp.y = cMakeBottom;
        // The dialog is anchored to the bottom edge with x at 0. The attributes are applied
        // through onWindowAttributesChanged before the content is set and the dialog shown.
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
    }

    /**
     * 获取上下文
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 显示加载对话框
     */
    @Override
    public void showDialog() {

    }

    /**
     * 隐藏加载对话框
     */
    @Override
    public void hideDialog() {

    }

    /**
     * 显示错误信息
     */
    @Override
    public void showErrorMess(String mess) {
        // Errors from the presenter, including the network failure text from the model, are shown
        // as a toast.
        toast(mess);
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getName() {
        // Both text fields are trimmed, so input made only of spaces counts as empty in the
        // presenter's checks.
        return etName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getTime() {
        // tvTime always holds text once initTime has run: either today's midnight stamp or a
        // picked value.
        return tvTime.getText().toString().trim();
    }

    @Override
    public String getAdd() {
        // The address is the label text, which stays whatever the layout set until a fix or a pick
        // arrives.
        return tvAddress.getText().toString().trim();
    }

    @Override
    public void returnFinish() {
        // The presenter calls this only after the server reply is judged a success. Finishing
        // closes the screen, and onDestroy then stops location updates.
        toast("还车申请成功");
        finish();
    }

    /**
     * latitude and longitude stay null until the first successful fix arrives or a place is picked.
     */
    @Override
    public String getLat() {
        return latitude;
    }

    @Override
    public String getLong() {
        // Returns the longitude, which the presenter sends as backLongitude.
        return longitude;
    }
}
