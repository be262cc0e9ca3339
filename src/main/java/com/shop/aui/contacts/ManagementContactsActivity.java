/*
 * Contact list screen: on each resume it asks the presenter for the saved contacts and shows them,
 * or a placeholder image when there are none. The user adds a contact from the phone's address
 * book or deletes one with a long press. Adding goes through a confirmation popup, a READ_CONTACTS
 * check on API 23 and up, the system picker and onActivityResult, which stores the picked name and
 * number for the presenter to read through getName and getPhone. Deleting stores the row's linkId
 * for getAddId. Successful adds and deletes also change a contact count kept through SpUtil.
 */
package com.shop.aui.contacts;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.shop.adapter.ContactsAdapter;
import com.shop.aui.addPerson.AddPersonActivity;
import com.shop.bean.BeanPerson;
import com.shop.main.BaseActivity;
import com.shop.utils.SpUtil;
import com.shop.view.PopDelDialog;
import com.shop.view.PopQxDialog;
import com.shop.view.ShapeLoadingDialog;
import com.shop.widget.XListView;

import java.util.ArrayList;

public class ManagementContactsActivity extends BaseActivity<AddressContract.IAddressView,AddressPresenter<AddressContract.IAddressView>> implements AddressContract.IAddressView{
    @Bind(R.id.lv_address)
    XListView lvAddress;
    @Bind(R.id.iv_hold)
    ImageView ivHold;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * pageIndex is never changed here, so getCurrentPage always returns 1.
     */
    private int pageIndex = 1;
    /**
     * data backs the adapter; it is cleared and refilled in place, so the adapter keeps pointing
     * at the same list.
     */
    private ArrayList<BeanPerson> data = new ArrayList<>();
    private ContactsAdapter adapter;
    private ShapeLoadingDialog loadingDialog;
    /**
     * Holds the linkId of the row chosen for deletion. The long-press handler sets it, the
     * presenter reads it through getAddId, and delCom uses it to find the row.
     */
    private String addId;
    private boolean flag = false;
    private int tid;
    private PopQxDialog qxDialog;
    /**
     * phone and name hold the last picked contact, with the number stripped of dashes and spaces,
     * for the presenter to read.
     */
    private String phone;
    private String name;
    private ArrayList<String> list = new ArrayList<>();


    @Override
    protected AddressPresenter<AddressContract.IAddressView> createPresenter() {
        return new AddressPresenter<>();
    }

