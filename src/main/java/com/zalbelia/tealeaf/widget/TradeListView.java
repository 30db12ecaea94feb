/*
 * Displays an order book as a list: a fixed header row of four column titles, then one TradeView
 * row per TradeData. setBarDataList copies the data into mTradeDatas and creates or refreshes the
 * adapter. getMaxValue then stores each row's price-times-volume product and finds the largest buy
 * and sell products. getView gives each row its data with those maxima, and TradeView scales its
 * bars against them.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalbelia.tealeaf.mall.bean.TradeData;
import com.zalbelia.tealeaf.utils.BitmapTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 买卖盘
 * @must: 复写onInterceptTouchEvent()返回true，apater.notifyDataSetChange()非同步环境需要同步
 */

public class TradeListView extends ListView {

	private List<TradeData> mTradeDatas;
	/**
	 * These are the largest buy and sell products in the current data. They are not reset when an
	 * empty list is set.
	 */
	private float maxBuy;
	private float maxSell;
	
	public TradeListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public TradeListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	MyAdapter adapter;
	public TradeListView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		List<String> titleTextList = new ArrayList<String>();
		mTradeDatas = new ArrayList<TradeData>();
		titleTextList.add("委托量");
		titleTextList.add("买入价");
		titleTextList.add("卖出价");
		titleTextList.add("委托量");	
		/* 设置listview option */
		addHeaderView(new TradeView(getContext(), titleTextList,
				BitmapTool.dp2px(getContext(), 25)));
	}

	/**
	 * A null or empty list clears the rows and skips getMaxValue. Either way the adapter is
	 * created on the first call, and later calls only notify it.
	 */
	public void setBarDataList(List<TradeData> tradDatas) {
		if (null != tradDatas && tradDatas.size() != 0) {
			mTradeDatas.clear();
			mTradeDatas.addAll(tradDatas);
				if (adapter == null) {
					adapter = new MyAdapter();
					setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
				getMaxValue();
		}else{
			mTradeDatas.clear();
			if (adapter == null) {
				adapter = new MyAdapter();
				setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void getMaxValue() {
		// 获得最大值
		maxBuy = 0;
		maxSell = 0;
		for (TradeData tradeData : mTradeDatas) {
			// Empty strings count as 0, so price 12.5 with an empty volume gives product 0, while
			// price 12.5 with volume 4 gives 50.0. Text that is not a number makes Float.valueOf
			// throw.
			float temp = Float.valueOf(TextUtils.isEmpty(tradeData.getBuyPrice())?"0":tradeData.getBuyPrice())
					* Float.valueOf(TextUtils.isEmpty(tradeData.getBuyTransactionVolum())?"0":tradeData.getBuyTransactionVolum());
			
			// TradeView reads this stored product when it sizes the row's buy bar.
			tradeData.setBullProduct(temp);
			if (temp > maxBuy) {
				maxBuy = temp;
			}  
			  
			temp = Float.valueOf(TextUtils.isEmpty(tradeData.getSellPrice())?"0":tradeData.getSellPrice())
					* Float.valueOf(TextUtils.isEmpty(tradeData.getSellTransactionVolum())?"0":tradeData.getSellTransactionVolum());
			tradeData.setSellProduct(temp);
			if (temp > maxSell) {
				maxSell = temp;
			}
		}
	}

	class ViewHolder {
		TradeView tv;
	}

	class MyAdapter extends BaseAdapter {

		public int getCount() {
			return mTradeDatas.size();
		}

		public Object getItem(int position) {
			return mTradeDatas.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				holder.tv = new TradeView(getContext(),
						BitmapTool.dp2px(getContext(), 15));
				convertView = holder.tv;

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Recycled rows are rebound here, so a reused TradeView shows the current position
			// with the current maxima.
			holder.tv.setBarData(mTradeDatas.get(position), maxBuy, maxSell);
			return convertView;
		}

	}

	/**
	 * Returning true takes every touch event from the rows and sends it to the list's own touch
	 * handling.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}
}
