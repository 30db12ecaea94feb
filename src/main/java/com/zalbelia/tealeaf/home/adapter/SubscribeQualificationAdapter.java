/*
 * Fills every row of item_subscribe_qualification with the same fixed name and date text, whatever
 * item it holds.
 */
package com.zalbelia.tealeaf.home.adapter;

import com.zalbelia.tealeaf.R;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 认购资格
 */

public class SubscribeQualificationAdapter extends BaseQuickAdapter<Object> {

    public SubscribeQualificationAdapter(List data) {
        super(R.layout.item_subscribe_qualification, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The item argument is never read, so the list only decides how many rows appear.
        holder.setText(R.id.chaye,"nvsheng");
        holder.setText(R.id.date,"有效日期至2212312");
    }
}
