package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.HelpCenterDetailActivity;
import com.zalbelia.tealeaf.bean.HelpCenterInfo;

import java.io.Serializable;
import java.util.List;

public class HelpCenterAdapter extends CommonAdapter<HelpCenterInfo> {
	
	private List<HelpCenterInfo> data;
	private Context context;

	public HelpCenterAdapter(Context context, List<HelpCenterInfo> data) {
		super(context, data, R.layout.help_center_adapter);
		this.data=data;
		this.context=context;

	}

	@Override
	public void conver(ViewHolder holder, final HelpCenterInfo item, final int position) {
		// Numbering is 1-based: position 0 shows "1".
		holder.setText(R.id.txtnum, String.valueOf(position+1));
		
		holder.setText(R.id.txtask, item.getAskpro());
		
		TextView txtadd=holder.getView(R.id.txtask);
		txtadd.setText(item.getAskpro());
		
		holder.getView(R.id.help_center_item).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                Intent i = new Intent(context,HelpCenterDetailActivity.class);

                // Sends data.get(position) from the constructor's list, not item; the two match
                // only while the list is unchanged since binding. The cast throws
                // ClassCastException if HelpCenterInfo is not Serializable.
                i.putExtra("helpCenterInfo", (Serializable)data.get(position));
                context.startActivity(i);

            }
		});
	}

}
