/*
 * Declares the model, presenter and view roles of the wallet screen. The presenter pulls its
 * inputs from the view's getters and hands them to the model. It pushes results back through
 * saveCom, setTypeList or showErrorMess.
 */
package com.shop.aui.wallet2;

import android.content.Context;

import com.shop.bean.BeanMoneyType;
import com.shop.bean.BeanOrder;
import com.shop.it.GetDataCallBack;

import java.util.ArrayList;

public class MyWalletContract {


    public interface IMyWalletModel {
        /**
         * The result comes back through the GetDataCallBack, not as a return value.
         */
        void saveMoney(int type, String category, String amount, Context context, GetDataCallBack getDataCallBack);

        void getMoneyList(String moneyType, Context context, GetDataCallBack getDataCallBack);
    }


    public interface IMyWalletPresenter {

        void saveMoney();

        void getMoneyList();
    }

    public interface IMyWalletView {


        Context getContext();

        void showDialog();

        void hideDialog();

        void showErrorMess(String mess);

        String getAmount();

        int getPayType();

        int getType();

        void saveCom(BeanOrder beanOrder);

        String getMoneyType();
        void setTypeList(ArrayList<BeanMoneyType> beanMoneyTypes);
    }
}
