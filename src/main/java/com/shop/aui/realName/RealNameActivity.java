/*
 * Screen where the user scans both sides of an identity card, uploads each image, and then submits
 * the verification. On start it fetches a scanner license on a worker thread. Tapping a card image
 * asks for camera permission and opens IDCardScanActivity. The returned image is shown,
 * Base64-encoded into img_str, and passed to presenter.upImg. upFinish sets one flag per uploaded
 * side, and the upload button calls presenter.editPersonStatus only when both flags are set. The
 * presenter reads its inputs back through the IRealNameView getters.
 */
package com.shop.aui.realName;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardlib.util.Util;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.idcardquality.bean.IDCardAttr;
import com.megvii.licensemanager.Manager;
import com.shop.main.BaseActivity;
import com.shop.view.ShapeLoadingDialog;

public class RealNameActivity extends BaseActivity<RealNameContrcact.IRealNameView,RealNamePresenter<RealNameContrcact.IRealNameView>> implements RealNameContrcact.IRealNameView  {


    /**
     * Set from the side code that the scanner returns: 0 means front, any other value means back.
     */
    IDCardAttr.IDCardSide mIDCardSide;

    /**
     * Sent to the scanner as the "isvertical" extra.
     */
    boolean isVertical = true;
    /**
     * Base64 text of the most recently scanned image, returned by getData while an upload is
     * pending.
     */
    private String img_str;

