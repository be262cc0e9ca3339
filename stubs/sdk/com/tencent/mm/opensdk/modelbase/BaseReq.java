/*
 * Billing stand-in for the WeChat OpenSDK's BaseReq (payment is not rebuilt): a request to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
