/*
 * Inflates view_item_warning for each entry but binds nothing, so every row shows the layout as
 * defined.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;

import com.zalbelia.tealeaf.R;

import java.util.List;

public class WarningAdapter extends CommonAdapter<Object> {

	public WarningAdapter(Context context, List<Object> data) {
		super(context, data, R.layout.view_item_warning);
	}

	@Override
	public void conver(ViewHolder holder, Object item,int position) {
		
	}
}
