/*
 * Catalog record whose fields, order number included, are all strings.
 */
package com.shop.bean;

public class BeanClass {
    public String catalogId;
    public String name;
    public String parentCatalogId;
    public String status;
    public String orderNum;
}
