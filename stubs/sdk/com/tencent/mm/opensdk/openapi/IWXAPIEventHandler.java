/*
 * Billing stand-in for the WeChat OpenSDK's IWXAPIEventHandler (payment is not rebuilt): told
 * WeChat's answer, which for a payment is always "cancelled" here.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
