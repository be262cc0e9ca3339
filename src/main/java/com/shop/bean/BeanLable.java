/*
 * Text label with a checked flag that starts false.
 */
package com.shop.bean;

public class BeanLable {
    public String text;
    public boolean isChecked=false;
}
