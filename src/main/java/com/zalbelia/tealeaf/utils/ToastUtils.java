/*
 * Shows short or long toasts through one shared Toast, so a new message replaces the text on
 * screen instead of stacking another toast.
 */
package com.zalbelia.tealeaf.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Desc: 启动Toast工具类
 */
public class ToastUtils {

	private static Toast toast;

	/**
	 * 自动隐藏的Toast 用于提示操作结果
	 * 
	 * @param activity
	 *            上下文
	 * @param text
	 *            Toast显示的文本
	 * 
	 */
	public static void showShort(Context activity, String text) {
		if (toast == null) {
			toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
		} else {
			// Reusing the Toast keeps the Context and duration from its first creation; only the
			// text changes.
			toast.setText(text);
		}
		toast.show();
	}

	/**
	 * 自动隐藏的Toast 用于提示操作结果
	 * 
	 * @param activity
	 *            上下文
	 * @param text
	 *            Toast显示的文本
	 */
	public static void showLong(Context activity, String text) {
		if (toast == null) {
			toast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
		} else {
			toast.setText(text);
		}
		toast.show();
	}
}
