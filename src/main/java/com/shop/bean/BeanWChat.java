/*
 * Seven string fields, including appid, prepayid and sign; BeanOrder holds one as weiXinMap.
 */
package com.shop.bean;

public class BeanWChat {
    public String packages;
    public String appid;
    public String sign;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
}
