/*
 * Fills bonus-point history rows with the record's creation date, its type description and the
 * point amount, each written directly into its text view.
 */
package com.zalbelia.tealeaf.personal.adapter;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.BonusPointDetailResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class BonusPointDetailAdapter extends BaseQuickAdapter<BonusPointDetailResponse.BonusPointDetail> {
    /**
     * The list is raw-typed, so its elements are only cast to BonusPointDetail when a row is
     * bound.
     */
    public BonusPointDetailAdapter(List data) {
        super(R.layout.item_bouns_point_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BonusPointDetailResponse.BonusPointDetail item) {
        helper.setText(R.id.tv_date, item.getCreateDate());
        helper.setText(R.id.tv_game, item.getTypeDepict());
        // The point amount is passed straight to setText, so it is shown exactly as the response
        // gives it.
        helper.setText(R.id.tv_jifen, item.getIntegral());
    }
}
