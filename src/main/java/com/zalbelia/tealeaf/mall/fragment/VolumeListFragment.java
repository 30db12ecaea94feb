/*
 * Shows the latest deals for one skuId as up to five bar rows, each labelled with the deal's time
 * of day. getInstantRecordList fetches the deal list, updates the host's current price, turns the
 * first five records into TradeData rows and passes them to setBarDataList. That method replaces
 * the contents of mTradeList in place and recomputes the bar scale before redrawing. While the
 * fragment is lazily started, the fetch repeats every three seconds.
 */
package com.zalbelia.tealeaf.mall.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseLazyFragment;
import com.zalbelia.tealeaf.mall.TeaDetailsActivity;
import com.zalbelia.tealeaf.mall.bean.TradeData;
import com.zalbelia.tealeaf.mall.bean.VolumeData;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.GetVolumeListResponse;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.widget.TradeVolumeView;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class VolumeListFragment extends BaseLazyFragment {
    @Bind(R.id.rv_base)
    RecyclerView mRv;
    /**
     * Backing list of the adapter; setBarDataList mutates it in place so the adapter sees the new
     * rows.
     */
    List<TradeData> mTradeList;

    MyAdapter mAdapter;

    /**
     * Largest price-times-amount product and largest amount among the shown deals, shared by every
     * row's bar.
     */
    private float maxTotal;
    private float maxAmount;
    private Subscription subscription;
    private String skuId;

    public static VolumeListFragment getInstance(String skuId) {
        VolumeListFragment sf = new VolumeListFragment();
        sf.skuId = skuId;
        return sf;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.view_common_recycler_view;
    }

    @Override
    protected void initView() {
        mTradeList = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter(mTradeList);
        mRv.setAdapter(mAdapter);
        getInstantRecordList();
    }

    private void getInstantRecordList() {
        HttpUtils.getInstance().getVolumeList(skuId)
                .subscribe(new Action1<GetVolumeListResponse>() {
                    @Override
                    public void call(GetVolumeListResponse getVolumeListResponse) {

                        GetVolumeListResponse.VolumeList data = getVolumeListResponse.getData();
                        // Only a TeaDetailsActivity host receives the constant price from the
                        // response.
                        if(data != null && mContext instanceof TeaDetailsActivity){
                            ((TeaDetailsActivity)mContext).setCurPrice(StringUtils.formatMoney(data.getConstantPrice(),""));
                        }
                        if (data != null) {
                            List<VolumeData> volumeList = data.getArrayList();
                            List<TradeData> tradeList = new ArrayList<>();
                            // A null or empty deal list skips setBarDataList, so the rows from the
                            // previous poll stay on screen.
                            if (volumeList != null && volumeList.size() != 0) {
                                // Keeps only the first five records in response order; eight
                                // deals, for example, give rows for indexes 0 to 4.
                                if (volumeList.size() > 5)volumeList = volumeList.subList(0, 5);

                                for (VolumeData volumeData : volumeList) {
                                    TradeData tradeData = new TradeData();
                                    String dateStr = "--";
                                    try {
                                        // Parses the full timestamp and keeps only hours, minutes
                                        // and seconds; a date string that does not match the
                                        // pattern leaves the label as "--".
                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        Date date = formatter.parse(volumeData.getDealDate());
                                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                                        dateStr = sdf.format(date);
                                    } catch (ParseException e) {
                                    }
                                    tradeData.setOrder(dateStr);
                                    // The amount is copied as received, unlike the price, which
                                    // goes through formatMoney.
                                    tradeData.setAmount(volumeData.getDealAmount());
                                    String dealPrice = "--";
                                    // Any failure while formatting the price shows "--" for this
                                    // row only, and the row's other fields are kept.
                                    try {
                                        dealPrice = StringUtils.formatMoney(volumeData.getDealPrice(), "");
                                    } catch (Exception e) {

                                    }
                                    tradeData.setPrice(dealPrice);
                                    tradeList.add(tradeData);
                                }
                                setBarDataList(tradeList);
                            }

                        }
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

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Polls every three seconds, with the first tick after three seconds; no observeOn is
        // applied here.
        subscription = Observable.interval(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        getInstantRecordList();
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

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        // Unsubscribing stops the timer; resetting the field lets the next lazy start create a new
        // one and makes a second stop do nothing.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void setBarDataList(List<TradeData> tradList){
        if (tradList != null){
            mTradeList.clear();
            mTradeList.addAll(tradList);
            // Maxima must be updated before notifyDataSetChanged, because convert reads them while
            // binding each row.
            getMaxValue();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each item_trade row gets its TradeVolumeView fed with the row and the current maxima, so all
     * bars share one scale.
     */
    class MyAdapter extends BaseQuickAdapter<TradeData> {

        public MyAdapter(List<TradeData> data) {
            super(R.layout.item_trade, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, TradeData item) {
            TradeVolumeView tv = (TradeVolumeView) holder.getView(R.id.tv);
            tv.setBarData(item, maxTotal, maxAmount);

        }
    }

    /**
     * Starts both maxima at zero and, for each row, stores price times amount as bullProduct while
     * keeping the largest product and largest amount. Example: deals at 8 with amount 5 and at 20
     * with amount 2 both give 40, so maxTotal is 40 and maxAmount is 5.
     */
    private void getMaxValue() {
        maxTotal = 0;
        maxAmount = 0;
        for (TradeData tradeData : mTradeList) {
            //计算每条数据的积
            float temp = StringUtils.toFloat(tradeData.getPrice()) * StringUtils.toFloat(tradeData.getAmount());
            tradeData.setBullProduct(temp);
            //获取最大积
            if (temp>maxTotal){
                maxTotal = temp;
            }
            //获取最大件数
            float temp2 = StringUtils.toFloat(tradeData.getAmount());
            if (temp2>maxAmount) {
                maxAmount = temp2;
            }
        }
    }
}
