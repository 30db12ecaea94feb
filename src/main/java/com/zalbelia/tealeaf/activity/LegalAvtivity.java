/*
 * Shows the legal statement page with the phone number string resource as its header text. Tapping
 * the call row opens a two-button HelpCenterDialog, and its confirm listener starts a call to that
 * same number.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.HelpCenterDialog;
import com.zalbelia.tealeaf.base.BaseTextActivity;

public class LegalAvtivity extends BaseTextActivity implements View.OnClickListener {

	private LinearLayout legalcall;
	TextView mTxtitle;
	String title;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legalstatement);
	}

	@Override protected void initView(View view) {
		super.initView(view);
		setMiddleText("法律声明");
		legalcall = (LinearLayout) view.findViewById(R.id.legalcall);
		mTxtitle = (TextView) view.findViewById(R.id.title);
		// title serves both as the displayed text and as the tel: number, so the two always match.
		title = getResources().getString(R.string.phone_num);
		mTxtitle.setText(title);
		//电话咨询
		legalcall.setOnClickListener(this);
	}

	@Override public void onLoad() {

	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.legalcall:
				new HelpCenterDialog(this, new View.OnClickListener() {
					@Override public void onClick(View v) {
						// ACTION_CALL places the call without opening the dialer, and the platform
						// requires the CALL_PHONE permission for it.
						Intent call = new android.content.Intent(Intent.ACTION_CALL, Uri.parse("tel:" + title));
						startActivity(call);
					}
				}, title,HelpCenterDialog.Style.TWO_BUTTON).show();
				break;
		}
	}
}
