/*
 * Shows a static detail layout with a fixed title. It loads nothing, and `onLoad` is empty.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;

/**
 * 再入市详情
 */
public class DetailsConsignment extends BaseTextActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailsconsignment);

	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setMiddleText("再入市详情");
	}

	@Override
	public void onLoad() {

	}

}
