package com.shop.bean;

/**
 * Paging counters; all read 0 until assigned.
 */
public class BeanPage {
    public int pageNumber;
    public int pageSize;
    public int total;
    public int pageCount;
}
