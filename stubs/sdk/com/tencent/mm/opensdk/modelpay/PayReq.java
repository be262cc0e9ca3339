/*
 * Billing stand-in for the WeChat OpenSDK's PayReq (payment is not rebuilt): the pay order the
 * server gives (BeanWChat), sent through IWXAPI.sendReq, which always answers unpaid.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
