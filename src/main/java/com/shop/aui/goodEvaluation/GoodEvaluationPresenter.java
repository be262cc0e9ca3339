/*
 * Validates a two-part rating and sends it, and uploads one picture, for the goods evaluation
 * screen. Each call first pulls fresh values from the view held in reference, copies them into
 * fields, then hands them to the model together with a callback. The callbacks check that a view
 * still exists before showing results. submit reports success through plCom and upImg through
 * setUrl, and both report failures through showErrorMess.
 */
package com.shop.aui.goodEvaluation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 好评 约束通信层
 */

public class GoodEvaluationPresenter<T extends GoodEvaluationContract.IGoodEvaluationView> extends BasePresenter<GoodEvaluationContract.IGoodEvaluationView> implements GoodEvaluationContract.IGoodEvaluationPresenter{

    /**
     * Created with the presenter and kept for its lifetime; both operations go through this single
     * model.
     */
    GoodEvaluationContract.IGoodEvaluationModel model=new GoodEvaluationModel();
    Context context;
    /**
     * Overwritten on every submit; 0 means no star was chosen and fails validation.
     */
    private  float carStar=0.0f;
    private  float driverStar=0.0f;
    private  String orderId;
    private  String carId;
    private  String driverId;
    private  String carContent;
    private  String driverContent;
    private String image;
    private String path;
    @Override
    public void submit() {
        // With no view attached the call does nothing, not even validation.
        if (reference.get() != null){
            context=reference.get().getContext();
            carStar=reference.get().getCarStar();
            driverStar=reference.get().getDriverStar();
            orderId=reference.get().getOrderId();
            carId=reference.get().getCarId();
            driverId=reference.get().getDriverUserId();
            carContent=reference.get().getCarContent();
            driverContent=reference.get().getDriverUserContent();
            image=reference.get().getImage();
            // Checks run car before driver and stars before text; only the first failure is
            // toasted and the model is not called. TextUtils.isEmpty treats null and "" alike, so
            // a field never filled also fails.
            if(carStar==0){
                Toast.makeText(context,"请为车辆进行星级评定！",Toast.LENGTH_SHORT).show();
            }else if(TextUtils.isEmpty(carContent)){
                Toast.makeText(context,"服务问题描述不能为空！",Toast.LENGTH_SHORT).show();
            }else if(driverStar==0){
                Toast.makeText(context,"请为车手进行星级评定！",Toast.LENGTH_SHORT).show();
            }else if(TextUtils.isEmpty(driverContent)){
                Toast.makeText(context,"车手问题描述不能为空！",Toast.LENGTH_SHORT).show();
            }else{
                // No loading dialog is shown here, unlike upImg. The reply arrives in onComplete2
                // as raw text; onComplete is left empty.
                model.submit( image, carStar,  driverStar,  carContent,  driverContent,  orderId,  carId,  driverId,  context, new GetDataCallBack() {
                    @Override
                    public void onComplete(Respone respone) {

                    }

                    @Override
                    public void onError(String mess) {
                        // The view can be gone by the time the reply arrives, hence the check.
                        if(reference.get()!=null) {
                            reference.get().showErrorMess(mess);
                        }
                    }

                    @Override
                    public void onComplete2(String s) {
                        try {
                            Log.i("tag",s);
                            // JsonUtil.isCodeSuccess2 decides from the reply text whether the
                            // server accepted it, and only then is plCom called. Any exception
                            // here is printed to the log and the user sees nothing.
                            if(JsonUtil.isCodeSuccess2(s,context)) {
                                reference.get().plCom();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void upImg() {
        if (reference.get() != null){
            // The path is read at call time, so the view must already hold it when upImg runs.
            path=reference.get().getPath();
            // The dialog shows before the upload starts. onError and a reply without an image
            // address hide it; on success the view receives the URL through setUrl.
            reference.get().showDialog();
            model.upImg(path, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    if(reference.get()!=null) {
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String s) {
                    Log.i("tag",s);
                    try {
                        // Expects {"data":[{"imgPath":...}]} and reads only the first element. An
                        // empty or missing array throws, setUrl is not called and the error shows.
                        JSONObject obj = new JSONObject(s);
                        JSONArray array=obj.getJSONArray("data");
                        JSONObject object=array.getJSONObject(0);

                        String url = object.getString("imgPath");
                        if(reference.get()!=null) {
                            reference.get().setUrl(url);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if(reference.get()!=null) {
                            reference.get().showErrorMess("图片上传失败");
                            reference.get().hideDialog();
                        }
                    }
                }
            });

        }

    }
}
