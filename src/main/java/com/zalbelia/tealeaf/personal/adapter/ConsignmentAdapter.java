/*
 * Shows a user's consignment history, one row per record with the consignment number, product
 * number and name, and amount. Each row also gets a state label and hands the row's click to the
 * base adapter's child-click handling.
 */
package com.zalbelia.tealeaf.personal.adapter;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.HistoryConsignmentResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class ConsignmentAdapter extends BaseQuickAdapter<HistoryConsignmentResponse.HistoryConsignmentInfo> {
    public ConsignmentAdapter(List<HistoryConsignmentResponse.HistoryConsignmentInfo> data) {
        super(R.layout.item_consignment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryConsignmentResponse.HistoryConsignmentInfo item) {
        helper.setText(R.id.tv_orderNo, item.getConsignmentNo())
                .setText(R.id.tv_productNo, item.getProductNo())
                .setText(R.id.tv_productName, item.getProductName())
                .setText(R.id.tv_amount, item.getAmount())
                .setOnClickListener(R.id.consignment_item, new OnItemChildClickListener());
        // State "1" shows "待审核" and "0" shows "已撤销". Any other value, including an unknown one,
        // shows "已完成".
        if (item.getState().equals("1")) {
            helper.setText(R.id.tv_state, "待审核");
        } else if (item.getState().equals("0")) {
            helper.setText(R.id.tv_state, "已撤销");
        } else {
            helper.setText(R.id.tv_state, "已完成");
        }
    }
}
