/*
 * Serializable pairing of BeanPage counters with BeanMessList entries; both are Serializable too.
 */
package com.shop.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 消息
 */

public class BeanMess implements Serializable {
    public BeanPage page;
    public ArrayList<BeanMessList> list;
}
