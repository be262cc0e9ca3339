/*
 * Shows the signed-in user's profile page and lets the user replace the head image. On each resume
 * it fills the masked phone number, head image and third-party label from SpUtil, then asks the
 * presenter for fresh user info, which returns through setUserInfo. Tapping the head opens a
 * bottom sheet; camera or gallery goes through permission checks and a crop step, then
 * onActivityResult stores the cropped file's path and calls presenter.upImg. The presenter reads
 * state back through getPath and getUrl, so path must be set before upImg and url before
 * editPersonHead.
 */
package com.shop.aui.personMess;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.bumptech.glide.Glide;
import com.shop.aui.auth.ThridPartyActivity;
import com.shop.aui.contacts.ManagementContactsActivity;
import com.shop.aui.driverCard.DriverCardActivity;
import com.shop.aui.editPhone.EditPhoneActivity;
import com.shop.aui.realName.RealNameActivity;
import com.shop.bean.BeanUserInfo;
import com.shop.main.BaseActivity;
import com.shop.utils.GlideCircleTransform;
import com.shop.utils.PhotoUtils;
import com.shop.utils.SpUtil;
import com.shop.utils.UriUtils;

import java.io.File;

/**
 * 个人信息页
 */
public class PersonMessActivity extends BaseActivity<PersonMessContract.IPersonMessView, PersonPresenter<PersonMessContract.IPersonMessView>> implements PersonMessContract.IPersonMessView {
    /**
     * Request codes for startActivityForResult; onActivityResult matches them to move from a
     * picked or captured photo to cropping, and from cropping to upload.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;

    // 裁剪后图片的宽(X)和高(Y),480 X 480的正方形。
    private static final int output_X = 480;
    private static final int output_Y = 480;
    /**
     * Codes passed with the runtime permission requests for the camera and gallery paths.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_rz)
    TextView tvRz;
    @Bind(R.id.tv_rz2)
    TextView tvRz2;
    @Bind(R.id.tv_linkNum)
    TextView tvLinkNum;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.iv_back1)
    ImageView ivBack1;
    @Bind(R.id.iv_back2)
    ImageView ivBack2;
    @Bind(R.id.lin_phone)
    LinearLayout linPhone;
    private String phone;
    /**
     * Verification states copied back from SpUtil in setUserInfo; both stay 0 until the first user
     * info arrives, so until then click opens neither verification screen.
     */
    private int authStatus;
    private int driverStatus;
    @Bind(R.id.tv_sq)
    TextView tvSq;
    /**
     * url holds the uploaded head image address and path holds the local cropped file; the
     * presenter reads them through getUrl and getPath rather than receiving them as arguments.
     */
    private String url;
    private String path;

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Left empty, so the presenter's show and hide calls around each request have no visible
     * effect on this page.
     */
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
    public String getPath() {
        return path;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Called by the presenter with the uploaded image address. It caches the address and draws it
     * cropped to a circle, using the launcher icon on error. It then asks the presenter to save
     * the address to the profile.
     */
    @Override
    public void setUrl(String path) {
        SpUtil.saveImageUrl(path,this);
        Glide.with(this).load(path).asBitmap().transform(new GlideCircleTransform(this)).error(R.mipmap.ic_launcher).into(ivHead);

        // url must be assigned before editPersonHead, because the presenter fetches it through
        // getUrl.
        this.url=path;
        presenter.editPersonHead();
    }

    @Override
    public void setUserInfo(BeanUserInfo userInfo) {
        // A null result changes nothing. Statuses are written to SpUtil and read back, so the
        // fields hold what was stored.
        if (userInfo != null) {
            SpUtil.saveDriverStatus(this, userInfo.driverStatus);
            SpUtil.saveAuthStatus(this, userInfo.authStatus);
            authStatus = SpUtil.getAuthStatus(this);
            driverStatus = SpUtil.getDriverStatus(this);
            SpUtil.saveLinkNum(userInfo.linkCount, this);
            tvLinkNum.setText(userInfo.linkCount + "位");
            // Statuses 1, 3 and 4 hide the arrow because click opens the form only for 2, which
            // keeps it. Any other value leaves the label as it was, and nothing here makes a
            // hidden arrow visible again.
            if (authStatus == 1) {
                tvRz.setText("认证通过");
                ivBack1.setVisibility(View.INVISIBLE);
            } else if (authStatus == 2) {
                tvRz.setText("未认证");
            } else if (authStatus == 3) {
                tvRz.setText("认证中");
                ivBack1.setVisibility(View.INVISIBLE);
            } else if (authStatus == 4) {
                tvRz.setText("认证拒绝");
                ivBack1.setVisibility(View.INVISIBLE);
            }
            // The second row follows the same four cases, using driverStatus, tvRz2 and ivBack2.
            if (driverStatus == 1) {
                tvRz2.setText("认证通过");
                ivBack2.setVisibility(View.INVISIBLE);
            } else if (driverStatus == 2) {
                tvRz2.setText("未认证");
            } else if (driverStatus == 3) {
                ivBack2.setVisibility(View.INVISIBLE);
                tvRz2.setText("认证中");
            } else if (driverStatus == 4) {
                ivBack2.setVisibility(View.INVISIBLE);
                tvRz2.setText("认证拒绝");
            }

        }
    }


    /**
     * Fixed files in the external storage root: the camera writes photo.jpg and the crop step
     * writes crop_photo.jpg, so each new pick overwrites the previous one.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");

    private Uri imageUri;
    private Uri cropImageUri;

    @Override
    public int setViewid() {
        return R.layout.activity_person_mess;
    }

    /**
     * Runs on every return to the page, so changes made in the screens opened from click show up
     * here afterwards.
     */
    @Override
    protected void onResume() {
        phone = SpUtil.getPhoneNum(this);
        // Masks characters 3 to 7 with four stars, so "12345678901" becomes "123****901". The
        // number must be non-null and at least 8 characters long or this throws.
        tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(8));
        // Asynchronous; the status labels update later, in setUserInfo.
        presenter.getUserInfo();
        // Shows the cached head image at once, without waiting for the network.
        if (!TextUtils.isEmpty(SpUtil.getImageUrl(this))) {
            Glide.with(this).load(SpUtil.getImageUrl(this)).asBitmap().transform(new GlideCircleTransform(this)).into(ivHead);
        }
        // The label depends on which of the stored open id and Ali account are non-empty: neither,
        // one or both, with each of the four cases covered.
        String openId = SpUtil.getOpenId(this);
        String aliAccount = SpUtil.getAliAccount(this);
        if (TextUtils.isEmpty(openId) && TextUtils.isEmpty(aliAccount)) {
            tvSq.setText("未授权");
        } else if (TextUtils.isEmpty(openId) && (!TextUtils.isEmpty(aliAccount))) {
            tvSq.setText("支付宝");
        } else if (!TextUtils.isEmpty(openId) && (TextUtils.isEmpty(aliAccount))) {
            tvSq.setText("微信");
        } else if((!TextUtils.isEmpty(openId) && (!TextUtils.isEmpty(aliAccount)))){
            tvSq.setText("微信、支付宝");
        }
        super.onResume();
    }

