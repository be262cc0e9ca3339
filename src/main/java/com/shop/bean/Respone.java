/*
 * Reply with integer code, message, and untyped data that callers must cast or convert.
 */
package com.shop.bean;

public class Respone {

    public int code;
    public String msg;
    public Object data;

}
