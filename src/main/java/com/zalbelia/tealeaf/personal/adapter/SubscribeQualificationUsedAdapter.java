/*
 * Binds used subscription qualifications, choosing between two layouts per row. getDefItemViewType
 * maps type code "04" to LOTTERY, and onCreateDefViewHolder inflates the matching layout. convert
 * then fills only the ids that layout has: name, price, times and time for LOTTERY, or amount,
 * unit, name and lottery time otherwise.
 */
package com.zalbelia.tealeaf.personal.adapter;

import android.view.ViewGroup;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.GetSubscribeTicketUseResponse;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 中签记录
 */
public class SubscribeQualificationUsedAdapter extends BaseQuickAdapter<GetSubscribeTicketUseResponse.Qualification> {

    private static final int NOT_LOTTERY = 1;          //未中签
    public static final int LOTTERY = 0;          //中签

    public SubscribeQualificationUsedAdapter(List<GetSubscribeTicketUseResponse.Qualification> data) {
        // Only a fallback, because onCreateDefViewHolder picks the layout for each view type.
        super(R.layout.item_purchase_draw_no_prize, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // With no data list, rows fall back to LOTTERY.
        if (getData() == null) {
            return LOTTERY;
        }
        //中签
        if (getData().get(position).getType().equals("04")){
            return LOTTERY;
        }else {
            return NOT_LOTTERY;
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Every code other than LOTTERY gets the second prize layout, matching the NOT_LOTTERY
        // branch in convert.
        switch (viewType) {
            case LOTTERY:
                holder = new BaseViewHolder(getItemView(R.layout.item_purchase_draw_prize, parent));
                break;
            default:
                holder = new BaseViewHolder(getItemView(R.layout.item_purchase_draw_prize2, parent));
                break;
        }
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetSubscribeTicketUseResponse.Qualification item) {
        switch (holder.getItemViewType()) {
            case LOTTERY:
                // Times is converted with String.valueOf while total price is shown as given. The
                // create date is cut to 19 characters, so a shorter non-null string throws.
                holder.setText(R.id.tv_name, item.getProductNo() + " " + item.getProductName())
                        .setText(R.id.tv_purchase_price, item.getTotalPrice())
                        .setText(R.id.tv_number, String.valueOf(item.getTimes()))
                        .setText(R.id.tv_time, item.getCreateDate() == null ? "" : item.getCreateDate().substring(0,19));
                break;
            case NOT_LOTTERY:

                // Amount is shown with String.valueOf, and the create date is cut to 19
                // characters, or shown empty when null.
                holder.setText(R.id.tv_amount, String.valueOf(item.getAmount()))
                        .setText(R.id.tv_unit, item.getUnit())
                        .setText(R.id.tv_tea_name, String.format("%s", item.getProductName()))
                        .setText(R.id.tv_lottery_time, item.getCreateDate()==null ? "" : item.getCreateDate().substring(0,19));

                break;

        }
    }
}
