/*
 * Binds each HelpCenterInfo to a row of the caller-supplied layout as one line of text in
 * txtdetail, joining the item's number and its question text.
 */
package com.zalbelia.tealeaf.home.adapter;

import android.content.Context;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.home.bean.HelpCenterInfo;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class HelpCenterDetailAdapter extends BaseQuickAdapter<HelpCenterInfo> {
	
	List<HelpCenterInfo> data;

	public HelpCenterDetailAdapter(Context context, List<HelpCenterInfo> data, int itemLayoutId) {
		super(itemLayoutId, data);
		this.data=data;

	}

	@Override
	protected void convert(BaseViewHolder holder, final HelpCenterInfo item) {
		// The number comes from the item itself, not the row's place in the list.
		int position = item.getNum();
		
		// Numbers each step from 1: position 2 shows "3、" followed by the step.
		holder.setText(R.id.txtdetail, String.valueOf(position+1)+"、"+item.getAskpro());

	}

}
