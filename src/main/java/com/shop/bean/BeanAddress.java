/*
 * Plain record with public mutable fields; isdefault starts false until assigned.
 */
package com.shop.bean;

/**
 * 地址
 */

public class BeanAddress {
     public  String addressName;
     public String city;
     public  boolean isdefault;

}
