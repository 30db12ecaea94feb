/*
 * Title bar click handler whose right button opens MyMessageActivity from the stored context; the
 * left button does nothing.
 */
package com.zalbelia.tealeaf.interfaces;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.tealeaf.personal.activity.MyMessageActivity;

/**
 * 默认的TitleBar右边按钮点击事件，左边按钮无操作
 * 
 */
public class DefaultOnTitleRightClickImp implements OnTitleClickListener {
	private Context mContext;

	public DefaultOnTitleRightClickImp(Context context) {
		this.mContext = context;
	}

	@Override
	public void onLeftViewClick() {
	}

	@Override
	public void onRightViewClick() {
		// Any Context works here, since no Activity cast is made.
		mContext.startActivity(new Intent(mContext, MyMessageActivity.class));
	}

}
