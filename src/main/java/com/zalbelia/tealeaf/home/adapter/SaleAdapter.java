/*
 * Binds each sale entry to an item_sale_list row with a sold-percentage bar, cover image, prices,
 * totals and the gap between sold and circulating amounts. Images load through Glide tied to the
 * SaleFragment passed in. The buy-now button goes through the base adapter's child-click handling,
 * and the introduction text can scroll inside its own view.
 */
package com.zalbelia.tealeaf.home.adapter;

import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.home.fragment.SaleFragment;
import com.zalbelia.tealeaf.network.response.SaleResponse;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class SaleAdapter extends BaseQuickAdapter<SaleResponse.SaleList> {

    SaleFragment saleFragment;

    public SaleAdapter(List<SaleResponse.SaleList> data, SaleFragment saleFragment) {
        super(R.layout.item_sale_list, data);
        this.saleFragment = saleFragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, SaleResponse.SaleList item) {
        ProgressBar pb_cost = holder.getView(R.id.pb_cost);
        // The percentage is computed as a double and truncated, so 30 sold of 120 circulating
        // gives 25; a circulation of zero gives an infinite or NaN quotient, which the int cast
        // turns into Integer.MAX_VALUE or 0.
        pb_cost.setProgress((int) (((double) item.getSoldNumber() / item.getGoodsCirculate() * 100)));
        pb_cost.setMax(100);
        GlideUtils.loadKchartImg(Glide.with(saleFragment), item.getCover()).into((ImageView) holder.getView(R.id.image));
        // Locale.CHINA fixes the number format of the price and total whatever the device locale
        // is.
        holder.setText(R.id.tv_initialPrice, String.format(Locale.CHINA, "预售单价:¥%.2f", item.getInitialPrice()) + "/" + item.getUnit())
                .setText(R.id.tv_total, String.format(Locale.CHINA, "商品总量:%d", item.getTotal()) + item.getUnit())
                .setText(R.id.tv_productIntroduce, item.getProductIntroduce())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_productNo, item.getProductNo())
                .setText(R.id.tv_soldNumber, item.getSoldNumber() + item.getUnit())
                .setText(R.id.tv_goodsCirculate, item.getGoodsCirculate() + item.getUnit())
                .setOnClickListener(R.id.txtBuynow, new OnItemChildClickListener());
        ((TextView) holder.getView(R.id.tv_productIntroduce)).setMovementMethod(ScrollingMovementMethod.getInstance());

        // Both branches show the absolute difference, so 30 sold of 120 gives 90 and 150 sold of
        // 120 gives 30.
        if ((item.getSoldNumber() - item.getGoodsCirculate()) > 0) {
            holder.setText(R.id.tv_remainder, (item.getSoldNumber() - item.getGoodsCirculate()) + item.getUnit());
        } else {
            holder.setText(R.id.tv_remainder, (item.getGoodsCirculate() - item.getSoldNumber()) + item.getUnit());
        }
    }
}
