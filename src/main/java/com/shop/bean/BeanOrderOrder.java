/*
 * Order record sharing most BeanOrderItem fields, plus price, day count, button flag, SMS times
 * and fees; unlike BeanOrderItem it is not Serializable.
 */
package com.shop.bean;

public class BeanOrderOrder {
    public String introduce;
    public String carNum;
    public String ptotal;
    public String duration;
    public String smallImage;
    public long createTime;
    public long startTime;
    public long endTime;
    public long arriveTime;
    public long backApplyTime;
    public long actualBackTime;
    public long expecteArriveTime;
    public long completeTime;
    public String sendUserId;
    /**
     * Phone fields start as empty strings, so unassigned reads give "" rather than null.
     */
    public String sendUserPhone = "";
    public String backUserName;
    public String backUserPhone = "";
    public String totalAmount;
    public String orderId;
    public String sendAddress;
    public String backAddress;
    public String carId;
    public String returnLinkPhone = "";
    public String carName;
    public String phone;
    public String nowprice;
    public int status;
    public int currentDays;
    /**
     * Starts with a capital letter, unlike the other fields, so any mapping by field name must use
     * this exact case.
     */
    public String BackSmsTime;
    public boolean returnButton;
    public String SendSmsTime;
    /**
     * Amounts from here down are strings; parse them before doing arithmetic.
     */
    public String illegalAmount;
    public String serviceCharge;
    public String serviceAmount;
    public String insure;
    public String rent;
    public String serviceAmountPer;

}