    @Override
    protected PersonPresenter<PersonMessContract.IPersonMessView> createPresenter() {
        return new PersonPresenter<>();
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("个人中心");

    }

    @Override
    public void requestData() {

    }

    /**
     * Receives taps from the binder's listeners and dispatches on the view id.
     */
    @OnClick({R.id.lin_phone,R.id.iv_head, R.id.back, R.id.lin_sm, R.id.lin_drive, R.id.lin_sq,R.id.lin_contract})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.lin_phone:
                startActivity(new Intent(this,EditPhoneActivity.class));
                break;
            case R.id.iv_head:
                initSelectPhoto();
                break;
            case R.id.back:
                finish();
                break;
            // Only status 2 opens the form; in any other state the tap does nothing.
            case R.id.lin_sm://实名认证
                if (authStatus == 2) {
                    startActivity(new Intent(this, RealNameActivity.class));
                }
                break;
            case R.id.lin_drive://驾照认证
                if (driverStatus == 2) {
                    startActivity(new Intent(this, DriverCardActivity.class));
                }
                break;
            case R.id.lin_sq:
                startActivity(new Intent(this, ThridPartyActivity.class));
                break;
            case  R.id.lin_contract:
                startActivity(new Intent(this, ManagementContactsActivity.class));
                break;
        }
    }

    private void initSelectPhoto() {
        // Builds a bottom action sheet with cancel, camera and gallery options; the camera and
        // gallery options start their permission step and then dismiss the sheet.
        final Dialog dlg = new Dialog(this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.camera3, null);
        layout.setMinimumWidth(10000);
        TextView pop_cancel = (TextView) layout.findViewById(R.id.pop_cancel);
        TextView takephoto = (TextView) layout.findViewById(R.id.takephoto);
        TextView photozoom = (TextView) layout.findViewById(R.id.photozoom);
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autoObtainCameraPermission();
                dlg.dismiss();
            }
        });
        photozoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autoObtainStoragePermission();
                dlg.dismiss();
            }
        });

        // Window attributes are applied before the content is set and the dialog is shown, which
        // places the sheet at the bottom of the screen.
        Window window = dlg.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
    }

    /**
     * 申请SD卡的读取权限
     */
    private void autoObtainStoragePermission() {
        // When the read permission is missing, only the request is sent; the gallery opens on a
        // later tap that finds the permission granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);

        }
    }

    /**
     * 申请相机权限
     */
    private void autoObtainCameraPermission() {
        // Camera and storage read must both be granted; otherwise both are requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            if (hasSdcard()) {
//				如果在Android7.0以上,使用FileProvider获取Uri
                imageUri = Uri.fromFile(fileUri);
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(PersonMessActivity.this,
                            "com.jalsatro.shop.fileprovider", fileUri);
                }
                // imageUri is kept in a field because the camera branch of onActivityResult crops
                // from it.
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                toast("设备没有SD卡！");
            }
        } else {
            // The toast appears only when the system suggests a rationale; the request is sent
            // either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                toast("拒接");
            }
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                    CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        // Only code 222 is handled here: useCamera runs when the first result is granted, and a
        // toast shows otherwise. All other codes go to the base class.
        switch (requestCode) {
            case 222:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    useCamera();
                } else {
                    {
                        Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    /**
     * 检查设备是否存在SDCard的工具方法
     */
    public static boolean hasSdcard() {
        // True only when the external storage state is exactly MEDIA_MOUNTED; read-only or removed
        // storage gives false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // 有存储的SDCard
            return true;
        } else {
            return false;
        }
    }

    private File imgFile;
    private Uri file;

    private void useCamera() {
        // Writes the capture to a new timestamped file under /test/ in external storage, creating
        // the folder first. The camera gets a FileProvider Uri with read permission, and its
        // result comes back with request code 12.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        imgFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test/"
                + System.currentTimeMillis() + ".jpg");
        imgFile.getParentFile().mkdirs();
        file = FileProvider.getUriForFile(this,
                "com.jalsatro.shop.fileprovider", imgFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
        startActivityForResult(intent, 12);
    }

    @Override
    public void destroyResouce() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip the chain. Gallery and camera results lead to a 1:1
        // crop at 480 by 480, and the crop result leads to upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case CODE_GALLERY_REQUEST://相册
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
//							如果在Android7.0以上,使用FileProvider获取Uri
                        Uri newUri = Uri.parse(PhotoUtils.getPath(PersonMessActivity.this, data.getData()));
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(PersonMessActivity.this,
                                    "com.jalsatro.shop.fileprovider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1,
                                output_X, output_Y, CODE_RESULT_REQUEST);
                    } else {
                        toast("设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST://拍照
                    // Crops from imageUri, which autoObtainCameraPermission set before launching
                    // the camera.
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1,
                            output_X, output_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:
                    // The bitmap is decoded only to confirm the crop produced an image; upImg then
                    // reads path through getPath, so path must be assigned first.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        path=UriUtils.getImageAbsolutePath(this,cropImageUri);
                        Log.i("tag", path);
                        presenter.upImg();
                    }
                    break;
            }
        }

        // super runs for every result, whatever the code or outcome.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
