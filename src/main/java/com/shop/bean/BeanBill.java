/*
 * Groups BeanPage paging counters with a list of BeanBillInfo entries.
 */
package com.shop.bean;

import java.util.ArrayList;

public class BeanBill {
    public BeanPage page;
    public ArrayList<BeanBillInfo> list;
}
