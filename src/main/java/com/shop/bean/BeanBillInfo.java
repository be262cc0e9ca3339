/*
 * One bill entry whose amount, creation time and type are all strings.
 */
package com.shop.bean;

public class BeanBillInfo {

    public String balanceDetailId;
    public String amount;
    public String descs;
    public String createTime;
    public String type;
}
