/*
 * Screen for adding a contact by name and phone. A tap on the add button asks the presenter to run
 * the request, and the presenter reads the entered text back through getName and getPhone. When
 * the presenter reports success through addFinish, the saved contact count in SpUtil goes up by
 * one, a success toast is shown and the screen closes. initData binds the views with ButterKnife
 * and sets the title, so it must run before any bound field is used.
 */
package com.shop.aui.addPerson;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.main.BaseActivity;
import com.shop.utils.SpUtil;

import java.util.ArrayList;

public class AddPersonActivity extends BaseActivity<AddPersonContract.IAddPersonView, AddPersonPresenter<AddPersonContract.IAddPersonView>> implements AddPersonContract.IAddPersonView {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.btn_add)
    Button btnAdd;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected AddPersonPresenter<AddPersonContract.IAddPersonView> createPresenter() {
        return new AddPersonPresenter<>();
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
     * The phone is trimmed, so "  138 " becomes "138"; getName returns the raw text with
     * surrounding spaces kept.
     */
    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getName() {
        return etName.getText().toString();
    }

    @Override
    public void addFinish() {
        // Read-modify-write of the saved count: a stored 2 is saved back as 3 before the screen
        // closes.
        int num = SpUtil.getLinkNum(this);
        SpUtil.saveLinkNum(num + 1, this);
        toast("紧急联系人添加成功！");
        finish();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_aaddperson;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("添加联系人");
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    /**
     * Both the add button and the back view arrive here through the generated binder, told apart
     * by view id.
     */
    @OnClick({R.id.btn_add, R.id.back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                presenter.addPerson();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
