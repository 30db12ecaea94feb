/*
 * Displays trade details as a list: a header of four titles above one VolumeView row per
 * VolumeData. setBarDataList replaces the rows and creates or refreshes the adapter. getMaxValue
 * stores each deal's price-times-amount product and the largest one, maxDeal. getView passes each
 * row its data and maxDeal so VolumeView can scale its bar.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalbelia.tealeaf.mall.bean.VolumeData;
import com.zalbelia.tealeaf.utils.BitmapTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易明细
 */

public class VolumeListView extends ListView {

	private List<VolumeData> mVolumeDatas;
	/**
	 * This is not reset when an empty list is set, so it keeps the maximum from the last non-empty
	 * batch.
	 */
	private float maxDeal;

	public VolumeListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public VolumeListView(Context context) {
		super(context);
		init();
	}

	private void init() {
		List<String> titleTextList = new ArrayList<String>();
		mVolumeDatas = new ArrayList<VolumeData>();
		titleTextList.add("成交时间");
		titleTextList.add("买/卖");
		titleTextList.add("成交价格");
		titleTextList.add("成交数量");
		/* 设置listview option */
		addHeaderView(new VolumeView(getContext(), titleTextList,
				BitmapTool.dp2px(getContext(), 25)));
	}

	public VolumeListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private MyAdapter adapter;

	// 为了方便，直接写成同步方法
	public synchronized void setBarDataList(List<VolumeData> volumeDatas) {
		if (null != volumeDatas && volumeDatas.size() != 0) {
			mVolumeDatas.clear();
			mVolumeDatas.addAll(volumeDatas);
			if (adapter == null) {
				adapter = new MyAdapter();
				setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			getMaxValue();
		} else {
			mVolumeDatas.clear();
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
		maxDeal = 0;
		for (VolumeData volumeData : mVolumeDatas) {
			// Unlike the trade list, empty strings get no default here, so each price and amount
			// must parse as a float. Price 8 and amount 3 give a product of 24.0.
			float temp = Float.valueOf(volumeData.getDealPrice())
					* Float.valueOf(volumeData.getDealAmount());
			volumeData.setDealProduct(temp);
			if (temp > maxDeal) {
				maxDeal = temp;
			}
		}
	}

	class ViewHolder {
		VolumeView tv;
	}

	class MyAdapter extends BaseAdapter {

		public int getCount() {
			return mVolumeDatas.size();
		}

		public Object getItem(int position) {
			return mVolumeDatas.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				holder.tv = new VolumeView(getContext(),
						BitmapTool.dp2px(getContext(), 15));
				convertView = holder.tv;

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Recycled rows get fresh data here, so a reused VolumeView shows the current
			// position.
			holder.tv.setBarData(mVolumeDatas.get(position), maxDeal);
			return convertView;
		}

	}
}
