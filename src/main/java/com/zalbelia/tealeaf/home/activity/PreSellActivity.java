/*
 * Shows a pre-sale screen with two lists: a horizontal carousel of SaleShowResponse cards with
 * page dots, filled through updateOffsetListView, and a vertical paged list of SaleResponse rows,
 * filled through updateListView. Pull-to-refresh and every onResume reset to page 0 and request
 * both lists, while scrolling to the end requests only the next page of the vertical list. FLAG
 * records which kind of request is in flight, so updateData knows whether to replace or append.
 */
package com.zalbelia.tealeaf.home.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.contract.IListBaseView;
import com.zalbelia.tealeaf.home.adapter.PanicBuyingAdapter;
import com.zalbelia.tealeaf.home.adapter.PreSaleAdapter;
import com.zalbelia.tealeaf.network.response.SaleResponse;
import com.zalbelia.tealeaf.network.response.SaleShowResponse;
import com.zalbelia.tealeaf.presenter.SaleBoughtPresenter;
import com.zalbelia.tealeaf.presenter.SalePresenter;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.BitmapTool;
import com.zero.zeroframe.utils.ValidateUtils;
import com.zero.zeroframe.widget.gallery.CardScaleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreSellActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        IListBaseView<SaleResponse>,
        SaleBoughtPresenter.ISaleBoughtView {

    PanicBuyingAdapter mAdapter;
    PreSaleAdapter preAdapter;
    List<SaleResponse.SaleList> mData;
    List<SaleShowResponse.SaleShowList> saleLists;
    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.rv_purchase)
    RecyclerView mRvPurchase;
    @Bind(R.id.rv_base)
    RecyclerView mRvBuy;
    @Bind(R.id.ll_dot)
    LinearLayout mLlDot;
    @Bind(R.id.srl_pre_sell)
    SwipeRefreshLayout mSrlPreSell;
    SaleBoughtPresenter saleBoughtPresenter;
    SalePresenter salePresenter;
    CardScaleHelper mCardScaleHelper;
    /**
     * Because it is static, every instance of this activity shares one page index. Pages are
     * zero-based, and 0 is the page requested on refresh.
     */
    private static int PAGES = 0;
    private static int ROWS = 10;
    /**
     * Total item count reported by the last sale-list response. Load more stops once the adapter
     * holds at least this many rows.
     */
    private int totalCounter = 0;
    /**
     * Holds either REFRESH or LOAD_MORE. It is set before each request and read when the response
     * arrives, and it also decides whether getList asks for the carousel list too.
     */
    private int FLAG = 0;
    protected static final int REFRESH = 0;
    protected static final int LOAD_MORE = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads both lists from page 0 each time the activity comes back to the foreground, not
        // only on first display.
        onRefresh();
    }

    @Override
    protected void initView() {
        mRvPurchase.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvPurchase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        saleLists = new ArrayList<>();
        saleBoughtPresenter = new SaleBoughtPresenter(this);
        salePresenter = new SalePresenter(this);
        preAdapter = new PreSaleAdapter(saleLists, mContext);
        mRvPurchase.setAdapter(preAdapter);
        mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.setCurrentItemPos(0);
        mCardScaleHelper.attachToRecyclerView(mRvPurchase);
        mCardScaleHelper.setOnPageChangeListener(new CardScaleHelper.OnPageChangeListener() {
            @Override
            public void onPageChange(int pos) {
                // Enables only the dot whose index matches the new page. For example, pos 2 of 4
                // enables the third dot and disables the other three.
                for (int i = 0; i < mLlDot.getChildCount(); i++) {
                    mLlDot.getChildAt(i).setEnabled(i == pos);
                }
            }
        });
        // saleLists is still empty here, so this only clears the dot row; updateOffsetListView
        // rebuilds it when carousel data arrives.
        initDots(saleLists.size());
        mRvBuy.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBuy.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        mData = new ArrayList<>();
        mAdapter = new PanicBuyingAdapter(mData);
        mRvBuy.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        mSrlPreSell.setOnRefreshListener(this);
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "预售申购", mToolBar);
    }

    private void initDots(int size) {
        mLlDot.removeAllViews();
        for (int i = 0; i < size; i++) {
            View view = new View(this);
            // Each dot is 10dp square, with an 8dp gap before every dot except the first. Only the
            // first dot starts enabled, matching the carousel's initial position 0.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(BitmapTool.dp2px(this, 10), BitmapTool.dp2px(this, 10));
            if (i != 0) params.leftMargin = BitmapTool.dp2px(this, 8);
            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.selector_dot);
            mLlDot.addView(view);
        }
        for (int i = 0; i < mLlDot.getChildCount(); i++) {
            mLlDot.getChildAt(i).setEnabled(i == 0);
        }
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_pre_sell;
    }

    @Override
    public void onLoadMoreRequested() {
        FLAG = LOAD_MORE;
        mRvBuy.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the current layout pass. With totalCounter 25 and 10 rows loaded, the
                // else branch asks for page PAGES + 1. Once 25 of 25 rows are loaded, further
                // loading is turned off and the end-of-list footer is added.
                if (mAdapter.getData().size() >= totalCounter) {
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                    View view = getLayoutInflater().inflate(R.layout.view_not_loading, (ViewGroup) mRvBuy.getParent(), false);
                    mAdapter.addFooterView(view);
                } else {
                    // PAGES is not advanced here. updateData increments it only when the page
                    // actually arrives, so a failed load asks for the same page again next time.
                    getList(PAGES + 1, ROWS);
                }
            }
        });
    }

    private void getList(int pages, int rows) {
        salePresenter.getSaleList(pages, rows);
        // The carousel list is fetched only on refresh; load more pages through the vertical list
        // alone.
        if (FLAG == REFRESH) {
            saleBoughtPresenter.getSaleBoughtList(pages, rows);
        }
    }

    public void updateData(List<SaleResponse.SaleList> data, int total) {
        // mData and totalCounter are overwritten by each response, so mData holds only the latest
        // page.
        mData = data;
        totalCounter = total;
        switch (FLAG) {
            case REFRESH:
                if (ValidateUtils.isEmptyList(mData)) {
                    mAdapter.setNewData(Collections.emptyList());
                } else {
                    mAdapter.setNewData(mData);
                    mAdapter.openLoadMore(mData.size(), true);
                }
                if (mSrlPreSell != null) {
                    mSrlPreSell.setRefreshing(false);
                }
                break;
            case LOAD_MORE:
                // The page counter advances only after a load-more page has arrived, so PAGES
                // names the last page received.
                PAGES++;
                mAdapter.notifyDataChangedAfterLoadMore(mData, true);
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh() {
        // The spinner is shown here because onResume also calls this method, not only the swipe
        // gesture. FLAG must be REFRESH before getList so that the carousel is requested as well.
        mSrlPreSell.setRefreshing(true);
        FLAG = REFRESH;
        PAGES = 0;
        getList(PAGES, ROWS);
    }

    @Override
    public void updateListView(SaleResponse saleResponse) {
        updateData(saleResponse.getData(), saleResponse.getTotal());
    }

    @Override
    public void loadFail(String failMsg) {
        // mSrlPreSell becomes null once the view binder's unbind runs, so this callback checks it
        // before stopping the spinner.
        if (mSrlPreSell != null) {
            mSrlPreSell.setRefreshing(false);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void updateOffsetListView(List<SaleShowResponse.SaleShowList> lists, long offsetMills, int total) {
        // The offset is applied before the new list. The dot row is then rebuilt with one dot per
        // card, and only the first dot is enabled.
        preAdapter.setOffsetMills(offsetMills);
        preAdapter.setData(lists);
        initDots(lists.size());
    }

    @Override
    public void updateFail() {
        if (mSrlPreSell != null) {
            mSrlPreSell.setRefreshing(false);
        }
    }
}
