/*
 * Phone plus optional code; the one-argument constructor leaves code null, the two-argument one
 * sets both.
 */
package com.shop.bean;

//登陆上送信息

public class BeanLoginInfo {
    public String phone;
    public String code;

    public BeanLoginInfo(String phone) {
        this.phone = phone;
    }

    public BeanLoginInfo(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
