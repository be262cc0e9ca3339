/*
 * Groups BeanPage paging counters with a list of BeanCar records.
 */
package com.shop.bean;

import java.util.ArrayList;

public class BeanCarInfo {
    public BeanPage page;
    public ArrayList<BeanCar> list;
}
