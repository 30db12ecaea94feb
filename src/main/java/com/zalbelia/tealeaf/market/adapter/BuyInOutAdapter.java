/*
 * Binds order-book entries into rows of item_buy_in_out, labelling each row by side and by its
 * 1-based position, then filling in its price and count. The side comes from setType, which must
 * be called before rows bind; until then every bound row only raises a toast and its views stay
 * unfilled.
 */
package com.zalbelia.tealeaf.market.adapter;

import android.widget.Toast;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.GetTradeListResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

public class BuyInOutAdapter extends BaseQuickAdapter<GetTradeListResponse.TradeList.EntrustBean> {

    /**
     * -1 means unset. 1 gives rows the buy prefix and 2 the sell prefix; any other value leaves
     * the name view as inflated but still fills price and total.
     */
    private int type = -1;

    public BuyInOutAdapter(List<GetTradeListResponse.TradeList.EntrustBean> data) {
        super(R.layout.item_buy_in_out, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetTradeListResponse.TradeList.EntrustBean item) {
        if (type == -1) {
            Toast.makeText(mContext, "请添加type", Toast.LENGTH_SHORT).show();
        } else {
            switch (type) {
                case 1:
                    // The label uses the adapter position plus one, so the row at position 0 shows
                    // 买1.
                    holder.setText(R.id.tv_name, String.format("买%d", holder.getAdapterPosition() + 1));
                    break;
                case 2:
                    holder.setText(R.id.tv_name, String.format("卖%d", holder.getAdapterPosition() + 1));
                    break;
            }
            holder.setText(R.id.tv_price, item.getFwtjg())
                    .setText(R.id.tv_total, item.getCount());
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
