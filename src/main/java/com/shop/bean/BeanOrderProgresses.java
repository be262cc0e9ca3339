/*
 * One progress step of an order: handler details, a long timestamp, description and integer
 * status; BeanOrderDetail keeps a list.
 */
package com.shop.bean;

public class BeanOrderProgresses {
    public String workNum;
    public String phone;
    public long createTime;
    public String image;
    public String orderId;
    public String desc;
    public String orderProgressId;
    public String nickName;
    public String driverId;
    public int status;
}
