/*
 * Declares the invoice contracts: the view exposes form fields plus dialog and feedback hooks, the
 * presenter reads and checks those fields, and the model submits either a plain invoice or one
 * with a postal recipient.
 */
package com.shop.fui.integral;

import android.content.Context;

import com.shop.it.GetDataCallBack;

public class BillContract {
    public interface IBillModel{
         void openBill(String price,String type,String txt,String code,String kpxm,String email,Context context,GetDataCallBack callBack);
         /**
          * Takes the same arguments as openBill plus the recipient's name, phone and address,
          * which BillPresenter passes in that order.
          */
         void openZzBill(String price, String type, String txt, String code, String kpxm, String email, String add_people, String add_tel, String add_address,Context context,GetDataCallBack callBack);


    }
    public interface IBillPresenter{
            void openBill();
            void openZzbill();
    }
    public interface IBillView{
          Context getContext();
          void showDialog();
          void hideDialog();
          void showErrorMess(String mess);
          void openCom();
            String getAmount();
            String getAddress();
            String getType();
            String getTitle();
            String getContent();
            String getReceiveName();
            String getPhone();
            String getTaxNum();
            String getCategory();
            String getEmail();
    }
}
