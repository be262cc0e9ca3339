/*
 * Account record mixing identity strings, integer status counters and float amounts; unset numbers
 * read 0.
 */
package com.shop.bean;

//驾驶人信息
public class BeanUserInfo {
    public  String alipayAccount;
    public String token;
    public String userId;
    public String status;
    public String phone;
    public String openId;
    public String checkStatus;
    public int linkCount;
    public int authStatus;
    public String visitCode;
    public String password;
    public String image;
    public int orderNum;
    public String imgPath;
    public int level;
    public int driverStatus;

    /**
     * Amounts are floats here, while abailableInvoiceAmount below is a string.
     */
    public float illegalAmount;
    public float balance;
    public float chargeAmount;
    public int userType;
    public String abailableInvoiceAmount;
}
