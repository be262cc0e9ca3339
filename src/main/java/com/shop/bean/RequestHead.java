/*
 * Request header whose fields start with fixed defaults; uid stays null until set.
 */
package com.shop.bean;

public class RequestHead {
    public String channel = "ANDROID";
    public String version = "3";
    /**
     * Millisecond time captured once, when this object is built.
     */
    public String timestamp = System.currentTimeMillis() + "";
    public String token = "";
    public String sign = "";
    public String uid;

    public String userType="0";

    public String isAllow="1";
}
