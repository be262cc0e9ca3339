package com.shop.bean;

import java.io.Serializable;

/**
 * Paging counters; all read 0 until assigned. Must stay Serializable: BeanMess and BeanOrderList
 * hold one.
 */
public class BeanPage implements Serializable {
    public int pageNumber;
    public int pageSize;
    public int total;
    public int pageCount;
}
