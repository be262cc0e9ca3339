/*
 * Billing stand-in for the WeChat OpenSDK's IWXAPI (payment is not rebuilt): sendReq of a PayReq
 * always ends unpaid; see WXAPIFactory.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
