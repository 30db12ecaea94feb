/*
 * Shows the user's trade history as a sorted, paged list that can be narrowed by text typed into a
 * search layout. The search layout's right button copies its text into expand1 and reloads through
 * onRefresh. getList forwards to getMakeABargainList, which sends expand1 with each page request
 * to HttpUtils.getMakeABargainHistoryList. Results go to updateData with the server total, and
 * failures go only to refreshComplete. The sort hook orders records by their natural ordering, and
 * tapping a row opens the same detail screen as TradingRecordFragment.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.MakeABargainResponse;
import com.zalbelia.tealeaf.personal.activity.TradingDetailsActivity;
import com.zalbelia.tealeaf.personal.adapter.TradingAdapter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.CombinedSearchLayout;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.IntentUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class TradingRecordHistoryFragment extends BaseRecyclerFragment<MakeABargainResponse.MakeABargainInfo, TradingAdapter> {
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.csl)
    CombinedSearchLayout mCsl;
    /**
     * Search text sent with every page request. It is empty until the search button is first
     * pressed, and it is kept for later pages and refreshes until the button is pressed again.
     */
    private String expand1 = "";


    public TradingRecordHistoryFragment() {

    }

    public static TradingRecordHistoryFragment newInstance() {
        TradingRecordHistoryFragment fragment = new TradingRecordHistoryFragment();
        return fragment;
    }

    /**
     * 设置toolbar
     */
    @Override
    protected void initToolbar() {
        ToolbarUtils.setTwoToolBar(getActivity(), "成交历史", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_trading_history;
    }

    /**
     * 初始化 RecyclerView
     */
    @Override
    protected void initRecyclerView() {
        // Sets the two labels offered by the search layout's popup. Only the typed text is read
        // into the request.
        mCsl.setPopItems(new String[]{"商品编号", "委托单号"});
        mCsl.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before onRefresh, so the reload already requests with the new text,
                // including an empty one that sends "".
                expand1 = mCsl.getEditContent();
                onRefresh();
            }
        });
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        // The first load starts before the row click listener is attached, and both happen in this
        // same call.
        onRefresh();

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Casts the row at position to Serializable for the detail screen, so mContext
                // must be an Activity and MakeABargainInfo must be Serializable.
                IntentUtils.toActivity((Activity) mContext, TradingDetailsActivity.class, "make_abargain_info", (Serializable) mAdapter.getData().get(position));
            }
        });
    }

    /**
     * 添加自定义的头部
     */
    @Override
    protected void addHeaderView() {
    }

    @Override
    protected TradingAdapter initAdapter() {
        return new TradingAdapter(new ArrayList<MakeABargainResponse.MakeABargainInfo>());
    }

    /**
     * 异步数据
     *
     * @param page     当前页数
     * @param pageSize 每页显示多少数据
     */
    @Override
    protected void getList(int page, int pageSize) {
        getMakeABargainList(page, pageSize);
    }

    /**
     * expand1 is read at call time, so every page, including later ones, uses the most recently
     * stored search text.
     */
    public void getMakeABargainList(int nowPage, int pageSize) {
        HttpUtils
                .getInstance()
                .getMakeABargainHistoryList(DaoHelper.getInstance().getUserId(), nowPage, pageSize,expand1)
                .subscribe(new Action1<MakeABargainResponse>() {
                    @Override
                    public void call(MakeABargainResponse makeABargainResponse) {
                        // The server total is passed alongside this page's records.
                        updateData(makeABargainResponse.getData(), makeABargainResponse.getTotal());
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        // Either failure only ends the refresh, and updateData is not called.
                        refreshComplete();
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        refreshComplete();
                    }
                });
    }

    /**
     * 排序
     */
    @Override
    protected void sort(List<MakeABargainResponse.MakeABargainInfo> data) {
        // Sorts in place by MakeABargainInfo's compareTo.
        Collections.sort(data);
    }
}
