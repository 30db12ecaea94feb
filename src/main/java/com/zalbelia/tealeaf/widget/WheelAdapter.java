package com.zalbelia.tealeaf.widget;

/**
 * Item source for a wheel view, queried by count and index.
 */
public interface WheelAdapter {

	/**
	 * 获取项目总数
	 *
	 * @return the items count
	 */
	int getItemsCount();

	/**
	 * 获取项目通过内容
	 *
	 * @param index
	 *            the item index
	 * @return the item data
	 */
	String getItem(int index);

	/**
	 * 获取最大长度
	 *
	 * @return the maximum length
	 */
	int getMaximumLength();
}
