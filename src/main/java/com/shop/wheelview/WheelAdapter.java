package com.shop.wheelview;

/**
 * 拨轮视图的适配器。
 */
public interface WheelAdapter {
    /**
     *返回拨轮周围的条目数
     * @return 项目的数量 
     */
    int getItemsCount();

    /**
     * 拨轮周边的项目
     * @param index 项目索引 
     * @return 项目文本
     */
    String getItem(int index);
    
    /**
     * 最大文本长度。用于计算视图宽度。 
     * @return 最大文本长度
     */
    int getMaximumLength();
}
