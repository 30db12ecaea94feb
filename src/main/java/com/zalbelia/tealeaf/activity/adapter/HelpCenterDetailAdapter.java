package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.bean.HelpCenterInfo;

import java.util.List;

public class HelpCenterDetailAdapter extends CommonAdapter<HelpCenterInfo> {
	
	List<HelpCenterInfo> data;

	public HelpCenterDetailAdapter(Context context, List<HelpCenterInfo> data, int itemLayoutId) {
		super(context, data, itemLayoutId);
		this.data=data;

	}

	@Override
	public void conver(ViewHolder holder, final HelpCenterInfo item, int position) {
		
		// Numbers each question from 1: position 2 shows "3、" followed by the question.
		holder.setText(R.id.txtdetail, String.valueOf(position+1)+"、"+item.getAskpro());

	}

}
