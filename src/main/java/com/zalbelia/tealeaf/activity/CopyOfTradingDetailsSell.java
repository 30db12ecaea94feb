/*
 * Shows the detailstradinghistory layout under the base title bar; initView and onLoad add nothing
 * to the base class behaviour.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;

public class CopyOfTradingDetailsSell extends BaseTextActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailstradinghistory);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
	}

	@Override
	public void onLoad() {

	}
}
