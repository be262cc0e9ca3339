/*
 * Reads input from the attached view, shows the loading dialog and sends one of two requests
 * through a RealNameModel: editPersonStatus sends the status and statusType, and upImg sends the
 * image data and its type. Results come back through GetDataCallBack. Each handler checks the view
 * again and hides the dialog. When JsonUtil.isCodeSuccess2 accepts the raw reply, it calls
 * editFinish or upFinish on the view.
 */
package com.shop.aui.realName;

import android.content.Context;
import android.util.Log;

import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class RealNamePresenter<T extends RealNameContrcact.IRealNameView> extends BasePresenter<RealNameContrcact.IRealNameView> implements RealNameContrcact.IRealNamePresenter {


    Context context;
    String imgStr;
    int type;
    int status;
    int statusType;
    RealNameContrcact.IRealNameModel model = new RealNameModel();


    @Override
    public void editPersonStatus() {
        // Inputs are copied into fields on each call. The callbacks read the context field, so
        // they see the value from the latest call.
        if(null!=reference.get()){
            context=reference.get().getContext();
            statusType=reference.get().getStatusType();
            status=reference.get().getStatus();
            reference.get().showDialog();
            // status goes out as its decimal text, so 2 is sent as "2", while statusType is passed
            // through as an int.
            model.editPersonStatus(status+"", statusType, context, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {

                }

                @Override
                public void onError(String mess) {
                    // The view may be gone by the time the request finishes, so it is fetched and
                    // checked again here rather than held from before the call.
                    if(null!=reference.get()){
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                    }

                }

                @Override
                public void onComplete2(String result) {
                    Log.i("tag",result);
                    if(null!=reference.get()){
                        reference.get().hideDialog();
                    }

                    // An exception while judging the reply is printed and swallowed, so neither
                    // the finish call nor an error message reaches the view in that case.
                    try{
                        if(JsonUtil.isCodeSuccess2(result,context)){
                            if(null!=reference.get()){
                                reference.get().editFinish();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    @Override
    public void upImg() {
        if(null!=reference.get()){
            context=reference.get().getContext();
            imgStr=reference.get().getData();
            type=reference.get().getType();
            reference.get().showDialog();
            // type is a field that a later upImg call overwrites, so its value is copied into this
            // final local before the request starts.
            final int upType = type;
            model.upImg(imgStr, context, type, new GetDataCallBack() {
                @Override
                public void onComplete(Respone respone) {
                    // Reaching onComplete only hides the dialog; upFinish is signalled from
                    // onComplete2 alone.
                    if(null!=reference.get()){
                        reference.get().hideDialog();
                    }

                }

                @Override
                public void onError(String mess) {
                    if(null!=reference.get()){
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }

                }

                @Override
                public void onComplete2(String result) {
                    if(null!=reference.get()){
                        reference.get().hideDialog();
                    }

                    try{
                        if(JsonUtil.isCodeSuccess2(result,context)){
                            if(null!=reference.get()){
                                // Passes back the type of this call, so the view learns which image
                                // kind the upload was for.
                                reference.get().upFinish(upType);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }

    }
}
