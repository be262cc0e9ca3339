/*
 * Serializable car record; its price, nowprice and carNum fields are strings.
 */
package com.shop.bean;

import java.io.Serializable;

public class BeanCar implements Serializable {
    public String carId;
    public String name;
    public String maxImage;
    public String smallImage;
    public String introduce;
    public String price;
    public String nowprice;
    public int level;
    /**
     * These three charges are doubles, unlike the string prices above, so they can be used in
     * arithmetic without parsing.
     */
    public double illegalBond;
    public double serviceCharge;
    public double serviceSecurity;
    public String carNum;
}
