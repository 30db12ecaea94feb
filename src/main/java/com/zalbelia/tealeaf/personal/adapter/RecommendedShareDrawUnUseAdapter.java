/*
 * Binds unclaimed gifts into the referral row layout, reusing its three text views for trophy
 * name, creation time and gift name.
 */
package com.zalbelia.tealeaf.personal.adapter;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.RecommendedShareDrawUnUseResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 未领取的商品
 */
public class RecommendedShareDrawUnUseAdapter extends BaseQuickAdapter<RecommendedShareDrawUnUseResponse.Gift> {

    public RecommendedShareDrawUnUseAdapter(List<RecommendedShareDrawUnUseResponse.Gift> data) {
        super(R.layout.item_recommend_share_draw, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendedShareDrawUnUseResponse.Gift item) {
        holder.setText(R.id.tv_game, item.getTrophyName());
        // Trimmed to 19 characters like the referral list; a null date shows as empty text.
        holder.setText(R.id.tv_date, item.getCreateDate() == null ? "" : item.getCreateDate().substring(0, 19));//创建时间
        // String.valueOf turns a null gift name into the text "null".
        holder.setText(R.id.tv_jifen, String.valueOf(item.getGfName()));

    }
}
