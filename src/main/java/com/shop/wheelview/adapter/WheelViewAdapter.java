package com.shop.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies item views to the wheel. getItem and getEmptyItem may reuse convertView. getEmptyItem
 * gives the view shown where no item exists. Observers registered here are told when the data
 * changes.
 */
public interface WheelViewAdapter {
    /**
     *获取拨轮周边的项目数
     */
    public int getItemsCount();

    /**
     * Get a View that displays an item for the given index
     * @param index the item index 
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel item View
     */
    public View getItem(int index, View convertView, ViewGroup parent);
    
    /**
     * Get a View that displays the empty item of wheel view 
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the empty item View
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     *注册一个监听所有调用的观察器
     * @param observer the new observer
     */
    public void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * Unregister an observer from the adapter
     * @param observer the observer to be removed
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
