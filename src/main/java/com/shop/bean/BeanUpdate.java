/*
 * URL path plus a double version number, comparable with relational operators.
 */
package com.shop.bean;

//更新升级类信息

public class BeanUpdate {
    public String urlPath;
    public double versionNum;
}
