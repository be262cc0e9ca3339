/*
 * Billing stand-in for the WeChat OpenSDK's WXAPIFactory (payment is not rebuilt, it always
 * answers unpaid). sendReq(PayReq) hands back, on the main thread, a PayResp with errCode -2
 * (ERR_USER_CANCEL) to the Context the api was made with, when that Context is an
 * IWXAPIEventHandler; where WeChat would open its pay page, nothing opens.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                final PayResp resp = new PayResp();
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                if (context instanceof IWXAPIEventHandler) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ((IWXAPIEventHandler) context).onResp(resp);
                        }
                    });
                }
                return true;
            }
        };
    }
}
