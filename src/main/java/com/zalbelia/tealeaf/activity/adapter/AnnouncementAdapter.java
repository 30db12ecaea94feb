/*
 * Binds announcements to rows showing a shortened title and the date, and opens
 * AnnouncementDetailActivity on tap with the list type and the announcement id.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.AnnouncementDetailActivity;
import com.zalbelia.tealeaf.bean.Announcement;

import java.util.List;

public class AnnouncementAdapter extends CommonAdapter<Announcement>{
	private Context mContext;

	private String type;

	
	public AnnouncementAdapter(Context context, List<Announcement> data,String type) {
		super(context, data, R.layout.announcement_adapter);
		mContext=context;
		this.type=type;
		
	}

	@Override
	public void conver(ViewHolder holder, final Announcement item, int position) {
		// A 25-character title becomes its first 20 characters plus "..."; titles of 20 characters
		// or fewer are shown whole.
		if (item.getTitle().length()>20) {
			holder.setText(R.id.txtcontent, item.getTitle().substring(0, 20)+"...");
		}else {
			
			holder.setText(R.id.txtcontent, item.getTitle());
		}
		
		// Keeps the first ten characters of createDate; a shorter string throws
		// StringIndexOutOfBoundsException.
		holder.setText(R.id.txtdate, item.getCreateDate().substring(0, 10));
		
		holder.getView(R.id.li).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                Intent i = new Intent(mContext,AnnouncementDetailActivity.class);
                i.putExtra("type", type);
                // The announcement id travels under the key "url".
                i.putExtra("url",item.getId());
                mContext.startActivity(i);
            }
		});
	}
	

}
