/*
 * Text-based wheel data source: a caller asks for the item count, fetches each item's text by
 * index, and reads the maximum text length.
 */
package com.zalbelia.tealeaf.activity.adapter;

public interface WheelAdapter {

    /**
     * 获取Item数目
     * 
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * 获取Item字符串
     * Returns the wheel item by index
     * 
     * @param index
     *            the item index
     * @return the wheel item text or null
     */
    public String getItem(int index);

    /**
     * Returns maximum length of the wheel item. 获取最大Itm长度
     * 
     * @return the maximum length of wheel item text 最长长度的字符串
     */
    public int getMaximumLength();
}
