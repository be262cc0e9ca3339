/*
 * Serializable record holding invoice-style fields (id, tax number, title, amount) alongside
 * content and category text.
 */
package com.shop.bean;

import java.io.Serializable;

public class BeanMessList implements Serializable {
    public String address;
    public String invoiceId;
    public String type;
    public String receiveName;
    public String taxNum;
    public String title;
    public String amount;
    public  String category;
    public String content;
    public String email;
    /**
     * A long, unlike every other field here, which is a string.
     */
    public long createTime;
    public String phone;

}
