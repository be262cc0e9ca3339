/*
 * Serializable name, phone and link id; BeanBuyInfo holds one as its address.
 */
package com.shop.bean;

import java.io.Serializable;

public class BeanPerson implements Serializable {
    public String name;
    public String phone;
    public String linkId;
}
