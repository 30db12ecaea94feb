/*
 * Shows a market's order book for one product, either the buy side or the sell side. A
 * three-second timer started by the lazy lifecycle calls onRefresh, and each refresh fetches the
 * full trade list. The trade list is split into buy and sell orders, and buy orders are sorted by
 * price. Entries beyond the first five on the chosen side are handed to updateData1 for the list.
 * The mFlag, mCurrentCounter and totalCounter fields carry state between onRefresh,
 * onLoadMoreRequested and updateData1, and decide whether load-more fetches again or shows the
 * end-of-list footer.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.mall.bean.TradeData;
import com.zalbelia.tealeaf.market.adapter.BuyInOutAdapter;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.GetTradeListResponse;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.mvp.IBaseView;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BuyInOutInfoFragment extends BaseRecyclerFragment implements BaseQuickAdapter.RequestLoadMoreListener, IBaseView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * mCurrentCounter counts entries the list claims to show, and totalCounter counts entries
     * available. Load-more fetches again only while the first is below the second.
     */
    private int mCurrentCounter = 0;
    private int totalCounter = 0;
    protected final static int REFRESH = 0;
    protected final static int LOAD_MORE = 1;
    @Bind(R.id.tv_dim)
    TextView mTvDim;
    @Bind(R.id.srl_pre_sell)
    SwipeRefreshLayout mSell;
    @Bind(R.id.rv_base)
    RecyclerView mRvBuy;
    private int type;
    private String productId;
    Subscription subscription;
    BuyInOutAdapter adapter;
    /**
     * Static, so the page counter is shared by every instance of this fragment. It is reset by
     * onRefresh and incremented by onLoadMoreRequested.
     */
    private static int PAGES = 0;
    private static int ROWS = 10;
    List<GetTradeListResponse.TradeList.EntrustBean> buyLists;
    List<GetTradeListResponse.TradeList.EntrustBean> sellLists;
    List<GetTradeListResponse.TradeList.EntrustBean> mdata;


    /**
     * Type 1 selects the buy side and type 2 the sell side. The two values are stored directly on
     * the new instance.
     */
    public static BuyInOutInfoFragment getInstance(int type, String productId) {
        BuyInOutInfoFragment pFragment = new BuyInOutInfoFragment();
        pFragment.type = type;
        pFragment.productId = productId;
        return pFragment;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_buy_in_out_info;
    }

    @Override
    protected void initRecyclerView() {
        // Any type other than 1 or 2 leaves the label text unchanged.
        if (type == 1)
            mTvDim.setText(mContext.getResources().getString(R.string.buy_in_v));
        else if (type == 2)
            mTvDim.setText(mContext.getResources().getString(R.string.buy_out));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(new ColorDrawable(getResources().getColor(R.color.gray)), LinearDividerItemDecoration.VERTICAL));
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected BuyInOutAdapter initAdapter() {
        adapter = new BuyInOutAdapter(new ArrayList<>());
        return adapter;
    }

    @Override
    public void onLoadMoreRequested() {
        // The flag is set before the fetch so that updateData1 takes the LOAD_MORE branch when the
        // response arrives.
        mFlag = LOAD_MORE;
        PAGES++;
        mRvBuy.post(new Runnable() {
            @Override
            public void run() {
                // For example, after a refresh mCurrentCounter is 10. With eight buy orders
                // totalCounter is 3, so 10 >= 3 ends loading and adds the footer. With twenty
                // orders totalCounter is 15, so the list is fetched again.
                if (mCurrentCounter >= totalCounter) {
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    View view = getActivity().getLayoutInflater().inflate(R.layout.view_not_loading, (ViewGroup) mRvBuy.getParent(), false);
                    mAdapter.addFooterView(view);
                } else {
                    getList(PAGES, ROWS);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to REFRESH and page 0 makes the next response replace the list rather than
        // extend it.
        mFlag = REFRESH;
        PAGES = 0;
        getList(PAGES, ROWS);
    }

    private void getTradeList() {
        // Fetches every order for productId in one request. The map step splits and sorts the
        // orders, pushes entries beyond the first five to updateData1, and builds up to five rows
        // pairing buy and sell prices.
        HttpUtils.getInstance().getTradeList(productId).map(new Func1<GetTradeListResponse, List<TradeData>>() {
            @Override
            public List<TradeData> call(GetTradeListResponse getTradeListResponse) {
                refreshComplete();
                GetTradeListResponse.TradeList data = getTradeListResponse.getData();
                List<TradeData> r = null;
                int size;
                if (data != null) {
                    List<GetTradeListResponse.TradeList.EntrustBean> d = data.getEntrust();
                    // The size is assigned inside the condition, so an empty or missing entrust
                    // list skips all work and r stays null.
                    if (d != null && (size = d.size()) != 0) {
                        r = new ArrayList<>();
                        buyLists = new ArrayList<>();
                        sellLists = new ArrayList<>();
                        int i;
                        for (i = 0; i < size; i++) {
                            // Each order goes to exactly one list, chosen by its buy flag.
                            if (d.get(i).isIsBuy())
                                buyLists.add(d.get(i));
                            else
                                sellLists.add(d.get(i));
                        }
                        // Buy orders sorted by price, highest first
                        Collections.sort(buyLists, new Comparator<GetTradeListResponse.TradeList.EntrustBean>() {
                            @Override
                            public int compare(GetTradeListResponse.TradeList.EntrustBean lhs, GetTradeListResponse.TradeList.EntrustBean rhs) {
                                BigDecimal l = new BigDecimal(lhs.getFwtjg());
                                BigDecimal r = new BigDecimal(rhs.getFwtjg());
                                int v = l.compareTo(r);
                                // Reversing compareTo puts higher prices first. For example,
                                // prices "12.5" and "9" give v = 1, which returns -1, so 12.5
                                // comes before 9. The prices are parsed as BigDecimal, so a
                                // non-numeric price throws.
                                return v > 0 ? -1 : (v < 0 ? 1 : 0);
                            }
                        });
                        // The row count is the longer side capped at five. For example, 3 buys and
                        // 7 sells give min(7, 5) = 5 rows.
                        int max = Math.min(Math.max(buyLists.size(), sellLists.size()), 5);
                        for (i = 0; i < max; i++) {
                            if (i == 0) {
                                // This is done only on the first pass. Type 1 sets the adapter
                                // type only when there are buy orders, while type 2 sets it even
                                // when there are no sell orders.
                                if (type == 1) {
                                    if (buyLists.size() != 0) {
                                        adapter.setType(type);
                                        // The number of entries becomes totalCounter, which
                                        // load-more compares against mCurrentCounter.
                                        updateData1((subtractList(buyLists)),subtractList(buyLists).size());
                                    }
                                    mTvDim.setText(mContext.getResources().getString(R.string.buy_in_v));
                                } else if (type == 2) {
                                    adapter.setType(type);
                                    mTvDim.setText(mContext.getResources().getString(R.string.buy_out));
                                    if (sellLists.size() != 0) {
                                        updateData1((subtractList(sellLists)),subtractList(sellLists).size());
                                    }
                                }
                            }
                            // A row gets buy fields only if a buy order exists at index i, and
                            // sell fields likewise. For example, with 3 buys and 5 sells, rows 3
                            // and 4 have sell data only.
                            TradeData entity = new TradeData();
                            if (i < buyLists.size()) {
                                entity.setBuyPrice(StringUtils.formatMoney((buyLists.get(i).getFwtjg()), ""));
                                entity.setBuyTransactionVolum(buyLists.get(i).getCount());
                            }
                            if (i < sellLists.size()) {
                                entity.setSellPrice(StringUtils.formatMoney((sellLists.get(i).getFwtjg()), ""));
                                entity.setSellTransactionVolum(sellLists.get(i).getCount());
                            }
                            r.add(entity);
                        }
                    }
                }
                // The result is null when the response or its entrust list is empty.
                return r;
            }
        }).subscribe(new Action1<List<TradeData>>() {
            @Override
            public void call(List<TradeData> tradeDatas) {
                // The mapped rows are not used here; this only stops the refresh indicator.
                refreshComplete();
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException e) {
                refreshComplete();
            }

            @Override
            protected void onResultError(ApiException e) {
                refreshComplete();
            }
        });
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public List<GetTradeListResponse.TradeList.EntrustBean> subtractList(List<GetTradeListResponse.TradeList.EntrustBean> data) {

        // Orders past the first five are returned as a view of the same list. For example, size 8
        // yields indices 5 to 7, three entries, and a list of five or fewer comes back unchanged.
        if (data != null && data.size() > 5)
            return  data.subList(5, data.size());
        return data;
    }

    @Override
    protected void getList(int pages, int rows) {
        // Both arguments are ignored, so every page request downloads the whole trade list again.
        getTradeList();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // A refresh is triggered every three seconds on the main thread while the fragment is
        // started.
        subscription = Observable.interval(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        onRefresh();
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException e) {
                        refreshComplete();
                    }

                    @Override
                    protected void onResultError(ApiException e) {
                        refreshComplete();
                    }
                });
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        // Nulling the field after unsubscribing lets the next start create a fresh timer, and a
        // second stop does nothing.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    /**
     * The flag decides which branch of updateData1 handles the next response. It is REFRESH unless
     * a load-more is in flight.
     */
    private int mFlag = REFRESH;
    /**
     * In REFRESH mode this replaces the adapter data and sets mCurrentCounter to ROWS. In
     * LOAD_MORE mode it replaces the shown entries with the full list, re-sorts everything and
     * records the new size.
     */
    public void updateData1(List<GetTradeListResponse.TradeList.EntrustBean> data, int c) {
        this.mdata = data;
        this.totalCounter = c;
        switch (mFlag) {
            case REFRESH:
                sort(mdata);
                adapter.setNewData(mdata);
                // Load-more is opened with a page size of ROWS, and mCurrentCounter is then set to
                // ROWS whatever the real size. For example, with three entries the counter becomes
                // 10, so the next load-more stops immediately.
                adapter.openLoadMore(ROWS, true);
                addFooterView();
                mCurrentCounter = ROWS;
                if (mSell != null)
                    mSell.setRefreshing(false);
                break;
            case LOAD_MORE:
                // The adapter's list is emptied before the new data is appended, so the list ends
                // up holding just this response. Its size is then recorded.
                adapter.getData().clear();
                adapter.notifyDataChangedAfterLoadMore(mdata, true);
                int size = adapter.getData().size();
                sort(adapter.getData());
                mCurrentCounter = size;
                break;
        }
    }
}
