/*
 * Declares the wallet interfaces. The model sends bind, top-up, balance, money-type list and pay
 * requests, each with a Context and a callback. The presenter exposes matching actions that take
 * no arguments. The view supplies the inputs and receives the parsed results.
 */
package com.shop.aui.wallet;

import android.content.Context;

import com.shop.bean.BeanHy;
import com.shop.bean.BeanMoneyType;
import com.shop.bean.BeanOrder;
import com.shop.it.GetDataCallBack;

import java.util.ArrayList;

/**
 * 协议接口类
 */
public class BindContract {
	public interface IBindModel {
		/**
		 * 绑定
		 * @param context 
		 * @param getDataCallBack
		 */
		void bind( String visitCode, Context context, GetDataCallBack getDataCallBack);

		/**
		 * 充值余额
		 * @param amount 
		 * @param context
		 * @param getDataCallBack
		 */
		void saveMoney(String type, String amount, Context context, GetDataCallBack getDataCallBack);

		/**
		 * 获取余额
		 * @param context
		 * @param getDataCallBack
		 */
		void getMoney(String moneyType, Context context, GetDataCallBack getDataCallBack);

		/**
		 * Takes the money type that BindPresenter.getMoneyList reads from the view; the reply is
		 * expected to be a list of BeanMoneyType.
		 */
		void getMoneyList(String moneyType, Context context, GetDataCallBack getDataCallBack);

		void pay(String type, String amount, Context context, GetDataCallBack getDataCallBack);
	}

	public interface IBindPresenter {
		void bind();
		void saveMoney();
		void getMoney();

		void getMoneyList();

		void pay();
	}

	public interface IBind {
		Context getContext();

		String getVisitCode();
		String getAmount();
		String getMoneyType();

        /**
         * BindPresenter.saveMoney maps 0 to "alipay" and 1 to "weixin".
         */
        int getPayType();
		/**
		 * saveCom receives the top-up order and finishActivity the bind result, both parsed as
		 * BeanOrder.
		 */
		void saveCom(BeanOrder beanOrder);
		void finishActivity(BeanOrder beanOrder);
		void showDialog();
		void hideDialog();
		void showErrorMess(String errorMess);
		void setMoney(BeanHy beanHy);
		void setTypeList(ArrayList<BeanMoneyType> listType);
		String getCarLevel();


	}
}
