/*
 * Base for pages that show the signed-in user's account figures above their own content.
 * Subclasses call initViewTop with their inflated root to bind the total, usable, frozen and
 * cardholder views. They then call initDataTop to fill those views from the user record that
 * DaoHelper returns, so initDataTop must come after initViewTop or the fields are still null.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.UserInfo;

public abstract class CommonBankPage extends CommonPage {


	private TextView tvTotal;
	private TextView tvUseable;
	private TextView tvFreeze;
	private EditText cardholder;

	public CommonBankPage(Context context) {
		super(context);
	}

	public void initViewTop(View root) {
		tvTotal = (TextView) root.findViewById(R.id.tv_total);
		tvUseable = (TextView) root.findViewById(R.id.tv_useable);
		tvFreeze = (TextView) root.findViewById(R.id.tv_freeze);
		cardholder = (EditText)  root.findViewById(R.id.cardholder);
	}

	/**
	 * When DaoHelper has no user record, nothing is set and the views keep whatever text the
	 * layout gave them.
	 */
	public void initDataTop() {
		UserInfo userInfo = DaoHelper.getInstance().getUser();
		if (userInfo != null) {
			cardholder.setText(userInfo.getName());
			tvTotal.setText(userInfo.getBalance());
			tvUseable.setText("可用：￥ " + userInfo.getUseable());
			tvFreeze.setText("冻结：￥ " + userInfo.getFrozenBalance());
		}
	}

}
