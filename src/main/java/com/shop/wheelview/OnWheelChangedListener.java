package com.shop.wheelview;

/**
 *拨轮更改的接口。如果wheel的<code>value</code>更改时调用。
 */
public interface OnWheelChangedListener {
    /**
     *当拨轮的当前项更改时调用。
     * @param wheel 滚轮视图对象。
     * @param oldValue 上一项索引。
     * @param newValue 新当前项索引。
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
