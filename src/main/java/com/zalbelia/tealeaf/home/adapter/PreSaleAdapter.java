/*
 * Shows pre-sale entries as gallery cards, each with a live countdown, price, name, introduction
 * and background image. CardAdapterHelper is called both when a holder is created and when it is
 * bound. Each countdown starts from the item's remaining time minus offsetMills, and when it runs
 * out the hosting PreSellActivity is asked to refresh one second later. The list reference is
 * replaced through setData and read on every bind and count, so it must not be null.
 */
package com.zalbelia.tealeaf.home.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.home.activity.AnnouncementDetailActivity;
import com.zalbelia.tealeaf.home.activity.PreSellActivity;
import com.zalbelia.tealeaf.network.response.SaleShowResponse;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.IntentUtils;
import cn.iwgang.countdownview.CountdownView;
import com.zero.zeroframe.widget.gallery.CardAdapterHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 预售列表
 */

public class PreSaleAdapter extends RecyclerView.Adapter<PreSaleAdapter.ViewHolder> {

    private CardAdapterHelper mCardAdapterHelper = new CardAdapterHelper();
    List<SaleShowResponse.SaleShowList> data;
    private Context context;
    /**
     * Milliseconds subtracted from every item's remaining time before its countdown starts; zero
     * until setOffsetMills is called.
     */
    private long offsetMills;

    /**
     * Only stores the value, so cards already on screen keep their countdown until they are bound
     * again.
     */
    public void setOffsetMills(long offsetMills) {
        this.offsetMills = offsetMills;
    }

    public List<SaleShowResponse.SaleShowList> getData() {
        return data;
    }

    /**
     * Replaces the list reference and rebinds every card.
     */
    public void setData(List<SaleShowResponse.SaleShowList> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public PreSaleAdapter(List<SaleShowResponse.SaleShowList> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pre_sell, parent, false);
        // Lets the card helper size the freshly inflated card against its parent before the holder
        // is built.
        mCardAdapterHelper.onCreateViewHolder(parent, itemView);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        // For example, 60000 ms remaining with an offset of 5000 starts the countdown at 55000 ms.
        long time2 = data.get(position).getRemainingTime() - offsetMills;
        holder.mCountdownView.start(time2);
        // An end listener is attached on each bind; when the countdown ends it waits one second on
        // the io scheduler, then calls onRefresh on the main thread, so context must be a
        // PreSellActivity.
        holder.mCountdownView.setOnCountdownEndListener(
                new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        Observable.timer(1, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Long>() {
                                    @Override
                                    public void call(Long aLong) {
                                        ((PreSellActivity) context).onRefresh();
                                    }
                                }, new AbsErrorAction() {
                                    @Override
                                    protected void onResultError(ApiException ex) {
                                    }

                                    @Override
                                    protected void onException(ApiException ex) {
                                    }
                                });
                    }
                });
        holder.mTvPrice.setText(StringUtils.formatMoney("" + data.get(position).getPrice()) + "/" + data.get(position).getUnit());
        holder.mTvName.setText(data.get(position).getItemCode() + "\n" + data.get(position).getName());
        holder.mTvDetail.setText(data.get(position).getIntroduce());
        GlideUtils.loadUserPhoto(Glide.with((FragmentActivity) context), data.get(position).getBackground()).into(holder.mImg);
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up at click time using the position captured at bind time,
                // and a null entry sends an empty goods id.
                SaleShowResponse.SaleShowList item = data.get(position);
                IntentUtils.toActivity((PreSellActivity) context, AnnouncementDetailActivity.class,
                        new String[]{"web_type", "web_url"}, new String[]{"SaleBoughtAdapter", item == null ? "" : item.getGoodsId()});
            }
        });

    }

    @Override
    public int getItemCount() {
        // Needs data to be non-null; an empty list shows no cards.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final CountdownView mCountdownView;
        public TextView mTvName;
        public TextView mTvPrice;
        public TextView mTvDetail;
        public ImageView mImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mCountdownView = (CountdownView) itemView.findViewById(R.id.cv_pre_sell);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            mTvDetail = (TextView) itemView.findViewById(R.id.detail);
            mImg = (ImageView) itemView.findViewById(R.id.mImg);
        }
    }

}
