/*
 * Groups the model, view and presenter interfaces of a goods-detail screen. The model takes raw
 * strings and a Context and answers through GetDataCallBack. The view supplies input getters and
 * result setters.
 */
package com.shop.aui.goodDetails;

import android.content.Context;

import com.shop.bean.BeanBuyInfo;
import com.shop.bean.BeanHy;
import com.shop.bean.BeanOrder;
import com.shop.it.GetDataCallBack;

public class GoodContract {
    interface IGoodModel {
        public void buy(String id, Context context, GetDataCallBack getDataCallBack);

        public void getMoney(String level, Context context, GetDataCallBack getDataCallBack);

        public void saveMoney(String category, String money, Context context, GetDataCallBack getDataCallBack);
    }

    interface IGoodView {
        String getAmount();

        String getGoodId();

        String getCarLevel();

        int getPayType();

        void showDialog();

        void hideDialog();

        Context getContext();

        void setdata(BeanBuyInfo beanBuyInfo);

        void setMoney(BeanHy beanHy);

        void saveCom(BeanOrder beanOrder);

        void finishActivity();

        void showErrorMess(String err);
    }

    /**
     * Presenter methods take no parameters, so an implementation must get its inputs elsewhere,
     * such as from the IGoodView getters.
     */
    interface IGoodPresenter {
        public void buy();

        public void getMoney();

        public void saveMoney();

    }
}
