/*
 * Title bar click handler whose left button closes the hosting Activity; the right button does
 * nothing.
 */
package com.zalbelia.tealeaf.interfaces;

import android.app.Activity;
import android.content.Context;

import com.zero.zeroframe.base.ActivityStackManager;

/**
 * 默认的TitleBar左边按钮点击事件，返回按钮为finish，右边按钮无操作
 * 
 */
public class DefaultOnTitleLeftClickImp implements OnTitleClickListener {
	private Context mContext;

	public DefaultOnTitleLeftClickImp(Context context) {
		this.mContext = context;
	}

	@Override
	public void onLeftViewClick() {
		// Requires the stored context to be an Activity for this cast.
		ActivityStackManager.getAppManager().finishActivity(
				(Activity) mContext);
	}

	@Override
	public void onRightViewClick() {

	}

}
