/*
 * Fills the 委托交易 tab's TradeListView with a fixed list of buy and sell prices and volumes.
 * getInstance hands out one shared fragment. The base class inflates the layout named by
 * setViewResource and then calls initViewRoot, which finds the view and passes it the rows from
 * getData.
 */
package com.zalbelia.tealeaf.activity.fragment;

import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseFragment;
import com.zalbelia.tealeaf.bean.TradeData;
import com.zalbelia.tealeaf.view.TradeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 委托交易Fragment
 *
 */
public class TeaDetailsTradeFragment extends BaseFragment {
    private static TeaDetailsTradeFragment instance;
    private TradeListView mTradeView;

    /**
     * Creates the shared fragment on the first call and returns that same object afterwards;
     * synchronized so two threads can't both see null and build two.
     */
    public static synchronized TeaDetailsTradeFragment getInstance() {
        if (instance == null) {
            instance = new TeaDetailsTradeFragment();
        }
        return instance;
    }

    @Override
    protected void initViewRoot(View root) {
        super.initViewRoot(root);
        mTradeView = (TradeListView) root.findViewById(R.id.tradeView);
        mTradeView.setBarDataList(getData());
    }

    /**
     * Builds eight rows from three TradeData objects in the order 1,2,3,1,2,3,1,3. Repeated rows
     * are the same object, so changing one changes every row that shares it.
     */
    private List<TradeData> getData() {
        List<TradeData> datas = new ArrayList<TradeData>();
        TradeData data1 = new TradeData();
        data1.setBuyPrice("22.2");
        data1.setBuyTransactionVolum("461.52");
        data1.setSellPrice("23.1");
        data1.setSellTransactionVolum("350.22");

        TradeData data2 = new TradeData();
        data2.setBuyPrice("24.2");
        data2.setBuyTransactionVolum("361.22");
        data2.setSellPrice("25.1");
        data2.setSellTransactionVolum("550.22");

        TradeData data3 = new TradeData();
        data3.setBuyPrice("21.2");
        data3.setBuyTransactionVolum("411.52");
        data3.setSellPrice("22.1");
        data3.setSellTransactionVolum("380.22");

        datas.add(data1);
        datas.add(data2);
        datas.add(data3);
        datas.add(data1);
        datas.add(data2);
        datas.add(data3);
        datas.add(data1);
        datas.add(data3);
        return datas;
    }

    @Override
    public int setViewResource() {
        return R.layout.fragment_tea_trade_details;
    }
}
