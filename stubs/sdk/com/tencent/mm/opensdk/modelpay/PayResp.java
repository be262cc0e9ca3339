/*
 * Billing stand-in for the WeChat OpenSDK's PayResp (payment is not rebuilt): the answer to a
 * PayReq, always errCode -2 (cancelled, not paid).
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
