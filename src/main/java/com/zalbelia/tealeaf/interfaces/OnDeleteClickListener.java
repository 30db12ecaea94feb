package com.zalbelia.tealeaf.interfaces;

import android.widget.EditText;

/**
 * 标题栏EditTex 删除按钮监听器接口 
 */
public interface OnDeleteClickListener {

	/**
	 * 删除按钮点击接口
	 * @param mEditText 
	 * @param contentString
	 */
	public void onDelete(EditText mEditText,String contentString);

}
