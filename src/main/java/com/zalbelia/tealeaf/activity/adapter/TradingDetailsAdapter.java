/*
 * Shows each string as a centered grid cell, padded equally on all four sides by the value of
 * BitmapTool.dp2px(mContext, 5). Appending through StringBuilder shows a null item as "null".
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.utils.BitmapTool;

import java.util.List;

public class TradingDetailsAdapter extends CommonAdapter<String> {
	

	public TradingDetailsAdapter(Context context, List<String> data) {
		super(context, data, R.layout.grid_item_details);
	}

	@Override
	public void conver(ViewHolder holder, String item,int position) {
	
		TextView tvTeaDetails  = holder.getView(R.id.tvTeaDetails);
		int padding =BitmapTool.dp2px(mContext, 5);
		
		tvTeaDetails.setPadding(padding,padding,padding,padding);
		tvTeaDetails.setGravity(Gravity.CENTER);
		tvTeaDetails.setText(new StringBuilder().append(item).toString());
	}
}
