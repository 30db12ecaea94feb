/*
 * A plain BaseAdapter that always reports eight rows, each a newly inflated or reused
 * branch_address_item view with nothing bound to it. The Viewholder holds no views and only tags
 * reused rows.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalbelia.tealeaf.R;

public class BranchAddressAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context context;
	public BranchAddressAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		this.context=context;
	}
	@Override
	public int getCount() {
		// The count is fixed and does not depend on any data; getItem and getItemId likewise
		// return 8 for every position.
		return 8;
	}

	@Override
	public Object getItem(int position) {
		return 8;
	}

	@Override
	public long getItemId(int position) {
		return 8;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Viewholder viewholder;
		if (convertView==null) {
			viewholder=new Viewholder();
			convertView=mInflater.inflate(R.layout.branch_address_item, null);
			convertView.setTag(viewholder);
		}else {
			viewholder=(Viewholder) convertView.getTag();
		}
		
		return convertView;
	}
	class Viewholder{
		
	}

}
