/*
 * Billing stand-in for the WeChat OpenSDK's BaseResp (payment is not rebuilt): WeChat's answer.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
