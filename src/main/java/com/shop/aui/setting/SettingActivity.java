/*
 * Reads the installed versionName and shows it as "V" plus the name. The update row asks the
 * presenter for the newest version. setUpdateMess compares that number with the installed name
 * parsed as a double, and either offers the download link or toasts that the app is current. Log
 * out clears the SpUtil store and closes the screen.
 */
package com.shop.aui.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.jalsatro.shop.R;
import com.shop.bean.BeanUpdate;
import com.shop.main.BaseActivity;
import com.shop.utils.SpUtil;

/**
 * 设置: the version check and log out.
 */
public class SettingActivity extends BaseActivity<SettingContract.ISettingView, SettingPresenter<SettingContract.ISettingView>> implements SettingContract.ISettingView, View.OnClickListener {
    /**
     * Installed version name, set once in initData and read again when the update answer comes.
     */
    private String versionName;

    @Override
    protected SettingPresenter<SettingContract.ISettingView> createPresenter() {
        return new SettingPresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        try {
            // Flag 0 asks for no extra package details; only versionName is used.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText("V" + versionName);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.lin_update).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            //检查更新
            case R.id.lin_update:
                presenter.getCode();
                break;
            //退出登录
            case R.id.tv_logout:
                // Asks SpUtil to clear its stored values, including those login fills, such as the
                // token and login flag.
                SpUtil.clear(this);
                finish();
                break;
        }
    }

    @Override
    public void setUpdateMess(final BeanUpdate update) {
        // Numbers compare as doubles: an installed "1.2" with a versionNum of 1.3 brings up the
        // dialog, while an equal or lower versionNum gives the toast.
        if (update.versionNum > Double.parseDouble(versionName)) {
            new AlertDialog.Builder(this)
                    .setTitle("发现新版本")
                    .setMessage("最新版本V" + update.versionNum + "，是否更新？")
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // urlPath goes to ACTION_VIEW as it arrives, so the system picks the
                            // app that opens it.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.urlPath)));
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            toast("当前已是最新版本");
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
    public void showErrorMess(String errorMess) {
        toast(errorMess);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void destroyResouce() {
    }
}
