/*
 * Shows the shared consignment detail layout for a request pending review: it sets the status
 * label and hides the grid section.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;

public class ConsignmentAudit extends BaseTextActivity{

	private LinearLayout llgridview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailsconsignment);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		
		// 申请状态
		setMiddleText("申请待审核");
		// A missing id would leave this null, so the setVisibility call below would fail.
		llgridview = (LinearLayout) view.findViewById(R.id.llgridview);

		llgridview.setVisibility(View.GONE);
	}

	@Override
	public void onLoad() {
	}
}
