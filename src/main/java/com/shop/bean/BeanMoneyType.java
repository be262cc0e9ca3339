/*
 * Dictionary entry with id, description, type, value and name, all strings.
 */
package com.shop.bean;

public class BeanMoneyType {
    public String dictId;
    public String describes;
    public String type;
    public String values;
    public String name;
}