    @OnClick({R.id.btn_add, R.id.back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // A new popup is built on each tap; only its isOk callback starts the contact
                // flow.
                qxDialog = new PopQxDialog(this);
                qxDialog.showAtLocation(tvTitle,Gravity.CENTER,0,0);
                qxDialog.setCallBack(new PopQxDialog.CallBack() {
                    @Override
                    public void isOk() {
                        // The runtime permission is requested only from API 23 on; below that the
                        // picker opens directly. Request code 1 ties this request to
                        // onRequestPermissionsResult.
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (ContextCompat.checkSelfPermission(ManagementContactsActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                                //请求权限,第二个参数是string数组,需要什么权限,声明在这里即可,requestCode请求码,最后筛选的时候用
                                ActivityCompat.requestPermissions(ManagementContactsActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
                            } else {
                                intentToContact();
                            }
                        } else {
                            intentToContact();
                        }
                    }
                });

                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // If the request is denied or the result is empty, it toasts and opens
            // AddPersonActivity instead of the picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                intentToContact();
            } else {
                Toast.makeText(this, "授权被禁止", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, AddPersonActivity.class));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void intentToContact() {
        //隐式启动通讯录
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // With the phone content type, the picker returns a URI for a single phone-number row,
        // which onActivityResult then queries.
        intent.setType("vnd.android.cursor.dir/phone_v2");
        //返回选择后的联系人给当前页面
        startActivityForResult(intent, 0x30);
    }

    // 得到手机通讯录联系人信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled, and only when an Intent came back; resultCode is not
        // checked.
        if (requestCode == 0x30 && data != null) {
            Uri uri = data.getData();
            String phoneNum = null;
            String contactName = null;
            // 创建内容解析者
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = null;
            if (uri != null) {
                cursor = contentResolver.query(uri,
                        new String[]{"display_name", "data1"}, null, null, null);
            }
            if (cursor != null) {
                // When the cursor has several rows the last one wins; when it has none, both
                // values stay null.
                while (cursor.moveToNext()) {
                    contactName = cursor.getString(cursor.getColumnIndex("display_name"));
                    phoneNum = cursor.getString(cursor.getColumnIndex("data1"));
                }
                cursor.close();
            }
            if (phoneNum != null) {
                // Dashes become spaces, then all spaces are dropped; for example "555-123 4567"
                // becomes "5551234567".
                phoneNum = phoneNum.replaceAll("-", " ").replaceAll(" ", "");
            }
            Log.i("tag", contactName + "  " + phoneNum);
            this.phone = phoneNum;
            this.name = contactName;
            // This runs even when nothing was read; the presenter's empty checks then toast and
            // stop.
            presenter.addPerson();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        // The dialog is created on first use; hideDialog does the same, so it works even when
        // showDialog was never called.
        if (loadingDialog == null)
            loadingDialog = new ShapeLoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        if (loadingDialog == null)
            loadingDialog = new ShapeLoadingDialog(this);
        loadingDialog.dismiss();
    }

    @Override
    public void showErrorMess(String mess) {
        toast(mess);
    }

    @Override
    public String getAddId() {
        return addId;
    }

    @Override
    public void setAddFinish() {
        // The stored count goes up by one after a successful add, and the screen then closes.
        int num = SpUtil.getLinkNum(this);
        SpUtil.saveLinkNum(++num,this);
        toast("长按按删除紧急联系人");
        finish();
    }

    @Override
    public int getCurrentPage() {
        return pageIndex;
    }

    @Override
    public void setAddData(ArrayList<BeanPerson> list) {
        data.clear();
        // An empty result shows the placeholder and hides the list. Otherwise the adapter is
        // created on the first load and only notified after that.
        if (list != null) {
            data.addAll(list);
            if (data.size() == 0) {
                ivHold.setVisibility(View.VISIBLE);
                lvAddress.setVisibility(View.GONE);
            } else {
                ivHold.setVisibility(View.GONE);
                lvAddress.setVisibility(View.VISIBLE);
                if (adapter == null) {
                    adapter = new ContactsAdapter(data, this);
                    lvAddress.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void delCom() {
        // The stored count goes down by one, then rows whose linkId matches addId are taken out of
        // data before the adapter is notified.
        int num = SpUtil.getLinkNum(this);
        SpUtil.saveLinkNum(--num,this);
        toast("删除成功！");
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).linkId == addId) {
                data.remove(data.get(i));
            }
        }
        if (data.size() == 0){
            ivHold.setVisibility(View.VISIBLE);
            lvAddress.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int setViewid() {
        return R.layout.activity_admin_address;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("紧急联系人");
        // Both pull modes of the list are turned off, so the list reloads only through onResume.
        lvAddress.setPullLoadEnable(false);
        lvAddress.setPullRefreshEnable(false);
        flag = getIntent().getBooleanExtra("flag", false);
        lvAddress.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                PopDelDialog dialog = new PopDelDialog(ManagementContactsActivity.this);
                dialog.showAtLocation(tvTitle,Gravity.CENTER,0,0);
                dialog.setCallBack(new PopDelDialog.callBack() {
                    @Override
                    public void del() {
                        // The clicked position is shifted down by one before indexing data. The id
                        // is stored first because delPerson reads it back through getAddId.
                        addId = data.get(i - 1).linkId;
                        presenter.delPerson();
                    }
                });

                // Returning true consumes the long press, so no normal item click follows it.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the list after the user comes back from the picker
        // or from AddPersonActivity.
        presenter.getPersonList();
        super.onResume();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {
        if (adapter!=null)
            adapter = null;
    }
}
