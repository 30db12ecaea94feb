/*
 * Serves a list to a ListView with one row layout for every item. getView asks ViewHolder for a
 * recycled or freshly inflated row, then hands it with the item and position to the subclass's
 * conver to fill in.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器: 每行使用同一布局, 由子类在 conver 中填充。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mData;
    private final int mLayoutId;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        // The list is held by reference, not copied, so later changes to it show up after
        // notifyDataSetChanged.
        mData = data;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        conver(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void conver(ViewHolder holder, T item, int position);
}
