/*
 * Screen for editing an existing delivery address. initData binds the views and fills in the name,
 * phone and address id from the BeanPerson passed as the "add" extra. Tapping the address row
 * opens PlaceActivity1, and its result fills province, city, region and the detail text. Save
 * hands off to EditAddressPresenter, which reads every value back through the getters here; on a
 * successful reply it calls finishActivity to toast and close. The area and detail fields are not
 * prefilled from the extra, so city stays null and the presenter refuses to save until a place has
 * been picked.
 */
package com.shop.aui.editAddress;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.aui.PlaceActivity1;
import com.shop.bean.BeanPerson;
import com.shop.main.BaseActivity;

public class EditAddressActivity extends BaseActivity<EditAddressContract.IEditAddressView,EditAddressPresenter<EditAddressContract.IEditAddressView>> implements EditAddressContract.IEditAddressView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_arir)
    TextView tvArir;
    @Bind(R.id.et_detail)
    EditText etDetail;
    @Bind(R.id.tv_modz)
    TextView tvModz;
    private BeanPerson address;
    /**
     * addId comes from the "add" extra; the others are set only by onActivityResult, so they stay
     * null until the place picker has returned once.
     */
    private String addId, province, city, region, detail;

    @Override
    protected EditAddressPresenter<EditAddressContract.IEditAddressView> createPresenter() {
        return new EditAddressPresenter<>();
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

    }

    /**
     * The presenter calls this only after the server reply passes JsonUtil.isCodeSuccess2; it
     * shows a success toast and closes the screen.
     */
    @Override
    public void finishActivity() {
        toast("地址修改成功！");
        finish();
    }

    @Override
    public String getName() {
        return etName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    /**
     * Returns the trimmed area line that onActivityResult builds, so surrounding spaces left by
     * blanked parts are removed before the presenter sends it.
     */
    @Override
    public String getAire() {
        return tvArir.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return etDetail.getText().toString().trim();
    }

    /**
     * Stays null when the screen was opened without an "add" extra.
     */
    @Override
    public String getAddId() {
        return addId;
    }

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
    public int setViewid() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("修改地址");
        // getSerializableExtra returns null when no "add" extra was sent; in that case name, phone
        // and addId are left unset.
        address = (BeanPerson) getIntent().getSerializableExtra("add");
        if (address != null) {
            initAdd();
        }
    }

    private void initAdd() {
        etName.setText(address.name);
        etPhone.setText(address.phone);
        addId = address.linkId;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    /**
     * A single handler serves all three views that the ViewBinder wires; the view id selects the
     * action.
     */
    @OnClick({R.id.lin_add, R.id.btn_save, R.id.back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lin_add:
                Intent intent = new Intent(this, PlaceActivity1.class);
                // Request code 0 is the value onActivityResult checks to recognise this picker's
                // reply.
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_save:
                presenter.EditAddress();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode of 0 equals Activity.RESULT_CANCELED, so the picker's data is read only
        // when the picker finishes with that code.
        if (requestCode == 0 && resultCode == 0) {
            if (data == null) {
                return;
            }
            province = data.getStringExtra("province");
            // For this one province value, the picker's city is kept and province and region are
            // blanked. The label then reads " city " with a space on each side, which getAire
            // trims to "city".
            if (province.equals("高桥")) {
                province = "";
                city = data.getStringExtra("city");
                region = "";
                detail = data.getStringExtra("detail");
            } else {
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                region = data.getStringExtra("region");
                detail = data.getStringExtra("detail");
            }
            // In the normal case the label is the three parts joined by single spaces; for
            // example, "A", "B" and "C" give "A B C".
            tvArir.setText(province + " " + city + " " + region);
            etDetail.setText(detail);
        }
        // super runs for every result, including ones this screen ignores, after the screen's own
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
