/*
 * Shows a paged trade list with a toolbar and a horizontally scrolling header, and opens the trade
 * detail screen when a row or its li child is tapped. It overrides the base fragment's hooks to
 * build the adapter, header and list. getList hands paging to a MarketPresenter that holds this
 * fragment as its view, and updateListView and loadFail take the results. A tap stores the row in
 * item before toMarketDetailActivity reads it.
 */
package com.zalbelia.tealeaf.main.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.main.adapter.MarketScrollAdapter;
import com.zalbelia.tealeaf.mall.TeaDetailsActivity;
import com.zalbelia.tealeaf.network.response.TradeResponse;
import com.zalbelia.tealeaf.presenter.MarketPresenter;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.CHScrollView;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.ArrayList;

public class TeaMarketFragment extends BaseRecyclerFragment<TradeResponse.TradeInfo, MarketScrollAdapter> implements
        MarketPresenter.IMarketView {

    /**
     * Every newInstance call overwrites this, so it refers only to the most recently created
     * instance.
     */
    static TeaMarketFragment fragment;

    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    MarketPresenter presenter;

    /**
     * The adapter built in initAdapter, kept here for header scroll setup and for forwarding
     * scroll events.
     */
    MarketScrollAdapter adapter;

    View headView;

    CHScrollView mCsv;

    /**
     * The row last tapped; both click listeners set it just before calling toMarketDetailActivity,
     * which reads its goods and SKU ids.
     */
    TradeResponse.TradeInfo item;

    /**
     * A new fragment for each MainActivity, so a second MainActivity does not take the first one's.
     */
    public static TeaMarketFragment newInstance() {
        fragment = new TeaMarketFragment();
        return fragment;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_hlistview_market;
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        ToolbarUtils.retainMainToolBar(mToolbar);
        onRefresh();
    }

    @Override
    protected void initRecyclerView() {
        initToolBar();
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearLayoutManager.VERTICAL));
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.li:
                        //跳转交易详情
                        item = mAdapter.getItem(position);
                        toMarketDetailActivity(position);
                        break;
                }
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                item = mAdapter.getItem(position);
                toMarketDetailActivity(position);
            }
        });

        // Created last; getList uses this presenter, so no page may be requested before
        // initRecyclerView has run.
        presenter = new MarketPresenter(this);
    }

    /**
     * Forwards horizontal scroll events to the adapter and ignores them until initAdapter has set
     * it.
     */
    public void onScrollChanged(HorizontalScrollView touchView, int l, int t, int oldl, int oldt) {
        if (adapter != null) {
            adapter.onScrollChanged(touchView, l, t, oldl, oldt);
        }
    }

    @Override
    protected void addHeaderView() {
        //给HSV再设置一个单独的头部布局
        headView = getActivity().getLayoutInflater().inflate(R.layout.header_market, (ViewGroup) mRvBase.getParent(), false);
        mCsv = (CHScrollView) headView.findViewById(R.id.item_scroll_title);
        mAdapter.addHeaderView(headView);
        // Needs adapter already set by initAdapter; registers the header's scroll view with the
        // adapter.
        adapter.addHViews(mCsv);
    }

    @Override
    protected MarketScrollAdapter initAdapter() {
        adapter = new MarketScrollAdapter(new ArrayList<TradeResponse.TradeInfo>(), mRvBase);
        adapter.setHeaderScroll(mCsv);
        return adapter;
    }

    private void initToolBar(){
        ToolbarUtils.setMainToolBar(getActivity(), mToolbar, "交易");
    }

    @Override
    public void updateListView(TradeResponse tradeResponse) {
        updateData(tradeResponse.getData(), tradeResponse.getTotal());
    }

    @Override
    public void loadFail(String failMsg) {
        // Ends the refresh state before showing the failure text in a snackbar anchored to the
        // toolbar.
        refreshComplete();
        showSnackBar(mToolbar, failMsg);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    protected void getList(int page, int rows) {
        presenter.getMarketList(page, rows);
    }

    @Override
    public void toMarketDetailActivity(int position) {
        Intent it = new Intent(mContext, TeaDetailsActivity.class);
        it.putExtra("flag_to_buy_sell_activity", "from_tea_list_fragment");
        it.putExtra("type", "03");
        // index is one-based: a tap at position 0 sends index 1; total is the current count from
        // getTotal.
        it.putExtra("index", position + 1);
        it.putExtra("goods_id", item.getGoodsId());
        it.putExtra("total", getTotal());
        // Stores the SKU id under product_id in preferences before the detail activity starts.
        PreferencesUtils.putString("product_id", item.getSkuId());
        getActivity().startActivity(it);
    }

}
