/*
 * Groups the model, view and presenter interfaces for the verification screens. The view supplies
 * the image, side and status values and receives progress and completion callbacks. The model runs
 * the matching network calls.
 */
package com.shop.aui.realName;

import android.content.Context;

import com.shop.it.GetDataCallBack;

public class RealNameContrcact {

 public interface IRealNameModel{
     /**
      * The type argument chooses the key that the status is sent under.
      */
     void editPersonStatus(String status,int type, Context context, GetDataCallBack callBack);
     void upImg(String imgStr, Context context, int type, GetDataCallBack callBack);

 }

 public interface IRealNameView{

     Context getContext();
     void showDialog();
     void hideDialog();
     void showErrorMess(String error);

    String getData();

    int getType() ;

    /**
     * Receives the side code of the completed upload.
     */
    void upFinish(int type);

    int getStatus();

    int getStatusType();

    void editFinish();

}

public interface IRealNamePresenter{

    void editPersonStatus();

    void upImg();
}



}
