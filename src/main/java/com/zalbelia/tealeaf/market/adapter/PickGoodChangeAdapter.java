/*
 * Shows each trade item as one row of item_pick_change, whose single text view holds the product
 * number followed directly by the product name with no separator.
 */
package com.zalbelia.tealeaf.market.adapter;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.TradeResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class PickGoodChangeAdapter extends BaseQuickAdapter<TradeResponse.TradeInfo> {

    /**
     * The given list becomes the adapter's backing data through BaseQuickAdapter.
     */
    public PickGoodChangeAdapter(List<TradeResponse.TradeInfo> data) {
        super(R.layout.item_pick_change, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TradeResponse.TradeInfo item) {
        holder.setText(R.id.name, item.getProductNo() + item.getProductName());
    }

}
