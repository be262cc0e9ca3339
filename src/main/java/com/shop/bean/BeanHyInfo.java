/*
 * Name and value string pair; BeanHy keeps a list of these.
 */
package com.shop.bean;

public class BeanHyInfo {
    public String name;
    public String values;
}
