/*
 * Collects inputs from the attached view, hands them to a GoodModel request, and turns the reply
 * JSON into beans that are pushed back to the view. Each action reads the view through reference
 * and does nothing when it returns null. The fields hold the latest inputs and are overwritten on
 * every call. The callbacks then read context to parse the reply, so a newer call replaces the
 * context that earlier callbacks use. Replies arrive as raw strings in onComplete2. Failures go to
 * showErrorMess, and onComplete(Respone) is left empty.
 */
package com.shop.aui.goodDetails;

import android.content.Context;
import android.util.Log;

import com.shop.bean.BeanBuyInfo;
import com.shop.bean.BeanHy;
import com.shop.bean.BeanOrder;
import com.shop.bean.Respone;
import com.shop.it.GetDataCallBack;
import com.shop.main.BasePresenter;
import com.shop.utils.JsonUtil;

public class GoodPresenter<T extends GoodContract.IGoodView> extends BasePresenter<GoodContract.IGoodView>
		implements GoodContract.IGoodPresenter {

	/**
	 * Created in the constructor, so every action can use it without any setup call first.
	 */
	GoodContract.IGoodModel model;
	/**
	 * Captured at call time and read later inside the callbacks, where JsonUtil needs it to parse
	 * the reply.
	 */
	Context context;
	int type;
	String goodId;
	String amount;
	String carLevel;
	String visitCode;
	public GoodPresenter() {
		model = new GoodModel();
	}

	@Override
	public void buy() {
		if (reference.get() != null) {
			context=reference.get().getContext();
			goodId=reference.get().getGoodId();
			// The model is given the good id and the context; its reply comes back asynchronously
			// through the callback.
			model.buy(goodId, context, new GetDataCallBack() {
				
				@Override
				public void onError(String mess) {
					if (reference.get() != null) {
						reference.get().showErrorMess(mess);
					}
				}
				
				@Override
				public void onComplete2(String json) {
					try{
						// If parsing throws, the catch below only prints the stack trace, so the
						// view keeps what it showed before.
						BeanBuyInfo beanBuyInfo=JsonUtil.getJsonSource2(json,context, BeanBuyInfo.class);
						if (beanBuyInfo!=null){
							reference.get().setdata(beanBuyInfo);
						}

					}catch (Exception e){
						e.printStackTrace();
					}

					
				}
				
				@Override
				public void onComplete(Respone response) {
				
					
				}
			
			});
		}

	}

	@Override
	public void saveMoney() {
		if (reference.get() != null) {
			amount=reference.get().getAmount();
			context=reference.get().getContext();
			type=reference.get().getPayType();
			// Pay type 0 is sent as category "alipay" and 1 as "weixin". Any other value leaves the
			// category null, and the model then sends none.
			String category = null;
			if(type == 0){
				category = "alipay";
			}else if(type == 1){
				category = "weixin";
			}
			model.saveMoney(category,amount, context, new GetDataCallBack() {
				
				@Override
				public void onError(String mess) {
					if (reference.get() != null) {
						reference.get().showErrorMess(mess);
					}
				}
				
				@Override
				public void onComplete2(String ss) {
					Log.i("tag",ss);
					try{
						// The order is parsed and passed to saveCom only when JsonUtil reports a
						// success code; any other reply reaches the view as nothing, not even an
						// error message.
						if (JsonUtil.isCodeSuccess2(ss,context)){
							if (reference.get() != null) {
								BeanOrder beanOrder=JsonUtil.getJsonSource2(ss, context, BeanOrder.class);
								reference.get().saveCom(beanOrder);
							}				
						}
					}catch (Exception e){
						e.printStackTrace();
					}
				
				}
				
				@Override
				public void onComplete(Respone response) {
					
				}
			});
		}

	}

	@Override
	public void getMoney() {
		if (reference.get() != null) {
			context=reference.get().getContext();
			carLevel=reference.get().getCarLevel();
			// The dialog is shown before the request; both the error path and the completion path
			// hide it again.
			reference.get().showDialog();
			model.getMoney(carLevel, context, new GetDataCallBack() {
				
				
				@Override
				public void onError(String mess) {
					if (reference.get() != null) {
						reference.get().showErrorMess(mess);
						reference.get().hideDialog();
					}
					
				}
				
				@Override
				public void onComplete2(String json) {
					if (reference.get() != null) {
						// The dialog is hidden before parsing, so a parse exception below still
						// leaves it dismissed.
						reference.get().hideDialog();
					}
					try{
						BeanHy beanHy=JsonUtil.getJsonSource2(json, context, BeanHy.class);
						if (reference.get() != null) {
							reference.get().setMoney(beanHy);
						}

					}catch (Exception e){
						e.printStackTrace();
					}
					
					
				}
				
				@Override
				public void onComplete(Respone response) {
					
					
				}
			});
		}

	}

}
