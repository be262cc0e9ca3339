/*
 * Serializable bundle of good, scores, address and rules; each member type is Serializable too, so
 * the whole graph serializes.
 */
package com.shop.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BeanBuyInfo implements Serializable {
    public BeanGoodInfo goods;
    public int jinboScore;
    public int mallScore;
    public BeanPerson address;
    public ArrayList<BeanRule> scoreRuleList;
}
