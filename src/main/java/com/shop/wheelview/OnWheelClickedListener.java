/*
 * Callback that gets the wheel and the index of a clicked item.
 */
package com.shop.wheelview;

public interface OnWheelClickedListener {

//单击拨轮项的接口。

    void onItemClicked(WheelView wheel, int itemIndex);
}
