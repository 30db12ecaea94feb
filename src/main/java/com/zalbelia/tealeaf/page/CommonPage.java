/*
 * Base for view pages: the constructor stores the context and calls initView at once, so initView
 * runs before any subclass constructor body and must set root for getViewRoot to return.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;
import android.view.View;

public abstract class CommonPage {

	protected Context mContext;
	protected View root;

	public CommonPage(Context context) {
		mContext = context;
		initView();
	}

	public abstract void initView();

	public abstract void initData();

	public View getViewRoot() {
		return root;
	}

}
