/*
 * Lists order-book levels, showing for each a label, a price from getFwtjg and a count. Rows are
 * labelled as numbered buy or sell levels depending on the type given to the constructor.
 */
package com.zalbelia.tealeaf.activity.adapter;

import android.content.Context;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.EntrustQuantityAndUnitPriceResponse;

import java.util.List;

/**
 * @description 买入卖出
 */
public class BuyInOutAadpter extends CommonAdapter<EntrustQuantityAndUnitPriceResponse.EntrustQuantityAndUnitPriceInfo> {
//type买入信息type==1 卖出 type==2
    private int type;
    public BuyInOutAadpter(Context context, List<EntrustQuantityAndUnitPriceResponse.EntrustQuantityAndUnitPriceInfo> data, int type) {
        super(context, data, R.layout.buy_in_out_adapter);
        this.type = type;
    }

    @Override
    public void conver(ViewHolder holder, final EntrustQuantityAndUnitPriceResponse.EntrustQuantityAndUnitPriceInfo item, int position) {
        // Types other than 1 and 2 set no text on tv_name.
        switch (type) {
            case 1:
                // Position is zero-based, so the first row reads "买1" and the second "买2".
                holder.setText(R.id.tv_name, String.format("买%d", position+1));
                break;
            case 2:
                holder.setText(R.id.tv_name, String.format("卖%d", position+1));
                break;
        }
        holder.setText(R.id.tv_price, item.getFwtjg());
        holder.setText(R.id.tv_total, item.getCount());
    }
}
