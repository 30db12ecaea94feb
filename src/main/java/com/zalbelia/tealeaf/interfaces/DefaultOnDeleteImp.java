/*
 * Clears the title bar's EditText when the delete button is pressed and it holds text.
 */
package com.zalbelia.tealeaf.interfaces;

import android.widget.EditText;

/**
 * 标题栏EditText 删除按钮监听器
 */
public class DefaultOnDeleteImp implements OnDeleteClickListener {

	@Override
	public void onDelete(EditText mEditText, String contentString) {
		if (contentString.length() > 0) {
			mEditText.setText("");
			mEditText.invalidate();
		}
	}

}
