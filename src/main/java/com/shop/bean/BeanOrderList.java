/*
 * Serializable pairing of BeanPage counters with BeanOrderItem rows; both member types are
 * Serializable.
 */
package com.shop.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BeanOrderList implements Serializable {
    public BeanPage page;
    public ArrayList<BeanOrderItem> list;
}
