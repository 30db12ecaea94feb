/*
 * Supplies the bonus-points row layout for each element of an untyped list. convert binds nothing,
 * so every row shows the layout as inflated.
 */
package com.zalbelia.tealeaf.personal.adapter;

import com.zalbelia.tealeaf.R;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class BonusPointsAdapter extends BaseQuickAdapter<Object> {
    public BonusPointsAdapter(List data) {
        super(R.layout.item_bonus_points, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
