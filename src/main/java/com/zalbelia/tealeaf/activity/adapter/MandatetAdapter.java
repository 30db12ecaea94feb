/*
 * Lists unsettled orders with order and product numbers, price, quantity, state and a coloured
 * buy/sell marker.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.UnsettledResponse;

import java.util.List;

public class MandatetAdapter extends CommonAdapter<UnsettledResponse.UnsettledInfo> {
    public MandatetAdapter(Context context, List<UnsettledResponse.UnsettledInfo> data) {
        super(context, data, R.layout.view_item_mandate);
    }

    @Override
    public void conver(ViewHolder holder, UnsettledResponse.UnsettledInfo item, int position) {
        holder.setText(R.id.tv_orderNo, item.getOrderNo());
        holder.setText(R.id.tv_productNo, item.getProductNo());
        holder.setText(R.id.tv_productName, item.getProductName());
        holder.setText(R.id.tv_price, item.getPrice());//委托价格
        holder.setText(R.id.tv_wtwtsl,item.getWtwtsl());
        holder.setText(R.id.tv_state, item.getState());
        TextView tvIsBuy = holder.getView(R.id.tv_isBuy);
        // Only the exact text "买" colours the marker red; any other value, including empty, turns
        // it green. The raw value is shown as the marker's text, and a null value throws
        // NullPointerException.
        if(item.getIsBuy().equals("买")) {
            tvIsBuy.setTextColor(mContext.getResources().getColor(R.color.app_base_red));
        } else {
            tvIsBuy.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        tvIsBuy.setText(item.getIsBuy());
    }
}
