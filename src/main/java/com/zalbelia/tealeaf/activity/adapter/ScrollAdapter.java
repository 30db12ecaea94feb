/*
 * Fills one row of nine market columns from a TradeInfo. Wrapping each value in string
 * concatenation turns numbers into text and a null into "null".
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.bean.TradeInfo;

import java.util.List;

public class ScrollAdapter extends CommonAdapter<TradeInfo> {

	public ScrollAdapter(Context context, List<TradeInfo> data) {
		super(context, data, R.layout.common_item_hlistview_market);
	}

	@Override
	public void conver(ViewHolder holder, TradeInfo item, int position) {
		// The first two columns both show getNewPrice, and the last two both show getTurnover.
		holder.setText(R.id.item_datav1, ""+item.getNewPrice()+"");
		holder.setText(R.id.item_datav2, ""+item.getNewPrice()+"");
		holder.setText(R.id.item_datav3, ""+item.getProductTotal()+"");
		holder.setText(R.id.item_datav4, ""+item.getUsable()+"");
		holder.setText(R.id.item_datav5, ""+item.getFreeze()+"");
		holder.setText(R.id.item_datav6, ""+item.getLowest()+"");
		holder.setText(R.id.item_datav7, ""+item.getHighest()+"");
		holder.setText(R.id.item_datav8, ""+item.getTurnover()+"");
		holder.setText(R.id.item_datav9, ""+item.getTurnover()+"");
	}
}
