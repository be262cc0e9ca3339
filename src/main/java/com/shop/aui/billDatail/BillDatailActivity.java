/*
 * Shows one invoice record taken from the launching intent under the key info and chooses which
 * rows are visible. initData binds the views, reads the record, then branches twice: on type for
 * the title and tax number rows, and on category for the delivery rows versus the mail row. The
 * back button closes the screen.
 */
package com.shop.aui.billDatail;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.aui.setting.SettingContract;
import com.shop.aui.setting.SettingPresenter;
import com.shop.bean.BeanMessList;
import com.shop.bean.BeanUpdate;
import com.shop.main.BaseActivity;
import com.shop.utils.ConfigureUtils;

public class BillDatailActivity extends BaseActivity<SettingContract.ISettingView,SettingPresenter<SettingContract.ISettingView>> implements SettingContract.ISettingView{

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.et_mail)
    EditText etMail;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_add1)
    TextView tvAdd1;
    @Bind(R.id.tv_add2)
    EditText tvAdd2;
    @Bind(R.id.tv_time)
    EditText tvTime;

    @Bind(R.id.lin_name)
    LinearLayout linName;
    @Bind(R.id.lin_phone)
    LinearLayout linPhone;
    @Bind(R.id.lin_add1)
    LinearLayout linAdd1;
    @Bind(R.id.lin_add2)
    LinearLayout linAdd2;
    @Bind(R.id.lin_time)
    LinearLayout linTime;
    @Bind(R.id.lin_mail)
    LinearLayout linMail;
    @Bind(R.id.lin_tt)
    LinearLayout linTt;
    @Bind(R.id.lin_code)
    LinearLayout linCode;

    /**
     * Stays null when the intent has no info extra; every view then keeps its layout defaults.
     */
    private BeanMessList messList;
    private String category;
    @Override
    protected SettingPresenter<SettingContract.ISettingView> createPresenter() {
        return new SettingPresenter<SettingContract.ISettingView>();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_bill_detail;
    }

    @Override
    public void initData() {
        // Binding has to come first, since every field used below is null until it runs.
        ButterKnife.bind(this);
        messList= (BeanMessList) getIntent().getSerializableExtra("info");
        if(messList!=null){
            category = messList.category;
            // The amount is concatenated with the yuan sign, so an amount of 25 displays as 25元.
            tvMoney.setText(messList.amount+"元");
            tvTitle.setText("发票详情");
            // Type "1" marks a company invoice and shows the title and tax code rows; any other
            // value is treated as personal and hides them.
            if(messList.type.equals("1")){
                tvType.setText("企业");
                linTt.setVisibility(View.VISIBLE);
                linCode.setVisibility(View.VISIBLE);
            }else {
                tvType.setText("个人");
                linTt.setVisibility(View.GONE);
                linCode.setVisibility(View.GONE);
            }
            etTitle.setText(messList.title);
            etCode.setText(messList.taxNum);
            tvContent.setText(messList.content);
            etMail.setText(messList.email);
            // Category "1" hides name, phone and both address rows and leaves the mail row as the
            // layout set it. The time row becomes INVISIBLE, so it still takes up space, unlike
            // the GONE rows.
            if(category.equals("1")){
                linName.setVisibility(View.GONE);
                linPhone.setVisibility(View.GONE);
                linAdd1.setVisibility(View.GONE);
                linAdd2.setVisibility(View.GONE);
                linTime.setVisibility(View.INVISIBLE);
            }else {
                linName.setVisibility(View.VISIBLE);
                linPhone.setVisibility(View.VISIBLE);
                linAdd1.setVisibility(View.VISIBLE);
                linAdd2.setVisibility(View.VISIBLE);
                linTime.setVisibility(View.VISIBLE);
                linMail.setVisibility(View.GONE);
                etName.setText(messList.receiveName);
                etPhone.setText(messList.phone);
                String  add = messList.address;
              // The address must split into exactly two parts: "Street,Room" fills both fields,
              // while "Street" or "A,B,C" leaves both unset. String.split drops trailing empty
              // pieces, so "Street," also counts as one part.
              if(add.split(",").length==2){
                  tvAdd1.setText(add.split(",")[0]);
                  tvAdd2.setText(add.split(",")[1]);
              }
                tvTime.setText(ConfigureUtils.forTime5(messList.createTime));
            }
        }
    }

    /**
     * requestData and the other contract callbacks below do nothing, so this screen asks the
     * presenter for no data and shows only what the intent carried.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMess(String msg) {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void setUpdateMess(BeanUpdate update) {

    }



    /**
     * Only the back id is handled; finish closes this screen.
     */
    @OnClick({R.id.back})
    public void click(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
