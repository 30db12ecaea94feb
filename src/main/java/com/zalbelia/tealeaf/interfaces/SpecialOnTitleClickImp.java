/*
 * Title bar click handler: the left button closes the hosting Activity through
 * ActivityStackManager, and the right button starts MandateHistoryActivity with an explicit
 * Intent.
 */
package com.zalbelia.tealeaf.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalbelia.tealeaf.home.activity.MandateHistoryActivity;
import com.zero.zeroframe.base.ActivityStackManager;

/**
 * TitleBar左右按钮点击事件，返回按钮为finish，右边按钮打开委托历史
 * 
 */
public class SpecialOnTitleClickImp implements OnTitleClickListener {
	private Context mContext;

	public SpecialOnTitleClickImp(Context context) {
		this.mContext = context;
	}

	@Override
	public void onLeftViewClick() {
		// The cast throws ClassCastException unless the context given to the constructor is an
		// Activity.
		ActivityStackManager.getAppManager().finishActivity(
				(Activity) mContext);
	}

	@Override
	public void onRightViewClick() {
		Intent intent = new Intent();
		intent.setClass(mContext, MandateHistoryActivity.class);
		mContext.startActivity(intent);
	}

}
