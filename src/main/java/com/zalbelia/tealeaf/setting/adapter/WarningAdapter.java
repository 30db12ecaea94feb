/*
 * Supplies item_warning rows for the warning history list. convert writes nothing into a row, so
 * every item shows the layout as inflated.
 */
package com.zalbelia.tealeaf.setting.adapter;

import com.zalbelia.tealeaf.R;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class WarningAdapter extends BaseQuickAdapter<Object> {

    public WarningAdapter(List<Object> data) {
        super(R.layout.item_warning, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {

    }
}
