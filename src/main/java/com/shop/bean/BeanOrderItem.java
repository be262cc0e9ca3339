/*
 * Serializable order row whose times are longs and whose amounts and duration are strings; an
 * unset long reads 0.
 */
package com.shop.bean;

import java.io.Serializable;

public class BeanOrderItem implements Serializable {
    public String introduce;
    public String carNum;
    public String ptotal;
    public String duration;
    public long createTime;
    public long startTime;
    public long endTime;
    public long arriveTime;
    public long backApplyTime;
    public long actualBackTime;
    public long expecteArriveTime;
    public long completeTime;
    public String sendUserId;
    public String backWorkNum;
    /**
     * The three phone fields start empty rather than null, so reading them unassigned gives "".
     */
    public String sendUserPhone = "";
    public String backUserName;
    public String backUserPhone = "";
    public String totalAmount;
    public String orderId;
    public String sendAddress;
    public String backAddress;
    public String smallImage;
    public String carId;
    public String backUserImage;
    public String returnLinkPhone = "";
    public String carName;
    public String phone;
    /**
     * Plain int status; reads 0 until assigned.
     */
    public int status;
}
