package com.shop.wheelview;

/**
 * 轮转更改的接口。
 */
public interface OnWheelScrollListener {
    /**
     *当滚轮开始滚动时调用。
     * @param wheel 滚轮视图对象。
     */
    void onScrollingStarted(WheelView wheel);

    /**
     *当滚轮停止滚动时调用。
     * @param wheel 滚轮视图对象。
     */
    void onScrollingFinished(WheelView wheel);
}
