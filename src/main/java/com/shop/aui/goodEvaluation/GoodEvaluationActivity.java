/*
 * Screen for rating and reviewing an order, with separate star ratings and text for the car and
 * for the driver, plus up to five photos. The order arrives as the "info" extra, fills the header
 * views, and supplies the ids the presenter reads through the getters. A photo is added by tapping
 * the enabled slot, picking camera or gallery, and cropping the result. The crop result sets path
 * and calls presenter.upImg, and uploaded URLs come back through setUrl into a comma-joined string
 * read by getImage. The submit button calls presenter.submit, and plCom returns result 1 and
 * closes the screen.
 */
package com.shop.aui.goodEvaluation;

import android.Manifest;
import android.app.Activity;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsatro.shop.R;
import com.bumptech.glide.Glide;
import com.shop.aui.returnCarComDetail.ReturnCarComDetailActivity;
import com.shop.bean.BeanOrderItem;
import com.shop.main.BaseActivity;
import com.shop.utils.DisplayManager;
import com.shop.utils.GlideCircleTransform;
import com.shop.utils.PhotoUtils;
import com.shop.utils.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GoodEvaluationActivity extends BaseActivity<GoodEvaluationContract.IGoodEvaluationView, GoodEvaluationPresenter<GoodEvaluationContract.IGoodEvaluationView>>
implements GoodEvaluationContract.IGoodEvaluationView{
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rb_rate)
    RatingBar rbRate;
    @Bind(R.id.et_text)
    EditText etText;
    @Bind(R.id.rb1)
    RatingBar rb1;
    @Bind(R.id.iv_car)
    ImageView ivCar;
    @Bind(R.id.tv_carName)
    TextView tvCarName;
    @Bind(R.id.tv_carNum)
    TextView tvCarNum;
    @Bind(R.id.tv_carDetail)
    TextView tvCarDetail;
    @Bind(R.id.tv_num1)
    TextView tvNum1;
    @Bind(R.id.tv_num2)
    TextView tvNum2;
    @Bind(R.id.et_text2)
    EditText etText2;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.layout_container)
    LinearLayout layoutContainer;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    /**
     * Holds the last value reported by rbRate; it stays 0.0 if the user never touches that bar, so
     * 0 is what the presenter reads.
     */
    private float carLevel=0.0f;
    /**
     * Holds the last value reported by rb1, defaulting to 0.0 in the same way.
     */
    private float personLevel=0.0f;
    /**
     * Read by getCarId, getDriverUserId and getOrderId; those getters dereference it and so need
     * the "info" extra to have been present.
     */
    private BeanOrderItem orderItem;
    @Override
    protected GoodEvaluationPresenter<GoodEvaluationContract.IGoodEvaluationView> createPresenter() {
        return new GoodEvaluationPresenter<>();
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
    public String getCarContent() {
        // The text is trimmed, so input made only of spaces is returned as an empty string.
        return etText.getText().toString().trim();
    }

    @Override
    public float getDriverStar() {
        return personLevel;
    }

    @Override
    public float getCarStar() {
        return carLevel;
    }

    @Override
    public String getDriverUserContent() {
        return etText2.getText().toString().trim();
    }

    @Override
    public String getCarId() {

        return orderItem.carId;
    }

    @Override
    public String getDriverUserId() {
        return orderItem.sendUserId;
    }

    @Override
    public String getOrderId() {
        return orderItem.orderId;
    }

    @Override
    public void plCom() {
        // Shows the success toast, returns result code 1 with an intent to the calling screen,
        // then closes this one.
        toast("服务评论提交成功！");
        Intent intent=new Intent(GoodEvaluationActivity.this,ReturnCarComDetailActivity.class);
        setResult(1,intent);
        finish();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    public int setViewid() {
        return R.layout.activity_goodevaluation;
    }

    @Override
    public void initData() {
        // Binding must come first, because every line below touches the bound views.
        ButterKnife.bind(this);
        tvTitle.setText("服务评价");
        // The list is created before the null check so it always exists, but only setupViews in
        // the non-null branch fills it.
        mImageButtonList = new ArrayList<>();
        orderItem= (BeanOrderItem) getIntent().getSerializableExtra("info");
        // Without an order item, the rating listeners, text counters and photo slots are never set
        // up.
        if(orderItem!=null) {
            rbRate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    carLevel = v;
                }
            });
            rb1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    personLevel = v;
                }
            });
            etText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The counter shows the current length over 240, e.g. 12 characters give
                    // "12/240字"; nothing here stops input beyond 240.
                    tvNum1.setText(s.length() + "/240字");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            etText2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    tvNum2.setText(s.length() + "/240字");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            initDatas();
            // DisplayManager must be initialized before setupViews, which uses
            // getInstance().dipToPixel for the row height.
            DisplayManager.initialize(this);
            setupViews();
        }
    }

    /*选择多个图片上传*/
    private List<ImageButton> mImageButtonList;
    /**
     * Request codes that route permission replies and activity results back to the matching
     * branch.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * The crop output is 480 by 480 pixels, with the crop fixed at a 1:1 aspect ratio.
     */
    private static final int output_X = 480;
    private static final int output_Y = 480;
    private Uri imageUri;
    private Uri cropImageUri;
    /**
     * The camera always writes to one fixed file and the crop to another, so each new photo
     * overwrites the previous one on disk.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Absolute path of the latest cropped image; it is set just before presenter.upImg, which
     * reads it through getPath.
     */
    private String path;
    /**
     * Index of the slot that takes the next photo; it starts at 0 and moves forward only after a
     * successful crop.
     */
    private int mCurrent = 0;
    /**
     * Uploaded URLs, each appended with a trailing comma by setUrl.
     */
    private String image="";

    /**
     * Builds one row of five equal-width image buttons, 100dp tall, all disabled at first. Then
     * only slot mCurrent gets the add-picture image and is enabled. Because only enabled slots
     * respond to taps, just one slot can open the picker at a time.
     */
    private void setupViews() {
        for (int i = 0; i < 1; i++) {
            LinearLayout linearlayout = new LinearLayout(this);
            for (int j = 0; j < 5; j++) {
                ImageButton ib = new ImageButton(this);
                ib.setBackgroundResource(R.color.white);
                ib.setPadding(5, 0, 0, 0);
                ib.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initSelectPhoto();
                    }
                });
                ib.setEnabled(false);
                // -1 is MATCH_PARENT, and a weight of 1.0 on each button makes the five split the
                // row width equally.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-1, -1, 1.0f);
                linearlayout.addView(ib, params1);
                mImageButtonList.add(ib);
            }
            DisplayManager instance = DisplayManager.getInstance();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, instance.dipToPixel(100));
            layoutContainer.addView(linearlayout, params);
        }
        ImageButton ib = mImageButtonList.get(mCurrent);
        ib.setImageResource(R.mipmap.pic_02);
        ib.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ib.setEnabled(true);
    }

    /*底部弹出框*/
    private void initSelectPhoto() {
        // Opens a bottom sheet with camera, gallery and cancel; each choice dismisses the dialog
        // right after starting its action.
        final Dialog dlg = new Dialog(this, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.camera3, null);
        // The oversized minimum width makes the sheet stretch to the full window width.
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
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        // Bottom gravity pins the sheet to the screen edge; the attributes are applied before the
        // content is set and the dialog shown.
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
    }

    /**
     * When permission is missing it only sends a request; onRequestPermissionsResult calls this
     * method again after a grant, and that second call opens the gallery.
     */
    private void autoObtainStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    private void autoObtainCameraPermission() {

        // The camera path needs both CAMERA and READ_EXTERNAL_STORAGE; if either is missing, both
        // are requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The rationale toast is shown only when the system says a rationale is due, and the
            // request is made either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                toast("拒接");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过FileProvider创建一个content类型的Uri
                    imageUri = FileProvider.getUriForFile(this, "com.jalsatro.shop.fileprovider", fileUri);
                }
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                toast("设备没有SD卡！");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 222:
                // This branch opens the camera through useCamera when the first permission is
                // granted, and otherwise shows a toast.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    useCamera();
                } else {
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            // The camera asks for camera and storage; it opens once both are granted.
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    autoObtainCameraPermission();
                }
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                // The length check matters because an interrupted permission request returns an
                // empty results array.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    autoObtainStoragePermission();
                }
                break;
            // Request codes not handled here are passed on to the base activity.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /*判断sdcard是否被挂载*/
    public static boolean hasSdcard() {
        // True only for MEDIA_MOUNTED, so storage mounted read-only counts as absent.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private File imgFile;
    private Uri file;

    /*调用相机拍照*/
    private void useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each shot gets its own file named by the current time in milliseconds, under a test
        // folder that is created if needed.
        imgFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test/" + System.currentTimeMillis() + ".jpg");
        if (!imgFile.getParentFile().exists()) {
            imgFile.getParentFile().mkdirs();
        }
        file = FileProvider.getUriForFile(this, "com.jalsatro.shop.fileprovider", imgFile);
        // The read grant and EXTRA_OUTPUT let the camera app write the full-size image to the
        // content Uri; the result returns with request code 12.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, file);
        startActivityForResult(intent, 12);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick or crop leaves the slots unchanged; super
        // is called in every case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //如果是直接从相册获取
                case CODE_GALLERY_REQUEST:
                    if (hasSdcard()) {
                        cropImageUri = Uri.fromFile(fileCropUri);
                        // The picked content Uri is turned into a file path and reparsed; on N and
                        // later it is wrapped again as a FileProvider Uri before cropping.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            newUri = FileProvider.getUriForFile(this, "com.jalsatro.shop.fileprovider", new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    } else {
                        toast("设备没有SD卡！");
                    }

                    break;
                //调用照相机返回图片文件
                case CODE_CAMERA_REQUEST:
                    // The camera has already written to imageUri, which was set when the capture
                    // started, so the crop reads from there.
                    cropImageUri = Uri.fromFile(fileCropUri);
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, output_X, output_Y, CODE_RESULT_REQUEST);
                    break;
                //取得裁剪后的图片
                case CODE_RESULT_REQUEST:
                    // The crop result is read back from the fixed crop file; a null bitmap skips
                    // both the upload and the slot update.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    if (bitmap != null) {
                        // path must be set before upImg, because the presenter reads it through
                        // getPath.
                        path = UriUtils.getImageAbsolutePath(this, cropImageUri);
                        presenter.upImg();
                        final ImageButton ib0 = mImageButtonList.get(mCurrent);
                        ib0.setImageBitmap(bitmap);
                        ib0.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        // The filled slot is disabled so it can't be replaced. The next slot
                        // becomes the add button, but only while one remains: after the fifth
                        // photo mCurrent is 4, equal to size - 1, so all slots stay disabled.
                        ib0.setEnabled(false);
                        if (mCurrent < mImageButtonList.size() - 1) {
                            mCurrent += 1;
                            ImageButton ib = mImageButtonList.get(mCurrent);
                            ib.setImageResource(R.mipmap.pic_02);
                            ib.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            ib.setEnabled(true);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void setUrl(String url) {
         // Each call appends one URL plus a comma, so "a" then "b" give "a,b,".
         image=image+url+",";
    }

    @Override
    public String getImage() {
        // Strips one trailing comma and stores the result back, e.g. "a,b," becomes "a,b"; an
        // empty string is returned unchanged.
        if(image.endsWith(",")){
            image=image.substring(0,image.length()-1);
        }
        return image;
    }

    @OnClick({R.id.back, R.id.btn_pj})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_pj:
                // Submission runs in the presenter, which pulls the ratings, texts, ids and images
                // through this view's getters.
                presenter.submit();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initDatas(){
        // Glide shows error placeholders when a load fails; the driver's photo is loaded as a
        // bitmap and cropped to a circle.
        Glide.with(this).load(orderItem.smallImage).error(R.mipmap.dahce).into(ivCar);
        Glide.with(this).load(orderItem.backUserImage).asBitmap().
                transform(new GlideCircleTransform(this)).error(R.mipmap.morentoux).into(ivHead);
        tvCarName.setText(orderItem.carName);
        tvCarNum.setText(orderItem.carNum);
        tvCarDetail.setText(orderItem.introduce);
        tvName.setText(orderItem.backUserName);
        // The employee number is shown after a fixed label prefix.
        tvCode.setText("员工编号："+orderItem.backWorkNum);
    }
}
