/*
 * Combines one BeanOrderOrder with its list of BeanOrderProgresses entries.
 */
package com.shop.bean;

import java.util.ArrayList;

public class BeanOrderDetail {
    public ArrayList<BeanOrderProgresses> orderProgresses;
    public BeanOrderOrder order;
}
