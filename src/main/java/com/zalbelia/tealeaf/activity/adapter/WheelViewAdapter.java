/*
 * View-based wheel data source. Besides the count, it builds an item view or an empty placeholder
 * view, and each can reuse a convertView passed in. It also lets the wheel register and unregister
 * a DataSetObserver so the wheel can be told when the data changes. Unlike WheelAdapter, it hands
 * out finished views rather than text.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    /**
     * 获取item数量
     * 
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * 获取一个item视图
     * 
     * @param index
     *            the item index
     * @param convertView
     *            the old view to reuse if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the wheel item view
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取一个空item视图
     * 
     * @param convertView
     *            the old view to reuse if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the empty item view
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    //注册了一个DataSetObserver观察者
    public void registerDataSetObserver(DataSetObserver observer);
    //注销了DataSetObserver观察者
    public void unregisterDataSetObserver(DataSetObserver observer);
}
