/*
 * Holds a banner list, a carEndNum that starts empty rather than null, and a report title.
 */
package com.shop.bean;

import java.util.ArrayList;

public class BeanHome {
    public ArrayList<BeanBannerInfo> bannerList;

    public String carEndNum="";

    public String systemReportTitle;
}
