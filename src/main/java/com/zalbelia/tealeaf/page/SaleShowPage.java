/*
 * Shows a paged list of sale entries whose rows count down. getList requests the current page,
 * drops entries with 500 ms or less remaining, sorts the rest and passes them to updateView with
 * the server time offset. updateView appends to mList and builds the SaleBoughtAdapter only for
 * the first batch. isRefreshOrLoad is set by onRefresh and onLoadMore and cleared by
 * stopLoadRefresh; while it is set, scroll events leave the adapter's scroll state alone. A
 * REFRESH_ACTION broadcast triggers onRefresh, and the receiver stays registered until
 * unRegisterReceiver is called.
 */
package com.zalbelia.tealeaf.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AbsListView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.activity.adapter.SaleBoughtAdapter;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.bean.SaleShowList;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.network.request.SaleInfoRequest;
import com.zalbelia.tealeaf.network.response.SaleShowResponse;
import com.zalbelia.tealeaf.view.xlistview.XListView;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SaleShowPage extends CommonListPage<SaleShowList> {

    /**
     * Registered with mContext in the constructor; unRegisterReceiver must pass this same
     * instance.
     */
    private RefreshBroadCastRevceiver mRevceiver;
    public static final String REFRESH_ACTION = "com.zalbelia.tealeaf.activity.SaleShowPage.refreshAction";
    /**
     * True from onRefresh or onLoadMore until the next stopLoadRefresh.
     */
    private boolean isRefreshOrLoad = false;

    public SaleShowPage(Context context) {
        super(context);
        if (mRevceiver == null) {
            mRevceiver = new RefreshBroadCastRevceiver();
            mContext.registerReceiver(mRevceiver, new IntentFilter(REFRESH_ACTION));
        }
    }

    @Override
    public void instaniteAdapter() {
    }

    @Override
    public void initData() {
        // Cleared before fetching so the new batch from updateView replaces the old rows instead
        // of being appended to them.
        mList.clear();
        getList();
    }

    /**
     * 解决倒计时bug
     */
    private void dealCountDownBug() {
        mXListView.setOnScrollListener(new XListView.OnXScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scrolling counts as finished only when the list comes to rest and no refresh or
                // load is running; during those, onRefresh and onLoadMore have already reset the
                // state.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isRefreshOrLoad) {
                    ((SaleBoughtAdapter) mAdapter).setScrollState(false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onXScrolling(View view) {
                // Marks the adapter as scrolling while the list moves, unless a refresh or load is
                // in progress.
                if (!isRefreshOrLoad) {
                    ((SaleBoughtAdapter) mAdapter).setScrollState(true);
                }
            }
        });
    }

    @Override
    public void getList() {
        SaleInfoRequest req = new SaleInfoRequest();
        // start and refreshCnt come from the parent list page and select the page number and page
        // size.
        req.setPage(start);
        req.setRows(refreshCnt);
        HttpManager.getInstance().sendCountDownDialog("http://203.0.113.1:8080/tea_interface/app/goingToStart", req, (BaseActivity) mContext, new HttpManager.OnCountDownDataListener() {
            @Override
            public void onGetData(String result, long offsetMills) {
                SaleShowResponse sale = new Gson().fromJson(result, SaleShowResponse.class);
                List<SaleShowList> lists = sale.getData();
                // A null data list leaves the view untouched, so stopLoadRefresh is not reached
                // and isRefreshOrLoad stays set.
                if (lists != null) {
                    Iterator<SaleShowList> iterator = lists.iterator();
                    while (iterator.hasNext()) {//去除倒计时不超过500毫秒的数据
                        // Example: an entry with 500 remaining is removed, and one with 501 is
                        // kept.
                        if (iterator.next().getRemaining() <= 500) {
                            iterator.remove();
                        }
                    }
                    // Order follows SaleShowList's own compareTo.
                    Collections.sort(lists);
                    updateView(lists, offsetMills);
                }
            }
        });
    }

    protected void updateView(List<SaleShowList> list, long offsetMills) {
        // Runs first so isRefreshOrLoad is false before the adapter is created or notified.
        stopLoadRefresh();
        mList.addAll(list);
        // The adapter wraps mList itself, so later batches only need notifyDataSetChanged with the
        // new offset; the empty view and scroll listener are installed once, here.
        if (mAdapter == null) {
            mAdapter = new SaleBoughtAdapter(mContext, mList, offsetMills);
            setAdapter(mAdapter);
            mHelper.setEmptyView();
            dealCountDownBug();
        } else {
            ((SaleBoughtAdapter) mAdapter).notifyDataSetChanged(offsetMills);
        }
    }

    @Override
    public void onRefresh() {
        // Set before super.onRefresh so scroll events during the reload do not toggle the adapter,
        // which is also told it is not scrolling.
        isRefreshOrLoad = true;
        super.onRefresh();
        if (mAdapter != null) {
            ((SaleBoughtAdapter) mAdapter).setScrollState(false);
        }
    }

    @Override
    public void onLoadMore() {
        isRefreshOrLoad = true;
        super.onLoadMore();
        if (mAdapter != null) {
            ((SaleBoughtAdapter) mAdapter).setScrollState(false);
        }
    }

    @Override
    public void stopLoadRefresh() {
        isRefreshOrLoad = false;
        super.stopLoadRefresh();
    }

    public void unRegisterReceiver() {
        mContext.unregisterReceiver(mRevceiver);
    }

    /**
     * 接收刷新action的广播
     */
    private class RefreshBroadCastRevceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered only for REFRESH_ACTION, so this check matches every
            // intent delivered through that filter.
            if (intent.getAction().equals(SaleShowPage.REFRESH_ACTION)) {
                onRefresh();
            }
        }
    }
}
