/*
 * Callback contract for a search button press, with no arguments.
 */
package com.zalbelia.tealeaf.interfaces;

public interface OnSearchClickListener {
	
	/**
	 * 搜索事件
	 */
	public void onSearchClick();
}
