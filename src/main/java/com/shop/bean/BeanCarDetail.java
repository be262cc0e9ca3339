/*
 * Flag, amount and balance id for a car's illegal charge.
 */
package com.shop.bean;

/**
 * 车辆状态相关
 */

public class BeanCarDetail {
    public boolean illegalFlag;
    public double illegalAmount;
    public String illegalBalanceId;
}
