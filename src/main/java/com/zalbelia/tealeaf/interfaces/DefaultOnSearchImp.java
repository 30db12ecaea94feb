/*
 * Search-click listener whose onSearchClick callback does nothing.
 */
package com.zalbelia.tealeaf.interfaces;

/**
 * TODO：搜索按钮监听器
 */
public class DefaultOnSearchImp implements OnSearchClickListener {

	@Override
	public void onSearchClick() {

	}

}
