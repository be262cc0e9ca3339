/*
 * Chooses a payment route from the order: a non-empty alipayMap goes to Alipay even if weiXinMap
 * is also set, otherwise a non-null weiXinMap goes to WeChat, and a null order or neither map does
 * nothing. Alipay's result is read on a worker thread and toasted on the main thread; the WeChat
 * request is built from the order's fields and sent.
 */
package com.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.shop.bean.BeanOrder;
import com.shop.bean.BeanWChat;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands a pay order from api/order/orderPay to Alipay (alipayMap) or WeChat pay (weiXinMap) and
 * toasts how the payment ended. Whether it was paid is the server's to say; nothing here changes
 * a balance.
 */
public class PayUtils {

    public static void pay(final Activity activity, BeanOrder order) {
        if (order == null) {
            return;
        }
        if (!TextUtils.isEmpty(order.alipayMap)) {
            final String orderInfo = order.alipayMap;
            // payV2 blocks until Alipay answers, so it runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    final String status = result.get("resultStatus");
                    // Toasts must be shown from the main thread, hence the hop back from the
                    // worker thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // "9000" shows 支付成功 (paid), "6001" shows 支付已取消 (cancelled), and any
                            // other status, null included, shows 支付失败 (failed).
                            show(activity, "9000".equals(status) ? "支付成功" : "6001".equals(status) ? "支付已取消" : "支付失败");
                        }
                    });
                }
            }).start();
        } else if (order.weiXinMap != null) {
            BeanWChat wx = order.weiXinMap;
            IWXAPI api = WXAPIFactory.createWXAPI(new WxResult(activity), wx.appid);
            // The app id is registered with WeChat before the request that carries it is sent.
            api.registerApp(wx.appid);
            PayReq req = new PayReq();
            req.appId = wx.appid;
            req.partnerId = wx.partnerid;
            req.prepayId = wx.prepayid;
            // The bean's packages value goes into PayReq.packageValue; the other fields copy
            // across by matching name.
            req.packageValue = wx.packages;
            req.nonceStr = wx.noncestr;
            req.timeStamp = wx.timestamp;
            req.sign = wx.sign;
            api.sendReq(req);
        }
    }

    private static void show(Context context, String outcome) {
        Toast.makeText(context, outcome, Toast.LENGTH_SHORT).show();
    }

    /**
     * Told WeChat's answer to the pay request.
     */
    private static class WxResult extends ContextWrapper implements IWXAPIEventHandler {
        WxResult(Context base) {
            super(base);
        }

        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
            // Maps WeChat's errCode to the same three toasts as the Alipay branch: ERR_OK paid,
            // ERR_USER_CANCEL cancelled, anything else failed.
            show(getBaseContext(), resp.errCode == BaseResp.ErrCode.ERR_OK ? "支付成功"
                    : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
        }
    }
}
