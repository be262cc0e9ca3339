/*
 * Implements the wallet presenter. Each action reads its inputs from the attached view and calls
 * BindModel with them and a Context. In the callback, the raw string reply is parsed with JsonUtil
 * into a bean that is handed back to the view. Context and inputs live in shared fields that every
 * call overwrites, and callbacks read the context field when they run. Model errors go to
 * showErrorMess, and parse exceptions are only printed.
 */
package com.shop.aui.wallet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.shop.bean.BeanHy;
import com.shop.bean.BeanMoneyType;
import com.shop.bean.BeanOrder;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

import java.util.ArrayList;

public class BindPresenter<T extends BindContract.IBind> extends BasePresenter<BindContract.IBind> implements BindContract.IBindPresenter {
	BindContract.IBindModel model = new BindModel();
	/**
	 * Set at the start of every action; callbacks read this field rather than a captured copy, so
	 * they parse with the context of the most recent action.
	 */
	Context context;
	String visitCode;
	String amount;
	String moneyType;
	int type;
	@Override
	public void bind() {
		if (reference.get() != null) {
			context=reference.get().getContext();
			visitCode=reference.get().getVisitCode();
			// An empty or null visit code is rejected with a toast, and no request is made.
			if (TextUtils.isEmpty(visitCode)){
				Toast.makeText(context,"邀请码不能为空",Toast.LENGTH_SHORT).show();
			}else {
				model.bind(visitCode, context, new GetDataCallBack() {
					@Override
					public void onComplete(Respone result) {

					}

					@Override
					public void onError(String result) {
						if (reference.get()!=null){
							reference.get().showErrorMess(result);
						}
					}

					@Override
					public void onComplete2(String result) {
						Log.i("tag", result);
						try {
							// The view is finished only when JsonUtil reports a success code;
							// otherwise the reply is dropped after logging.
							if (JsonUtil.isCodeSuccess2(result,context)&&reference.get()!=null){
								BeanOrder beanOrder= JsonUtil.getJsonSource2(result, context, BeanOrder.class);
								reference.get().finishActivity(beanOrder);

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
	public void saveMoney() {
		if (reference.get() != null) {
			amount=reference.get().getAmount();
			context=reference.get().getContext();
			type = reference.get().getPayType();
			// Pay type 0 becomes "alipay" and 1 becomes "weixin"; any other value leaves the
			// category null, and it is still sent to the model.
			String cateGory = null;
			if (type == 0) {
				cateGory = "alipay";
			} else if (type == 1) {
				cateGory = "weixin";
			}
			model.saveMoney(cateGory, amount, context, new GetDataCallBack() {
				@Override
				public void onComplete(Respone result) {
				}

				@Override
				public void onError(String result) {
					if (reference.get()!=null){
						reference.get().showErrorMess(result);
					}
				}

				@Override
				public void onComplete2(String result) {
					Log.i("tag", result);

					try {
						// As in bind, the order reaches saveCom only on a success code.
						if (JsonUtil.isCodeSuccess2(result,context)&&reference.get()!=null){
							BeanOrder order = JsonUtil.getJsonSource2(result,context, BeanOrder.class);
							reference.get().saveCom(order);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	@Override
	public void pay() {
	}

	@Override
	public void getMoney() {
		if (reference.get() != null) {
			context=reference.get().getContext();
			// The dialog opened here is closed in both onError and onComplete2.
			reference.get().showDialog();
			// An empty money type is passed here, whereas getMoneyList uses the view's value.
			model.getMoney("", context, new GetDataCallBack() {
				@Override
				public void onComplete(Respone result) {
				}

				@Override
				public void onError(String result) {
					if (reference.get()!=null){
						reference.get().showErrorMess(result);
						reference.get().hideDialog();
					}
				}

				@Override
				public void onComplete2(String result) {
					Log.i("tag", result);
					if (reference.get()!=null){
						reference.get().hideDialog();
					}
				  	try {
						// No success-code check is made: the reply goes to setMoney whatever it
						// holds, unless parsing throws.
						BeanHy beanHy=JsonUtil.getJsonSource2(result,context, BeanHy.class);
						if (reference.get()!=null){
							reference.get().setMoney(beanHy);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	@Override
	public void getMoneyList() {
		if (reference.get() != null) {
			context=reference.get().getContext();
			moneyType=reference.get().getMoneyType();
			model.getMoneyList(moneyType, context, new GetDataCallBack() {
				@Override
				public void onComplete(Respone result) {
				}

				@Override
				public void onError(String result) {
					if (reference.get()!=null){
						reference.get().showErrorMess(result);
						reference.get().hideDialog();
					}
				}

				@Override
				public void onComplete2(String result) {
					if (reference.get()!=null){
						reference.get().hideDialog();
					}
					Log.i("tag", result);
					try {
						// Parsed as a list without a success-code check; an exception leaves the
						// view's list untouched.
						ArrayList<BeanMoneyType> listType= JsonUtil.getJsonSourceList2(result,BeanMoneyType.class,context);
						if (reference.get()!=null){
							reference.get().setTypeList(listType);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
}
