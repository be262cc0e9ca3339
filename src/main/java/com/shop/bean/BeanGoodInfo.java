/*
 * Serializable good record whose title starts as an empty string, not null.
 */
package com.shop.bean;

import java.io.Serializable;

public class BeanGoodInfo implements Serializable {
    public String title="";

}
