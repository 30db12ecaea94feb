/*
 * Shows past orders in item_mandate_history with the same fields and the same red or green age
 * type label as MandateAdapter, but without a menu click listener. The state test puts the
 * constant on the left, so a null state counts as not "01" and its row is filled.
 */
package com.zalbelia.tealeaf.home.adapter;

import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.UnsettledResponse;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 历史委托适配器
 */
public class MandateHistoryAdapter extends BaseQuickAdapter<UnsettledResponse.UnsettledInfo>{

    public MandateHistoryAdapter(List<UnsettledResponse.UnsettledInfo> data) {
        super(R.layout.item_mandate_history, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UnsettledResponse.UnsettledInfo item) {
        // Fills only entries whose state is not "01", the opposite of MandateAdapter.
        if (!"01".equals(item.getState())) {
            holder.setText(R.id.tv_orderNo, item.getOrderId())
                    .setText(R.id.tv_productNo, item.getItemCode())
                    .setText(R.id.tv_productName, item.getName())
                    .setText(R.id.tv_price, StringUtils.formatMoney(item.getFwtjg(), ""))
                    .setText(R.id.tv_wtwtsl, item.getWtwtsl())
                    .setText(R.id.tv_state, item.getStateDepict());

            TextView tvIsBuy = holder.getView(R.id.tv_isBuy);
            // The age type must not be null here: "01" gives the base red color, and any other
            // value gives green.
            if (item.getAgeType().equals("01")) {
                tvIsBuy.setTextColor(mContext.getResources().getColor(R.color.app_base_red));
            } else {
                tvIsBuy.setTextColor(mContext.getResources().getColor(R.color.green));
            }
            tvIsBuy.setText(item.getAgeTypeDepict());
        }
    }
}
