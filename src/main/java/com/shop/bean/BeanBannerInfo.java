/*
 * Public-field record for one banner: identifier, image, link, title and description text.
 */
package com.shop.bean;

public class BeanBannerInfo {
    public String bannerId;
    public String image;
    public String url;
    public String title;
    public String describes;
}
