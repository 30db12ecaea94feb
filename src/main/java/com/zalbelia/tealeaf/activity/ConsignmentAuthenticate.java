/*
 * Reuses the consignment detail layout for a request that has been appraised: it sets the status
 * label and hides both the repeal button and the grid.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;

public class ConsignmentAuthenticate extends BaseTextActivity{

	private TextView repeal;

	private LinearLayout llgridview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailsconsignment);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);

		// 申请结果
		setMiddleText("申请已鉴定");

		// Both lookups must succeed before the visibility calls below; View.GONE then drops these
		// views from layout so they take no space.
		repeal = (TextView) view.findViewById(R.id.btnRepeal);
		llgridview = (LinearLayout) view.findViewById(R.id.llgridview);

		repeal.setVisibility(View.GONE);
		llgridview.setVisibility(View.GONE);
	}

	/**
	 * Empty override: this screen adds no loading step of its own.
	 */
	@Override
	public void onLoad() {
	}
}
