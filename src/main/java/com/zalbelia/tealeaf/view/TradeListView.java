/*
 * Shows trade rows in a ListView under a header of four column titles, with each row drawn by a
 * TradeView. setBarDataList installs an adapter over the given list and computes each row's
 * price-times-volume for buy and for sell, keeping the largest of each. Every row is bound with
 * its data and those two maxima.
 */
package com.zalbelia.tealeaf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalbelia.tealeaf.bean.TradeData;
import com.zalbelia.tealeaf.utils.BitmapTool;

import java.util.ArrayList;
import java.util.List;

public class TradeListView extends ListView {
	private List<TradeData> mTradeDatas;
	private float maxBuy;
	private float maxSell;

	/**
	 * Every constructor ends in init, so the header is added once per instance.
	 */
	public TradeListView(final Context context) {
		super(context);
		init(context);
	}

	public TradeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 添加表头
	 */
	private void init(final Context context) {
		List<String> titleTextList = new ArrayList<String>();
		titleTextList.add("委托量");
		titleTextList.add("买入价");
		titleTextList.add("卖出价");
		titleTextList.add("委托量");
		TradeView view = new TradeView(getContext(), titleTextList, BitmapTool.dp2px(getContext(), 25));
		addHeaderView(view);
	}

	public TradeListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public void setBarDataList(List<TradeData> tradDatas) {
		this.mTradeDatas = tradDatas;
		// getMaxValue runs after setAdapter, but rows are built on a later layout pass, so getView
		// sees the new maxima. It also stores each product on its data item.
		setAdapter(new MyAdapter());
		getMaxValue();
	}
	
	
	private void getMaxValue() {
		// Both maxima start at 0, so with no rows, or only non-positive products, they stay 0. For
		// example, a buy price of 2.5 with volume 400 gives a product of 1000.
		maxBuy = 0;
		maxSell = 0;
		for (TradeData data : mTradeDatas) {
			float temp = Float.valueOf(data.getBuyPrice()) * Float.valueOf(data.getBuyTransactionVolum());
			data.setBullProduct(temp);
			if (temp > maxBuy) {
				maxBuy = temp;
			}
			temp = Float.valueOf(data.getSellPrice()) * Float.valueOf(data.getSellTransactionVolum());
			data.setSellProduct(temp);
			if (temp > maxSell) {
				maxSell = temp;
			}
		}
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mTradeDatas.size();
		}

		@Override
		public Object getItem(int position) {
			return mTradeDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				holder.tv = new TradeView(
					getContext(),
					BitmapTool.dp2px(getContext(), 15));
				// The TradeView is itself the row, and its tag holds a holder that points back to
				// it, so a recycled row reuses the same view.
				convertView = holder.tv;
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}
			// Rebinds the recycled view to this position's data with the current maxima.
			holder.tv.setBarData(mTradeDatas.get(position), maxBuy, maxSell);
			return convertView;
		}
	}

	class ViewHolder {
		TradeView tv;
	}

}
