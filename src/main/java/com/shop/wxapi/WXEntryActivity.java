/*
 * Empty subclass, so all its behavior comes from the inherited WXCallbackActivity.
 */
package com.shop.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
