/*
 * Screen for changing the account's bound phone number. initData shows the current number read
 * from SpUtil. The edit button opens a PopEditPhone popup whose callbacks store the typed number
 * or code here and then ask EditPhonePresenter to request a code or change the number; the
 * presenter reads those values back through getPhone and getCode. On success, updateCom saves the
 * new number locally, updates the label and closes the popup.
 */
package com.shop.aui.editPhone;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.main.BaseActivity;
import com.shop.utils.SpUtil;
import com.shop.view.PopEditPhone;
import com.shop.view.ShapeLoadingDialog;

public class EditPhoneActivity extends BaseActivity<EditPhoneContract.IEditPhoneView,EditPhonePresenter< EditPhoneContract.IEditPhoneView>> implements EditPhoneContract.IEditPhoneView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_phoneNum)
    TextView tvPhoneNum;

    private int curIndex = 60;
    /**
     * Only the popup's getCode callback sets this, so changePhone submits the number last used to
     * request a code, or an empty string if none was requested.
     */
    private String phone = "";
    private String codeNum = "";
    private ShapeLoadingDialog loadingDialog;
    private PopEditPhone editPhone;
    @Override
    protected EditPhonePresenter<EditPhoneContract.IEditPhoneView> createPresenter() {
        return new EditPhonePresenter<>();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The dialog is created on first use by either showDialog or hideDialog, so hiding before any
     * show still has an instance to dismiss.
     */
    @Override
    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMess(String mess) {
        toast(mess);
    }

    @Override
    public String getCode() {
        return codeNum;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    /**
     * editPhone is set when the popup opens, which is before any code can be requested; the code
     * argument is not used here.
     */
    @Override
    public void getCodeCom(String code) {
        toast("验证码发送成功，请注意查收");
        editPhone.change(false);

    }

    /**
     * The number saved and shown is the one that was submitted, so it matches what passed the
     * server check.
     */
    @Override
    public void updateCom() {
        toast("手机号修改成功！");
        SpUtil.savePhoneNum(phone,this);
        tvPhoneNum.setText("当前绑定手机号："+phone);
        editPhone.dismiss();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_edit_phone;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("更新手机号");
        tvPhoneNum.setText("当前绑定手机号："+SpUtil.getPhoneNum(this));
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @OnClick({R.id.btn_edit, R.id.back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_edit:
                // A new popup is created on every tap, and editPhone points at the latest one;
                // that is the popup getCodeCom and updateCom act on.
                editPhone = new PopEditPhone(this);
                editPhone.showAtLocation(tvTitle, Gravity.CENTER,0, 0);
                editPhone.setCallBack(new PopEditPhone.callBack() {
                    @Override
                    public void getCode(String phoneNum) {
                        phone = phoneNum;
                        presenter.getCode();
                    }

                    @Override
                    public void changePhone(String code) {
                        codeNum = code;
                        presenter.changePhone();
                    }
                });
                break;
        }
    }
}
