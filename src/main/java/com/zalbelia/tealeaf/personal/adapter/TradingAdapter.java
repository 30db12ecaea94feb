/*
 * Binds completed trade records. Each row shows serial number, item code, name, count, and price
 * and amount to two decimals, plus a buy/sell label whose colour follows the buy type code.
 */
package com.zalbelia.tealeaf.personal.adapter;

import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.MakeABargainResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class TradingAdapter extends BaseQuickAdapter<MakeABargainResponse.MakeABargainInfo> {

    public TradingAdapter(List<MakeABargainResponse.MakeABargainInfo> data) {
        super(R.layout.item_trading_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MakeABargainResponse.MakeABargainInfo item) {
        holder.setText(R.id.tv_orderNo, item.getSerialNo())
                .setText(R.id.tv_productNo, item.getItemCode())
                .setText(R.id.tv_productName, item.getName())
                .setText(R.id.tv_price, String.format("%.2f", Double.valueOf(item.getBuyPrice())))
                .setText(R.id.tv_wtwtsl, item.getNumber())
                .setText(R.id.tv_state, String.format("%.2f", Double.valueOf(item.getAmount())));
        TextView tvIsBuy = holder.getView(R.id.tv_isBuy);
        // Buy type "02" is shown in green and any other code in red; getBuyType must not be null.
        if(item.getBuyType().equals("02")){
            tvIsBuy.setTextColor(mContext.getResources().getColor(R.color.green));
        }else {
            tvIsBuy.setTextColor(mContext.getResources().getColor(R.color.app_base_red));
        }
        tvIsBuy.setText(item.getBuyTypeDepict());
    }
}