    /**
     * Request code for the camera permission dialog; onRequestPermissionsResult responds only to
     * this value.
     */
    public final static int EXTERNAL_STORAGE_REQ_CAMERA_CODE = 10;
    /**
     * Device identifier passed to the license fetch, read once in initData before network starts.
     */
    private String uuid;


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_zm)
    ImageView ivZm;
    @Bind(R.id.iv_fm)
    ImageView ivFm;
    private ShapeLoadingDialog loadingDialog;
    /**
     * Becomes true once upFinish reports that the front side (type 0) was uploaded.
     */
    private boolean flag_a = false;
    /**
     * Becomes true once upFinish reports that the back side (type 1) was uploaded.
     */
    private boolean flag_b = false;
    /**
     * Side of the last tapped card image (0 front, 1 back), returned by getType.
     */
    private int type;

    @Override
    protected RealNamePresenter<RealNameContrcact.IRealNameView> createPresenter() {
        return new RealNamePresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_person_card;
    }

    /**
     * ButterKnife.bind must run before tvTitle is used; otherwise the field is still null.
     */
    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("实名认证");
        uuid = Util.getUUIDString(this);
        network();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }


    @OnClick({R.id.iv_zm,R.id.iv_fm,R.id.btn_up,R.id.back})
    public void click(View view){
        switch (view.getId()){
            case R.id.iv_zm:
                requestCameraPerm(0);
                sideId=0;
                type = 0;
                break;
            case R.id.iv_fm:
                sideId =1;
                requestCameraPerm(1);
                type = 1;
                break;
            // Submission is gated: the front upload is checked first, then the back. With neither
            // side uploaded, only the front prompt is shown.
            case R.id.btn_up:
                if (!flag_a){
                    toast("请扫描身份证正面上传");
                }else  if (!flag_b){
                    toast("请扫描身份证背面上传");
                }else {
                    presenter.editPersonStatus();
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * The license fetch and the check run on a new thread so the blocking call does not run on the
     * UI thread. A positive value from checkCachedLicense counts as success.
     */
    private void network() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                Manager manager = new Manager(RealNameActivity.this);
                IDCardQualityLicenseManager idCardLicenseManager = new IDCardQualityLicenseManager(RealNameActivity.this);
                manager.registerLicenseManager(idCardLicenseManager);
                manager.takeLicenseFromNetwork(uuid);
                if (idCardLicenseManager.checkCachedLicense() > 0) {
                    Log.i("tag","授权成功");
                    UIAuthState(true);
                } else {
                    Log.i("tag","授权失败");
                    UIAuthState(false);
                }
            }
        }).start();
    }

    /**
     * Hands the license result back to the UI thread, because the worker thread must not update
     * views.
     */
    private void UIAuthState(final boolean auth) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                authState(auth);
            }
        });
    }

    private void authState(boolean auth) {

    }
    /**
     * Request code for the scanner; onActivityResult acts only on this code.
     */
    private static final int INTO_IDCARDSCAN_PAGE = 100;

    /**
     * Saves the side in mSide first so that, if a permission dialog appears,
     * onRequestPermissionsResult can still open the scanner for the same side. Below API 23 the
     * scanner opens immediately.
     */
    private void requestCameraPerm(int side) {
        mSide =side;
        if (Build.VERSION.SDK_INT >= 23) {
            int hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        EXTERNAL_STORAGE_REQ_CAMERA_CODE);
            } else {
                enterNextPage(side);
            }
        } else {
            enterNextPage(side);
        }
    }

    /**
     * Side waiting for the permission result; it is overwritten on every card tap.
     */
    int mSide=0;

    private void enterNextPage(int side) {
        Intent intent = new Intent(this, IDCardScanActivity.class);
        intent.putExtra("side", side);
        intent.putExtra("isvertical", isVertical);
        // The result comes back through onActivityResult with INTO_IDCARDSCAN_PAGE.
        startActivityForResult(intent, INTO_IDCARDSCAN_PAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case EXTERNAL_STORAGE_REQ_CAMERA_CODE: {
                // 请求被取消时grantResults数组为空
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Util.showToast(this, "获取相机权限失败");
                } else {
                    // Permission granted: opens the scanner for the side saved before the dialog
                    // appeared.
                    enterNextPage(mSide);
                }
                break;
            }
        }
    }
    /**
     * Chooses which image view and upload branch handle the next scan result; set in click.
     */
    int sideId;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or come from another request are ignored, so a cancelled scan
        // leaves img_str and the flags unchanged. A missing "side" extra defaults to 0, which
        // means front.
        if (requestCode == INTO_IDCARDSCAN_PAGE && resultCode == Activity.RESULT_OK) {
            int sideCode = data.getIntExtra("side", 0);
            if (sideCode == 0) {
                mIDCardSide = IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;
            } else {
                mIDCardSide = IDCardAttr.IDCardSide.IDCARD_SIDE_BACK;

            }

            Log.i("tag", "2");
            byte[] idcardImgData = data.getByteArrayExtra("idcardImg");
            Bitmap idcardBmp = BitmapFactory.decodeByteArray(idcardImgData, 0, idcardImgData.length);
            // The target view is chosen by sideId from the tap, not by the sideCode the scanner
            // returned. NO_WRAP produces one line of Base64 with no line breaks, which goes into
            // the upload body.
            if (sideId ==0){
                ivZm.setImageBitmap(idcardBmp);
                 img_str = Base64.encodeToString(idcardImgData, Base64.NO_WRAP);
                presenter.upImg();
            }else if (sideId ==1){
                img_str = Base64.encodeToString(idcardImgData, Base64.NO_WRAP);
                presenter.upImg();
                ivFm.setImageBitmap(idcardBmp);
            }

        }
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        // Creates the dialog lazily; later calls reuse the same instance.
        if (loadingDialog==null){
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        // Also creates the dialog when it is null, so dismiss is never called on null even if
        // hideDialog runs before showDialog.
        if (loadingDialog==null){
            loadingDialog = new ShapeLoadingDialog(this);
        }
        loadingDialog.dismiss();
    }
    @Override
    public void showErrorMess(String error) {
          toast(error);
    }


    @Override
    public String getData() {
        return img_str;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Type 0 marks the front as uploaded and type 1 marks the back; any other value changes
     * nothing.
     */
    @Override
    public void upFinish(int type) {
        if (type==0){
            toast("身份证正面上传成功！");
            flag_a = true;
        }else if (type==1){
            flag_b = true;
            toast("身份证背面面上传成功！");
        }

    }

    /**
     * Constant status value for the submit request.
     */
    @Override
    public int getStatus() {
        return 3;
    }
    /**
     * Constant 1; in RealNameModel a type of 1 sends the status under the authStatus key.
     */
    @Override
    public int getStatusType() {
        return 1;
    }

    /**
     * After a successful submit the screen shows a toast and closes.
     */
    @Override
    public void editFinish() {
        toast("提交成功");
        finish();
    }


}
