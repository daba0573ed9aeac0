package com.dorsabex.wheelview.view.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies item views to the wheel. In a non-cyclic wheel, getItemsCount decides whether a removed
 * view is cached or scrapped.
 */
public interface WheelViewAdapter {
    /**
     * @return The number of items in the wheel.
     */
    int getItemsCount();

    /**
     * Return an item view. Re-use convertView if possible.
     *
     * @param index 下标
     * @param convertView 可重复使用的视图
     * @param parent 视图的父级
     * @return the item view.
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * @return An empty item
     * @param convertView 重复使用的convertView
     * @param parent      父视图
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * @param observer 注册
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * @param observer 解除注册
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
