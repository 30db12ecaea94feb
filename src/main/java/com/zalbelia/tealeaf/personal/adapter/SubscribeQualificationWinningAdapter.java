/*
 * Binds winning records into a single layout showing amount, unit, product name and lottery time.
 */
package com.zalbelia.tealeaf.personal.adapter;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.GetSubscribeTicketUseResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 中签记录
 */
public class SubscribeQualificationWinningAdapter extends BaseQuickAdapter<GetSubscribeTicketUseResponse.Qualification> {

    public SubscribeQualificationWinningAdapter(List<GetSubscribeTicketUseResponse.Qualification> data) {
        super(R.layout.item_purchase_draw_prize2, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, GetSubscribeTicketUseResponse.Qualification item) {
        // A null product name shows as "null" through the %s format. The create date keeps its
        // first 19 characters, or shows empty when null.
        holder.setText(R.id.tv_amount, String.valueOf(item.getAmount()))
                .setText(R.id.tv_unit, item.getUnit())
                .setText(R.id.tv_tea_name, String.format("%s", item.getProductName()))
                .setText(R.id.tv_lottery_time, item.getCreateDate()==null ? "" : item.getCreateDate().substring(0,19));

    }

}
