/*
 * Title bar click handler: the left button closes the hosting screen through ActivityStackManager,
 * and the right button opens MyMessageActivity.
 */
package com.zalbelia.tealeaf.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalbelia.tealeaf.personal.activity.MyMessageActivity;
import com.zero.zeroframe.base.ActivityStackManager;

/**
 * 默认的TitleBar左右按钮点击事件，默认返回按钮为finish
 * 
 */
public class DefaultOnTitleAllClickImp implements OnTitleClickListener {
	private Context mContext;

	public DefaultOnTitleAllClickImp(Context context) {
		this.mContext = context;
	}

	@Override
	public void onLeftViewClick() {
		// The context given to the constructor must be an Activity, or this cast throws
		// ClassCastException.
		ActivityStackManager.getAppManager().finishActivity(
				(Activity) mContext);
	}

	@Override
	public void onRightViewClick() {
		mContext.startActivity(new Intent(mContext, MyMessageActivity.class));
	}

}
