/*
 * Stand-in for Umeng's platform names: the two the app signs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    ALIPAY
}
