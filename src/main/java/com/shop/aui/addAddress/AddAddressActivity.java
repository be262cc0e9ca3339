/*
 * Screen for entering a new delivery address; when save is tapped it hands the name, phone, region
 * text, detail and a single selectable tag to its presenter through the view getters. The tag list
 * starts with three entries and is redrawn as clickable chips in a FlowLayout whenever the
 * selection changes. The user can extend it with a typed label of at most five characters. The
 * region comes either from a picker activity returned through onActivityResult with request code 0
 * or, when location is off, from a popup province/city/area selector, and these are the only two
 * paths that fill the province, city and region fields the presenter reads.
 */
package com.shop.aui.addAddress;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.aui.PlaceActivity1;
import com.shop.bean.BeanLable;
import com.shop.main.BaseActivity;
import com.shop.view.ChangeAddressPopwindow;
import com.shop.view.FlowLayout;

import java.util.ArrayList;

public class AddAddressActivity extends BaseActivity<AddAddressContract.IAddAddressView,AddAddressPresenter<AddAddressContract.IAddAddressView>> implements AddAddressContract.IAddAddressView {
    @Override
    protected AddAddressPresenter<AddAddressContract.IAddAddressView> createPresenter() {
        return new AddAddressPresenter<AddAddressContract.IAddAddressView>();
    }

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.fl_add)
    FlowLayout flAdd;
    @Bind(R.id.lin_add_lable)
    LinearLayout linAddLable;
    @Bind(R.id.et_add_lable)
    EditText etAddLable;
    @Bind(R.id.btn_add_lable)
    TextView btnAddLable;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.et_addDetail)
    EditText etAddDetail;
    /**
     * Holds every tag chip in display order. After any tap or added label at most one entry has
     * isChecked set, and on save that entry's text becomes tag.
     */
    private ArrayList<BeanLable> list = new ArrayList<>();//标签数据源

    @Override
    public int setViewid() {
        return R.layout.activity_addaddress;
    }

    @Override
    public void initData() {
        // The fields must be bound before tvTitle or flAdd is used, and initChildViews needs the
        // three default tags to be in list already.
        ButterKnife.bind(this);
        tvTitle.setText("添加新地址");
        BeanLable lable1 = new BeanLable();
        lable1.text = "家";
        list.add(lable1);
        BeanLable lable2 = new BeanLable();
        lable2.text = "公司";
        list.add(lable2);
        BeanLable lable3 = new BeanLable();
        lable3.text = "学校";
        list.add(lable3);
        initChildViews();
    }
    /**
     * 动态添加子空件
     */
    private void initChildViews() {
        // 这个方式就是通过LayoutParams添加addview
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // A single LayoutParams instance is shared by every chip; its 20 px right and bottom
        // margins make the gaps between chips in the flow layout.
        lp.leftMargin = 0;
        lp.rightMargin = 20;
        lp.topMargin = 0;
        lp.bottomMargin = 20;
        // Builds one chip per tag, with white text on tag_bg2 for a checked tag and c_32 on
        // tag_bg1 otherwise. Every caller clears flAdd with removeAllViews first, or the chips
        // would appear twice.
        for (int i = 0; i < list.size(); i++) {
            // j is a final copy of i, so each listener keeps the index of the chip it was built
            // for.
            final int j=i;
            TextView tv = new TextView(AddAddressActivity.this);
            tv.setText(list.get(i).text);
            if (!list.get(i).isChecked) {
                tv.setTextColor(getResources().getColor(R.color.c_32));
                tv.setBackgroundResource(R.drawable.tag_bg1);
            } else {
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setBackgroundResource(R.drawable.tag_bg2);
            }

            tv.setTextSize(12);
            tv.setPadding(30, 10, 30, 10);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping a checked chip deselects it and leaves no tag. Tapping an unchecked
                    // chip first clears every flag so that only it stays selected. For example,
                    // with three tags and the first checked, tapping the third leaves only the
                    // third checked and redraws three chips.
                    if (list.get(j).isChecked) {
                        list.get(j ).isChecked = false;
                        flAdd.removeAllViews();
                        initChildViews();
                    } else {
                        for (int s = 0; s < list.size(); s++) {
                            list.get(s).isChecked = false;
                        }
                        list.get(j ).isChecked = true;
                        flAdd.removeAllViews();
                        initChildViews();
                    }

                }
            });
            flAdd.addView(tv, lp);
        }
    }
    /**
     * One handler serves the four ids wired in the binder, and the switch picks the action by view
     * id.
     */
    @OnClick({R.id.lin_add, R.id.back,R.id.btn_add_lable,R.id.btn_save})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // tag is cleared first, so a save with no chip selected sends no tag, because the
                // model omits an empty one. Otherwise the last checked entry wins, and the
                // single-selection rule makes that the only one.
                tag="";
                for (int i = 0;i<list.size();i++){
                    if (list.get(i).isChecked){
                        tag=list.get(i).text;
                    }
                }
                presenter.saveAdd();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_add_lable:
                // The label is checked as typed, without trimming: empty text or more than five
                // characters shows a toast and leaves the list unchanged.
                str_lable=etAddLable.getText().toString();
                if (TextUtils.isEmpty(str_lable)){
                    Toast.makeText(this,"输入内容不能为空",Toast.LENGTH_SHORT).show();
                    break;
                }
                if (str_lable.length()>5){
                    Toast.makeText(this,"输入内容最多5个字",Toast.LENGTH_SHORT).show();
                    break;
                }
                // The new label is added already selected, so every existing tag is deselected
                // first to keep a single selection.
                for (int i=0;i<list.size();i++){
                    list.get(i).isChecked=false;
                }

                BeanLable lable= new BeanLable();
                lable.text=str_lable;
                lable.isChecked=true;
                list.add(lable);
                flAdd.removeAllViews();
                initChildViews();
                linAddLable.setVisibility(View.GONE);
                etAddLable.setText("");
                break;
            case R.id.lin_add:
                // With location on, the picker activity starts with request code 0, which
                // onActivityResult checks for. Otherwise the popup opens preset to a fixed
                // province, city and district and writes the chosen values straight into province,
                // city and region.
                if (isLocationEnabled()){
                    Intent intent=new Intent(AddAddressActivity.this, PlaceActivity1.class);
                    startActivityForResult(intent,0);
                }else {
                    ChangeAddressPopwindow  mChangeAddressPopwindow = new ChangeAddressPopwindow(AddAddressActivity.this);
                    mChangeAddressPopwindow.setAddress("北京","北京","东城区");
                    mChangeAddressPopwindow.showAtLocation(tvAddress, Gravity.BOTTOM, 0, 0);
                    mChangeAddressPopwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {


                        @Override
                        public void onClick(String province, String city, String area) {
                            AddAddressActivity.this.province = province;
                            AddAddressActivity.this.city = city;
                            AddAddressActivity.this.region = area;
                            tvAddress.setText(province+" "+city+" "+area);
                        }
                    });
                }
                break;
        }
    }
    private String province;
    private String city;
    private String region;
    private String detail;
    private String str_lable;
    private String tag = "";//设置的标签
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is handled only when both codes are 0; a null intent leaves the previously
        // chosen address in place.
        if (requestCode==0&&resultCode==0){
            if (data==null){
                return;
            }
            province=data.getStringExtra("province");
            // When the returned province equals this literal, province and region are blanked and
            // only city and detail are kept, so the label becomes the city surrounded by single
            // spaces.
            if (province.equals("高桥")){
                province="";
                city=data.getStringExtra("city");
                region="";
                detail=data.getStringExtra("detail");
            }else {
                province=data.getStringExtra("province");
                city=data.getStringExtra("city");
                region=data.getStringExtra("region");
                detail=data.getStringExtra("detail");
            }
            tvAddress.setText(province+" "+city+" "+region);
            etAddDetail.setText(detail);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A location source counts as on if, from KitKat, LOCATION_MODE is anything other than off,
     * with a missing setting counted as off. Before KitKat, any non-empty allowed-providers list
     * counts as on.
     */
    public boolean isLocationEnabled() {
        int locationMode = 0;
        String locationProviders;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }
    @Override
    public Context getContext() {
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
        toast(mess);
    }

    @Override
    public void finishActivity() {
        toast("地址添加成功！");
        finish();
    }

    /**
     * The text getters trim whitespace, so a field of only spaces reads as empty and fails the
     * presenter's checks.
     */
    @Override
    public String getName() {
        return etName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    /**
     * Returns the displayed region label, for example "A B C" for province A, city B and region C,
     * rather than the separate fields.
     */
    @Override
    public String getAiar() {
        return tvAddress.getText().toString().trim();
    }

    @Override
    public String getDetail() {
        return etAddDetail.getText().toString().trim();
    }

    @Override
    public String getTag() {
        return tag;
    }

    /**
     * province, city and region stay null until the picker or the popup fills them; the presenter
     * refuses to save while city is empty.
     */
    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public void requestData() {

    }

}
