/*
 * Order id with two payment payloads: one a string, one a BeanWChat.
 */
package com.shop.bean;

/**
 * 预定车辆相关
 */

public class BeanOrder {
    public String orderId;
    public String alipayMap;
    public BeanWChat weiXinMap;
}
