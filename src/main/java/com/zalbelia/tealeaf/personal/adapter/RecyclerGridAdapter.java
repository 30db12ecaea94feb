/*
 * Shows each string of the list as plain text in a bar-code item row.
 */
package com.zalbelia.tealeaf.personal.adapter;

import com.zalbelia.tealeaf.R;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class RecyclerGridAdapter extends BaseQuickAdapter<String> {

    public RecyclerGridAdapter(List<String> data) {
        super(R.layout.item_bar_code, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvTeaDetails, item);
    }
}
