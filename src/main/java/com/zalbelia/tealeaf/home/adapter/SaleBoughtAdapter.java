/*
 * Binds already-bought sale entries to rows with an image, prices, totals, a reformatted start
 * time and a countdown. Scroll state and a time offset are pushed in from outside. While isScroll
 * is true, convert binds nothing, so rows keep what they last showed until they are rebound. Every
 * countdown is shortened by offsetMills.
 */
package com.zalbelia.tealeaf.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.home.fragment.SaleShowFragment;
import com.zalbelia.tealeaf.network.response.SaleShowResponse;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.widget.CountDownTextView;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class SaleBoughtAdapter extends BaseQuickAdapter<SaleShowResponse.SaleShowList> {

    /**
     * Set through setScrollState; while true, convert skips all binding.
     */
    private boolean isScroll = false;
    private long offsetMills;
    SaleShowFragment saleShowFragment;

    public SaleBoughtAdapter(List<SaleShowResponse.SaleShowList> data, SaleShowFragment saleFragment) {
        super(R.layout.item_sale_bought_list, data);
        this.saleShowFragment = saleFragment;
    }

    public void setOffsetMills(long offsetMills) {
        this.offsetMills = offsetMills;
    }

    /**
     * Stores a new offset and rebinds every row so each countdown is recomputed with it.
     */
    public void notifyDataSetChanged(long offsetMills) {
        this.offsetMills = offsetMills;
        notifyDataSetChanged();
    }

    public void setScrollState(boolean isScroll) {
        this.isScroll = isScroll;
    }

    @Override
    protected void convert(BaseViewHolder holder, SaleShowResponse.SaleShowList item) {
        if (!isScroll) {
            GlideUtils.loadKchartImg(Glide.with(saleShowFragment), item.getCover()).into((ImageView) holder.getView(R.id.image));
            holder.setText(R.id.tv_initialPrice, String.format("预售单价:¥%.2f", item.getPrice()) + "/" + item.getUnit())
                    .setText(R.id.tv_goodsCirculate, String.format("预售总量:%s", item.getGoodsCirculate()) + item.getUnit())
                    .setText(R.id.tv_productIntroduce, item.getIntroduce())
                    .setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_productNo, item.getProductNo())
                    .setText(R.id.tv_total, String.format("商品总量:%s", item.getTotal()) + item.getUnit());

            try {
                // Reformats the booking date from the full year-month-day time form to month, day,
                // hour and minute; both formatters use the device's default locale.
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日  HH:mm");
                holder.setText(R.id.tv_remaining,
                        "开始时间:" + sdf.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                .parse(item.getBookingDate())));
            } catch (ParseException e) {
                // An unparseable date only logs the stack trace and leaves tv_remaining unchanged;
                // the countdown below is still set.
                e.printStackTrace();
            }

            // For example, 90000 ms remaining and an offset of 30000 give a 60000 ms countdown.
            long countDownTime = item.getRemainingTime() - offsetMills;// 剩余预售时间 计算
            CountDownTextView tv = holder.getView(R.id.tv_countdown);
            tv.setCountDown(countDownTime);
        }
    }
}
