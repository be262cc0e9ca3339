/*
 * Stand-in for the Megvii ID-card attributes: only the side of the card the app names.
 */
package com.megvii.idcardquality.bean;

public class IDCardAttr {
    public enum IDCardSide {
        IDCARD_SIDE_FRONT,
        IDCARD_SIDE_BACK
    }
}
