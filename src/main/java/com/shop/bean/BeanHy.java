/*
 * Balance, amount, level and next-level amount as strings, plus a list of BeanHyInfo pairs.
 */
package com.shop.bean;

import java.util.ArrayList;

public class BeanHy {
    public String balance;
    public String amount;
    public String level;
    public String nextLevelAmount;
    public ArrayList<BeanHyInfo> levelList;
}
