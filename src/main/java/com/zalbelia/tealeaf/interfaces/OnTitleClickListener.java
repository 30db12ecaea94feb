/*
 * Callback contract for the title bar's left and right buttons.
 */
package com.zalbelia.tealeaf.interfaces;

public interface OnTitleClickListener {

	/***
	 * 左边按钮点击事件
	 */
	public void onLeftViewClick();
	
	/***
	 * 右边按钮点击事件
	 */
	public void onRightViewClick();
}
