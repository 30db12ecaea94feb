/*
 * Shows a product's buy and sell sides: the best buy and sell prices go into two TextViews owned
 * by the caller, and price and volume rows go into a TradeListView. initData chains two cached
 * requests, the sell side first and then the buy side from inside the sell callback. Because of
 * that order, sellLists is already filled when the buy callback merges the two lists. Row i pairs
 * the i-th buy entry with the i-th sell entry. initView must run before initData because it
 * creates the views and lists that initData uses.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.bean.TradeData;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.network.request.EntrustQuantityAndUnitPriceRequest;
import com.zalbelia.tealeaf.network.response.EntrustQuantityAndUnitPriceResponse;
import com.zalbelia.tealeaf.utils.ConfigCacheUtil;
import com.zalbelia.tealeaf.view.TradeListView;

import java.util.ArrayList;
import java.util.List;

public class TradeListPage extends CommonPage {
    private TradeListView tradeView;
    private List<TradeData> tradeDatas;

    private String productId;
    /**
     * Both lists start empty in initView and are replaced by each response.
     */
    private List<EntrustQuantityAndUnitPriceResponse.EntrustQuantityAndUnitPriceInfo> sellLists;
    private List<EntrustQuantityAndUnitPriceResponse.EntrustQuantityAndUnitPriceInfo> buyLists;
    private TextView tvTeaBuyOne;
    private TextView tvTeaSellOne;

    public TradeListPage(Context context, String productId, TextView tvTeaBuyOne, TextView tvTeaSellOne) {
        super(context);

        this.productId = productId;
        this.tvTeaBuyOne = tvTeaBuyOne;
        this.tvTeaSellOne = tvTeaSellOne;
    }

    @Override
    public void initView() {
        root = LayoutInflater.from(mContext).inflate(
                R.layout.fragment_tea_trade_details, null);
        tradeView = (TradeListView) root.findViewById(R.id.tradeView);
        tradeDatas = new ArrayList<TradeData>();
        sellLists = new ArrayList<>();
        buyLists = new ArrayList<>();
    }

    @Override
    public void initData() {
        // Cleared so a repeated initData rebuilds the rows instead of appending to the previous
        // ones.
        tradeDatas.clear();
        setEmptyView();
        getVolumeList();
    }

    private void getVolumeList() {
        getEntrustSellQuantityAndUnitPriceList();
    }

    /**
     * 获取卖出成交量
     */
    private void getEntrustSellQuantityAndUnitPriceList() {
        EntrustQuantityAndUnitPriceRequest req = new EntrustQuantityAndUnitPriceRequest();
        req.setProductId(productId);
        HttpManager.getInstance().sendObjectDialogLoadDataWithCache("http://203.0.113.1:8080/tea_interface/app/entrustSellQuantityAndUnitPrice", req, mContext, new HttpManager.OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                EntrustQuantityAndUnitPriceResponse res = new Gson().fromJson(result, EntrustQuantityAndUnitPriceResponse.class);
                // Stored before the buy request starts because the buy callback reads it to build
                // the rows.
                sellLists = res.getData();
                getEntrustBuyQuantityAndUnitPriceList();
            }
        }, ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_SUPER_SHORT);

    }

    /**
     * 获取买入成交量
     */
    private void getEntrustBuyQuantityAndUnitPriceList() {
        EntrustQuantityAndUnitPriceRequest req = new EntrustQuantityAndUnitPriceRequest();
        req.setProductId(productId);
        HttpManager.getInstance().sendObjectDialogLoadDataWithCache("http://203.0.113.1:8080/tea_interface/app/entrustBuyQuantityAndUnitPrice", req, mContext, new HttpManager.OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                EntrustQuantityAndUnitPriceResponse res = new Gson().fromJson(result, EntrustQuantityAndUnitPriceResponse.class);
                buyLists = res.getData();

                // Example: 3 buy entries and 5 sell entries give 5 rows; rows 3 and 4 hold only
                // sell price and volume.
                int size = Math.max(buyLists.size(), sellLists.size());
                for (int i = 0; i < size; i++) {
                    if (i == 0) {//买一卖一赋值
                        // Index 0 fills the buy-one and sell-one labels; if a side is empty, its
                        // label keeps its previous text.
                        if (i < buyLists.size()) {
                            tvTeaBuyOne.setText(String.format("买一  ¥%s", buyLists.get(i).getFwtjg()));
                        }
                        if (i < sellLists.size()) {
                            tvTeaSellOne.setText(String.format("卖一  ¥%s", sellLists.get(i).getFwtjg()));
                        }
                    }

                    TradeData tradeData = new TradeData();
                    if (i < buyLists.size()) {//该list不一定有这么多组数据
                        tradeData.setBuyPrice(buyLists.get(i).getFwtjg());
                        tradeData.setBuyTransactionVolum(buyLists.get(i).getCount());
                    }
                    if (i < sellLists.size()) {//该list不一定有这么多组数据
                        tradeData.setSellPrice(sellLists.get(i).getFwtjg());
                        tradeData.setSellTransactionVolum(sellLists.get(i).getCount());
                    }
                    // Every index adds a row, even when one side has no entry for it.
                    tradeDatas.add(tradeData);
                }

                // The full row list is handed to the view once, after the loop.
                tradeView.setBarDataList(tradeDatas);
            }
        }, ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_SUPER_SHORT);
    }

    public void setEmptyView() {
        // The shared no-data layout is added to the view's parent only once, so calling initData
        // again does not stack more empty views; the parent must be a ViewGroup.
        if (tradeView.getEmptyView() == null) {
            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_list_nodata, null);
            ((ViewGroup) tradeView.getParent()).addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tradeView.setEmptyView(emptyView);
        }
    }
}
