/*
 * Binds alarm setting rows and lets the user delete one: each row's delete icon removes its item
 * from the list given to the constructor and redraws the adapter.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.bean.AlarmSettingChange;

import java.util.List;

public class AlarmAdapter extends CommonAdapter<AlarmSettingChange>{
	
	List<AlarmSettingChange> data;
	
	public AlarmAdapter(Context context, List<AlarmSettingChange> data,
			int itemLayoutId) {
		super(context, data, R.layout.alarm_setting_view_adapter);
		this.data=data;
	}

	@Override
	public void conver(ViewHolder holder, final AlarmSettingChange item, final int position) {
		
		holder.setText(R.id.txtadd, item.getType().toString());
		
		holder.setText(R.id.ednew, item.getYuan().toString());
		
		holder.setText(R.id.txtxianshi, item.getHouzui());
		
		
		
		holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Removal is by object equality, not by position, so the captured item is still
				// found after earlier rows have shifted.
				data.remove(item);
				notifyDataSetChanged();
			}
		});
		

	}
	


}
