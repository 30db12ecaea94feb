/*
 * Binds each HelpCenterInfo to a help_center_adapter row showing a 1-based number and the
 * question, and opens HelpCenterDetailActivity with that entry when the row is clicked.
 */
package com.zalbelia.tealeaf.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.home.activity.HelpCenterDetailActivity;
import com.zalbelia.tealeaf.home.bean.HelpCenterInfo;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpCenterInfo> {
	
	private List<HelpCenterInfo> data;
	private Context context;

	public HelpCenterAdapter(Context context, List<HelpCenterInfo> data) {
		super(R.layout.help_center_adapter, data);
		this.data=data;
		this.context=context;

	}

	@Override
	protected void convert(BaseViewHolder holder, final HelpCenterInfo item) {
		// Takes the item's own number rather than the row position, for both the label and the
		// click lookup.
		final int position = item.getNum();
		// Numbering is 1-based: position 0 shows "1".
		holder.setText(R.id.txtnum, String.valueOf(position+1));
		
		holder.setText(R.id.txtask, item.getAskpro());
		
		TextView txtadd=holder.getView(R.id.txtask);
		txtadd.setText(item.getAskpro());
		
		holder.getView(R.id.help_center_item).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                Intent i = new Intent(context,HelpCenterDetailActivity.class);

                // Looks the entry up by getNum() as an index into the constructor's list, so that
                // number must be within its size.
                i.putExtra("helpCenterInfo", (Serializable)data.get(position));
                context.startActivity(i);

            }
		});
	}

}
