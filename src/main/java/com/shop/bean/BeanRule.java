/*
 * Serializable score rule; scoreValue is a string, so parse it before arithmetic.
 */
package com.shop.bean;

import java.io.Serializable;

public class BeanRule implements Serializable {
    public String describes;
    public String scoreValue;
    public String type;
    public String scoreRuleId;
}
