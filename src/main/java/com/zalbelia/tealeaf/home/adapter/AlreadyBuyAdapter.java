/*
 * Fills one row per owned product with its code and name, average cost rounded to three places,
 * current price, amount held, and the percent change of the new price against the average. A new
 * price at or above the average is shown in base red, a lower one in green. The same colors are
 * applied to the percent text.
 */
package com.zalbelia.tealeaf.home.adapter;

import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.network.response.OwnProductResponse;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * 已买界面适配器
 */
public class AlreadyBuyAdapter extends BaseQuickAdapter<OwnProductResponse.OwnProductInfo> {

    /**
     * Reassigned to the current row's price view on every convert call, so it carries nothing from
     * one row to the next.
     */
    TextView newPrice;

    /**
     * Set to 0 before each percent calculation, so a row with no average shows 0.00%.
     */
    double floatPrice;//涨幅

    public AlreadyBuyAdapter(List<OwnProductResponse.OwnProductInfo> data) {
        super(R.layout.item_alreadybuy, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OwnProductResponse.OwnProductInfo item) {
        holder.setText(R.id.tv_productNameAndNo, item.getItemCode() + "  " + item.getName());
        if (item.getAvgPrice() == null) {
            holder.setText(R.id.tv_avgPrice, "0.000");
        } else {
            // Rounds half up to three places; for example, an average of 12.34567 shows as 12.346.
            holder.setText(R.id.tv_avgPrice, "" + new BigDecimal(item.getAvgPrice()).setScale(3, BigDecimal.ROUND_HALF_UP));
        }
        newPrice = holder.getView(R.id.tv_newPrice);
        holder.setText(R.id.tv_newPrice, item.getCurrentPrice());
        if (StringUtils.toDouble(item.getNewPrice()) - StringUtils.toDouble(item.getAvgPrice()) >= 0) {
            newPrice.setTextColor(mContext.getResources().getColor(R.color.app_base_red));
        } else {
            newPrice.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        holder.setText(R.id.tv_amount, item.getAmount() + "");

        //计算涨幅
        floatPrice = 0;
        if (item.getAvgPrice() != null) {
            // Example: an average of 10 and a new price of 11 give (11 - 10) / 10 * 100 = 10,
            // shown as 10.00% in red. A new price of 9 gives -10.00% in green.
            floatPrice = (StringUtils.toDouble(item.getNewPrice()) - StringUtils.toDouble(item.getAvgPrice())) / StringUtils.toDouble(item.getAvgPrice()) * 100;
        }
        holder.setText(R.id.tv_float, String.format("%.2f", floatPrice) + "%");
        TextView tv_float = holder.getView(R.id.tv_float);
        if (floatPrice < 0) {
            tv_float.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            tv_float.setTextColor(mContext.getResources().getColor(R.color.app_base_red));
        }
    }
}
