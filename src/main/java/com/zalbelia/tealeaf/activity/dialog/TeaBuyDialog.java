/*
 * Defines an AlertDialog that, when built with only a context, inflates the tea_buy_dialog layout,
 * finds its XListView and builds a list of three warehouse names in initView. The other
 * constructors store the context and build no view.
 */
package com.zalbelia.tealeaf.activity.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.view.xlistview.XListView;

import java.util.ArrayList;

public class TeaBuyDialog extends AlertDialog {
	private XListView mXlistview;
	private Context context;

	protected TeaBuyDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	protected TeaBuyDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	/**
	 * Only this constructor calls initView, so only dialogs built with this constructor inflate
	 * the layout.
	 */
	protected TeaBuyDialog(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		View v = LayoutInflater.from(context)
				.inflate(R.layout.tea_buy_dialog,null);
		mXlistview = (XListView)v.findViewById(R.id.xlistview);
		ArrayList<String> list = new ArrayList<>();
		list.add("深圳仓库");
		list.add("广州仓库");
		list.add("云南仓库");
	}

}
