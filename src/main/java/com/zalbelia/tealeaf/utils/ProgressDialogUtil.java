/*
 * Holds one shared progress dialog in a static field and shows or hides it, so each call to
 * showProgressDlg replaces the dialog shown before.
 */
package com.zalbelia.tealeaf.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

public class ProgressDialogUtil {
	private static ProgressDialog progressDlg;
	
	public static void showProgressDlg(Context context, String msg) {
		// 取消之前的进度条对象的显示
		dismissProgressDlg();
		progressDlg = new ProgressDialog(context);
		if (TextUtils.isEmpty(msg)) {
			msg = "请稍等...";
		}
		progressDlg.setMessage(msg);
		if (!progressDlg.isShowing()) {
			progressDlg.show();
		}
	}

	public static void dismissProgressDlg() {
		if (progressDlg != null && progressDlg.isShowing()) {
			progressDlg.dismiss();
		}
	}
}
