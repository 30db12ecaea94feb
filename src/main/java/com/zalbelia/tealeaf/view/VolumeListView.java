/*
 * Shows a list of trade deals under a fixed four-column header row (time, buy/sell, price, amount)
 * drawn by a TradeView. setBarDataList installs the data, attaches a fresh adapter, and computes
 * each deal's price-times-amount product and their maximum. The adapter binds every row, a reused
 * or new VolumeView, to its deal and that shared maximum, so bar lengths are comparable across
 * rows.
 */
package com.zalbelia.tealeaf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalbelia.tealeaf.bean.VolumeData;
import com.zalbelia.tealeaf.utils.BitmapTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交明细列表
 */
public class VolumeListView extends ListView {

    private float maxDeal;
    private List<VolumeData> mVolumeDatas;

    public VolumeListView(Context context) {
        super(context);
        init(context);
    }


    public VolumeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        List<String> textList = new ArrayList<String>();
        textList.add("成交时间");
        textList.add("买/卖");
        textList.add("成交价格");
        textList.add("成交数量");
        // The header is 25dp high and is added during construction, before any adapter is set.
        addHeaderView(new TradeView(getContext(), textList, BitmapTool.dp2px(getContext(), 25)));
    }

    public VolumeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public void setBarDataList(List<VolumeData> volumeDatas) {
        mVolumeDatas = volumeDatas;
        MyAdapter adapter = new MyAdapter();
        setAdapter(adapter);
        getMaxValue();
    }

    /**
     * Parses price and amount as floats, so a non-numeric string throws NumberFormatException.
     * Each product is stored back on its deal for the row to read, and maxDeal stays 0 for an
     * empty list.
     */
    private void getMaxValue() {
        maxDeal = 0;
        for (VolumeData volumeData : mVolumeDatas) {
            float currentDeal = Float.valueOf(volumeData.getDealPrice()) * Float.valueOf(volumeData.getDealAmount());
            volumeData.setDealProduct(currentDeal);
            if (currentDeal > maxDeal) {
                maxDeal = currentDeal;
            }
        }
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mVolumeDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mVolumeDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // Rows are 15dp high; a recycled view carries its holder in its tag, so only new views
            // are constructed.
            if (convertView == null) {
                holder = new ViewHolder();
                holder.tv = new VolumeView(getContext(), BitmapTool.dp2px(getContext(), 15));
                view = holder.tv;
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            holder.tv.setBarData(mVolumeDatas.get(position), maxDeal);
            return view;
        }
    }

    class ViewHolder {
        VolumeView tv;
    }
}
