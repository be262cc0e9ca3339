/*
 * Drives driving-licence verification. The user taps the front or back image and picks camera or
 * gallery in a bottom sheet. The chosen photo is cropped to 300×300, read from disk,
 * Base64-encoded into imgStr and sent through presenter.upImg, with type 2 for the front and 3 for
 * the back. Success comes back through upFinish, which sets flag_a or flag_b. The upload button
 * calls presenter.editPersonStatus only once both flags are set, and editFinish closes the screen.
 */
package com.shop.aui.driverCard;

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
import android.util.Base64;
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
import com.shop.aui.realName.RealNameContrcact;
import com.shop.aui.realName.RealNamePresenter;
import com.shop.main.BaseActivity;
import com.shop.utils.PhotoUtils;
import com.shop.utils.UriUtils;
import com.shop.view.ShapeLoadingDialog;

import java.io.File;
import java.io.FileInputStream;

/**
 * 用户实名认证（驾驶证认证）
 */
public class DriverCardActivity extends BaseActivity<RealNameContrcact.IRealNameView, RealNamePresenter<RealNameContrcact.IRealNameView>> implements RealNameContrcact.IRealNameView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    //驾驶证正面
    @Bind(R.id.iv_zm)
    ImageView ivZm;
    //驾驶证反面
    @Bind(R.id.iv_fm)
    ImageView ivFm;
    private Uri imageUri;           //得到图片的URI
    private Uri cropImageUri;       //得到裁剪图片的URI
    /**
     * Fixed external-storage path that the camera writes the full-size photo into; each new
     * capture reuses the same file.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");      //创建file对象，用于存储拍照后的图片
    /**
     * Shared crop destination for both the camera and the gallery path. cropImageUri is only ever
     * built from this file, and CODE_RESULT_REQUEST reads the cropped image back from it.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");     //创建file对象，用于存储裁剪后的图片
    /**
     * Crop output size in pixels, passed to PhotoUtils.cropImageUri together with a 1:1 aspect
     * ratio.
     */
    private static final int output_X = 300;    //画板的X
    private static final int output_Y = 300;    //画板的Y
    //动态权限请求码
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;
    /**
     * Passed to requestPermissions. onRequestPermissionsResult does not handle these values itself
     * and forwards them to the superclass.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    //结果
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    /**
     * Request codes for startActivityForResult. onActivityResult matches on them to route each
     * step: gallery pick, then camera capture, then crop result.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    //增加兼容性
    private Uri file;
    /**
     * Set only by useCamera, which writes a timestamped photo and shares it to the camera as the
     * content Uri stored in file.
     */
    private File imgFile;
    //图片Base64
    private String imgStr;
    private ShapeLoadingDialog loadingDialog;

    /**
     * 2 for the front and 3 for the back. It is set in click and read through getType, and it also
     * picks which preview receives the cropped bitmap.
     */
    private int type;           //图片类型
    /**
     * Both flags must be true before the upload button submits. They are set only from upFinish
     * and never reset, so re-uploading one side keeps the other side's flag.
     */
    private boolean flag_a=false;       //正面照片是否上传标识
    private boolean flag_b=false;      //反面照片上传标识
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog() {
        // Created lazily by whichever of showDialog or hideDialog runs first, so hideDialog can be
        // called even if showDialog never ran.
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
    public String getData() {
        return imgStr;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void upFinish(int type) {
        // The values match the type set in click, 2 for the front and 3 for the back; any other
        // value changes nothing.
        if(type==2){
            toast("驾驶证正面上传成功！");
            flag_a=true;
        }else if(type==3){
            flag_b=true;
            toast("驾驶证反面上传成功！");
        }
    }

    /**
     * Fixed values exposed through the view contract: this screen always reports status 3 and
     * status type 2.
     */
    @Override
    public int getStatus() {
        return 3;
    }

    @Override
    public int getStatusType() {
        return 2;
    }

    @Override
    public void editFinish() {
        toast("提交成功");
        finish();
    }

    @Override
    protected RealNamePresenter<RealNameContrcact.IRealNameView> createPresenter() {
        return new RealNamePresenter<>();
    }

    @Override
    public int setViewid() {
        return R.layout.activity_driver_card;
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("驾驶证认证");
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.iv_zm, R.id.iv_fm, R.id.btn_up, R.id.back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_zm:
                // type is assigned after the sheet is shown, but the sheet does not block and the
                // photo result arrives later. By the time the crop result is handled, type already
                // names the tapped side.
                initSelectPhoto();
                type = 2;
                break;
            case R.id.iv_fm:
                initSelectPhoto();
                type = 3;
                break;
            case R.id.btn_up:
                // The front is checked before the back, so the user is told only about the first
                // missing side.
                if(!flag_a){
                    toast("请扫描驾驶证正面上传");
                }else if(!flag_b){
                    toast("请扫描驾驶证背面上传");
                }else{
                    presenter.editPersonStatus();
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void destroyResouce() {

    }
    /****底部选择照片弹窗****/
    private void initSelectPhoto() {
        final Dialog dlg = new Dialog(this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.camera3, null);
        // A minimum width far beyond any screen makes the sheet stretch as wide as the dialog
        // window allows.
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
            public void onClick(View v) {
                //自动获取拍照使用相机的权限
                autoObtainCameraPermission();
                dlg.dismiss();
            }
        });
        photozoom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //自动获取相册权限
                autoObtainStoragePermission();
                dlg.dismiss();
            }
        });
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        // Bottom gravity anchors the sheet to the screen bottom; the attributes are applied before
        // the content is set and the dialog shown.
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
    }

    /*******权限******/
    /**
     * 自动获取访问相册权限
     */
    private void autoObtainStoragePermission() {
        // If READ_EXTERNAL_STORAGE is already granted the gallery opens at once. Otherwise only
        // the permission request is made, and the gallery is not opened in this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);

        } else {
            //调用相册
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    /**
     * 自动获取拍照使用相机权限
     */
    private void autoObtainCameraPermission() {

        // Taking a photo needs both CAMERA and READ_EXTERNAL_STORAGE. If either is missing, both
        // are requested together and no photo is taken in this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale returns true after the user has denied the
            // camera permission before without choosing never to be asked again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

                //用户已经拒绝过一次，再次弹出权限申请对话框需要给用户一个解释
                toast("拒接");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);

        } else {

            if (hasSdcard()) {                               //判断SD卡是否存在
                imageUri = Uri.fromFile(fileUri);         //通过文件地址创建它的Uri
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(this, "com.jalsatro.shop.fileprovider", fileUri);
                }
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                toast("设备没有SD卡！");
            }
        }
    }
    //权限请求结果集
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 222 is handled here, and it launches useCamera when the first
        // permission is granted; every other code goes to the superclass.
        switch (requestCode) {
            case 222:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    useCamera();
                } else {
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    //判断设备是否存在SD卡
    public static boolean hasSdcard() {
        // The storage counts as present only in MEDIA_MOUNTED, so read-only mounts and every other
        // state return false.
        String status = Environment.getExternalStorageState();
        return status.equals(Environment.MEDIA_MOUNTED);
    }

    //兼容性调用相机
    private void useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each call makes a new timestamped file under a "test" folder, and mkdirs creates the
        // folder if it is missing. The read-grant flag lets the camera app use the content Uri,
        // and the result returns with request code 12.
        imgFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test/" + System.currentTimeMillis() + ".jpg");
        imgFile.getParentFile().mkdirs();
        file = FileProvider.getUriForFile(DriverCardActivity.this, "com.jalsatro.shop.fileprovider", imgFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
        startActivityForResult(intent, 12);

    }

    //结果处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result skips every branch here but still reaches
        // super.onActivityResult.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // The gallery returns a content Uri. PhotoUtils.getPath turns it into a
                        // file path, so on API 24 and later it can be wrapped again by
                        // FileProvider before cropping.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= 24) {
                            newUri = FileProvider.getUriForFile(this, "com.jalsatro.shop.fileprovider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    } else {
                        toast("设备没有SD卡！");
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    // imageUri already carries the FileProvider form where it is needed, and the
                    // camera has written to it, so the photo goes straight to cropping.
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:
                    // Both the camera and the gallery path end here, reading the cropped file
                    // behind cropImageUri. A null bitmap skips encoding, upload and preview.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        //这里可以把Bitmap压缩存到本地，可以直接传递去上传
                        String imgPath = UriUtils.getImageAbsolutePath(this, cropImageUri);
                        byte[] imgBytes = image2Bytes(imgPath);
                        // NO_WRAP keeps the Base64 string on one line instead of inserting a line
                        // break every 76 characters.
                        imgStr = Base64.encodeToString(imgBytes, Base64.NO_WRAP);
                        // upImg reads imgStr and type through the view, so both must be set before
                        // this call. The preview updates at once, before the upload completes.
                        presenter.upImg();
                        if (type == 2) {
                            ivZm.setImageBitmap(bitmap);
                        } else if (type == 3) {
                            ivFm.setImageBitmap(bitmap);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the whole file into one array sized by available(). On any exception the stack trace
     * is printed, and null is returned if the file could not be opened.
     */
    public byte[] image2Bytes(String imgSrc) {
        byte[] imgByte = null;
        try {
            FileInputStream fin = new FileInputStream(new File(imgSrc));
            //可能溢出，简单起见就不考虑太多，如果太大就要另外想办法，比如一次传入固定长度byte[]
            imgByte = new byte[fin.available()];
            fin.read(imgByte);
            fin.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgByte;
    }
}
