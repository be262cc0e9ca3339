/*
 * Groups BeanPage paging counters with a list of BeanOrderList entries.
 */
package com.shop.bean;

import java.util.ArrayList;

public class BeanOrderInfo {
    public BeanPage page;
    public ArrayList<BeanOrderList> list;
}
