/*
 * Shows a ten-row order book for one skuId, with five sell levels above five buy levels, drawn as
 * bars on a shared scale. getTradeList fetches the entrust list, splits and sorts it, posts the
 * first buy and sell prices over RxBus and builds the rows. setBarDataList then refills mTradeList
 * in place and recomputes the scale before redrawing. While the fragment is lazily started, the
 * fetch repeats every three seconds.
 */
package com.zalbelia.tealeaf.mall.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseLazyFragment;
import com.zalbelia.tealeaf.mall.TeaDetailsActivity;
import com.zalbelia.tealeaf.mall.bean.TradeData;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.GetTradeListResponse;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.widget.TradeVolumeView;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.recyclerview.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TradeListFragment extends BaseLazyFragment {
    @Bind(R.id.rv_base)
    RecyclerView mRv;

    /**
     * Wraps mTradeList itself, so rows must be refreshed by mutating that list rather than
     * replacing it.
     */
    MyAdapter mAdapter;
    private List<TradeData> mTradeList;
    /**
     * Largest price-times-amount product and largest amount among the current rows; getMaxValue
     * resets them and every bar reads them.
     */
    private float maxTotal;
    private float maxAmount;
    private String skuId;
    /**
     * Refresh timer; non-null only between lazy start and lazy stop.
     */
    Subscription subscription;

    public static TradeListFragment getInstance(String skuId) {
        TradeListFragment sf = new TradeListFragment();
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


        getTradeList();
    }

    private void getTradeList() {
        HttpUtils.getInstance().getTradeList(skuId)
                .map(new Func1<GetTradeListResponse, List<TradeData>>() {
                    @Override
                    public List<TradeData> call(GetTradeListResponse getTradeListResponse) {
                        // Stays null when data or its entrust list is missing, and setBarDataList
                        // then leaves the current rows as they are.
                        List<TradeData> tradeDataList = null;
                        GetTradeListResponse.TradeList data = getTradeListResponse.getData();
                        // Only a TeaDetailsActivity host receives the constant price; other hosts
                        // just get the list.
                        if (data != null && mContext instanceof TeaDetailsActivity) {
                            ((TeaDetailsActivity) mContext).setCurPrice(StringUtils.formatMoney(data.getConstantPrice(), ""));
                        }
                        if (data != null) {
                            List<GetTradeListResponse.TradeList.EntrustBean> entrustBeanList = data.getEntrust();
                            if (entrustBeanList != null) {
                                int size = entrustBeanList.size();
                                tradeDataList = new ArrayList<>();

                                List<GetTradeListResponse.TradeList.EntrustBean> buyLists = new ArrayList<>();
                                List<GetTradeListResponse.TradeList.EntrustBean> sellLists = new ArrayList<>();
                                for (int i = 0; i < size; i++) {
                                    // ageType "01" marks a buy entry; every other value goes to
                                    // the sell side.
                                    if (entrustBeanList.get(i).getAgeType().equals("01")) {
                                        buyLists.add(entrustBeanList.get(i));
                                    } else {
                                        sellLists.add(entrustBeanList.get(i));
                                    }
                                }

                                //排序
                                Collections.sort(buyLists, new Comparator<GetTradeListResponse.TradeList.EntrustBean>() {
                                    @Override
                                    public int compare(GetTradeListResponse.TradeList.EntrustBean lhs, GetTradeListResponse.TradeList.EntrustBean rhs) {
                                        // Prices are compared as BigDecimal, so "12.50" and "12.5"
                                        // rank equal and no float rounding enters; the sign is
                                        // flipped to put the highest first, e.g. 13, 12.5, 12.
                                        int result = new BigDecimal(lhs.getFwtjg()).compareTo(new BigDecimal(rhs.getFwtjg()));
                                        if (result > 0) {
                                            return -1;
                                        } else if (result < 0) {
                                            return 1;
                                        } else {
                                            return 0;
                                        }
                                    }
                                });
                                // Posts index 0 of each side: for buys that is the highest price
                                // after the sort, and for sells it is the first sell entry in
                                // response order.
                                setSellOneBuyOne(buyLists, sellLists);

                                // Sell rows precede buy rows, so any non-null entrust list, even
                                // an empty one, yields exactly ten rows.
                                setSellBuyList(tradeDataList, sellLists, "卖");
                                setSellBuyList(tradeDataList, buyLists, "买");
                            }
                        }
                        return tradeDataList;
                    }
                }).subscribe(new Action1<List<TradeData>>() {
            @Override
            public void call(List<TradeData> tdl) {
                setBarDataList(tdl);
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

    /**
     * Appends five rows for one side, filling any level the side lacks with "--" in both price and
     * amount. The sell flag produces levels 5 down to 1 from list index 4 down to 0, which puts
     * level 1 next to the buy rows. Any other flag counts as buy and reads index 0 to 4 as levels
     * 1 to 5. Example: with two sell entries, i = 0 to 2 ask for indexes 4, 3 and 2, throw and
     * show "--", while i = 3 and 4 read indexes 1 and 0.
     */
    private void setSellBuyList(List<TradeData> tradeDataList, List<GetTradeListResponse.TradeList.EntrustBean> list, String  flag) {
        String defaultStr = "--";
        int size = 5;
        for (int i = 0; i < size; i++) {
            TradeData tradeData = new TradeData();
            if (flag.equals("卖")) {
                tradeData.setOrder(String.format(Locale.CHINA, "%s%d", flag, size - i));
            } else {
                tradeData.setOrder(String.format(Locale.CHINA, "%s%d", flag, i + 1));
            }

            try {
                if (flag.equals("卖")) {
                    tradeData.setPrice(StringUtils.formatMoney(list.get(4 - i).getFwtjg(), ""));
                    tradeData.setAmount(list.get(4 - i).getCount());
                } else {
                    tradeData.setPrice(StringUtils.formatMoney(list.get(i).getFwtjg(), ""));
                    tradeData.setAmount(list.get(i).getCount());
                }
            } catch (Exception e) {
                tradeData.setPrice(defaultStr);
                tradeData.setAmount(defaultStr);
            }
            tradeDataList.add(tradeData);
        }
    }

    /**
     * Formats the first price of each side with its label prefix and posts both under
     * tag_refresh_buy_sell_one; a side that is empty or fails to format keeps its "--" default.
     */
    private void setSellOneBuyOne(List<GetTradeListResponse.TradeList.EntrustBean> buyLists, List<GetTradeListResponse.TradeList.EntrustBean> sellLists) {

        String buyOne = "买一 --";
        String SellOne = "卖一 --";
        try {
            buyOne = StringUtils.formatMoney(buyLists.get(0).getFwtjg(), "买一 ");
        } catch (Exception e) {

        }
        try {
            SellOne = StringUtils.formatMoney(sellLists.get(0).getFwtjg(), "卖一 ");
        } catch (Exception e) {

        }
        RxBus.get().post("tag_refresh_buy_sell_one", new RxBusEvent.RefreshBuySellOne(buyOne, SellOne));
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // The first tick comes after three seconds, and ticks are observed on the Android main
        // thread, so each new request starts there.
        subscription = Observable.interval(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        getTradeList();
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
        if (subscription != null) {
            subscription.unsubscribe();
            // Clearing the field lets the next lazy start create a fresh timer and makes a second
            // stop do nothing.
            subscription = null;
        }
    }

    public void setBarDataList(List<TradeData> tradList) {
        if (tradList != null) {
            mTradeList.clear();
            mTradeList.addAll(tradList);
            // Maxima must be recomputed before notifying, because convert reads them while binding
            // each row.
            getMaxValue();
            mAdapter.notifyDataSetChanged();
        }
    }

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
     * Restarts both maxima from zero and stores each row's price times amount as bullProduct.
     * Example: rows at 12.5 with amount 4 and at 10 with amount 6 give products 50 and 60, so
     * maxTotal is 60 and maxAmount is 6.
     */
    private void getMaxValue() {
        maxTotal = 0;
        maxAmount = 0;
        for (TradeData tradeData : mTradeList) {
            //计算每条数据的积
            float temp = StringUtils.toFloat(tradeData.getPrice()) * StringUtils.toFloat(tradeData.getAmount());
            tradeData.setBullProduct(temp);
            //获取最大积
            if (temp > maxTotal) {
                maxTotal = temp;
            }
            //获取最大件数
            float temp2 = StringUtils.toFloat(tradeData.getAmount());
            if (temp2 > maxAmount) {
                maxAmount = temp2;
            }
        }
    }
}
