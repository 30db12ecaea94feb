/*
 * Shows the user's trade records as a sorted, paged list, with a toolbar action that opens the
 * history screen. It overrides BaseRecyclerFragment hooks. initToolbar uses the toolbar bound by
 * TradingRecordFragment$$ViewBinder, and initRecyclerView configures mRvBase, adds a row click
 * that opens the detail screen and starts loading through onRefresh. getList forwards to
 * getMakeABargainList, which requests a page from HttpUtils and passes the data and server total
 * to updateData, or calls refreshComplete on failure. The sort hook orders records by their
 * natural ordering.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.MakeABargainResponse;
import com.zalbelia.tealeaf.personal.activity.TradingDetailsActivity;
import com.zalbelia.tealeaf.personal.activity.TradingRecordHistoryActivity;
import com.zalbelia.tealeaf.personal.adapter.TradingAdapter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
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

public class TradingRecordFragment extends BaseRecyclerFragment<MakeABargainResponse.MakeABargainInfo, TradingAdapter> {
    /**
     * Set by the view binder, and null before binding and after unbind.
     */
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    public TradingRecordFragment() {

    }

    public static TradingRecordFragment newInstance() {
        TradingRecordFragment fragment = new TradingRecordFragment();
        return fragment;
    }

    /**
     * 设置toolbar
     */
    @Override
    protected void initToolbar() {
        // The menu click opens TradingRecordHistoryActivity, and returning false reports the click
        // as not consumed.
        ToolbarUtils.setThreeHistoryToolBar(getActivity(), "成交记录", mToolbar, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                IntentUtils.toActivity(getActivity(), TradingRecordHistoryActivity.class);
                return false;
            }
        });
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_trading_record;
    }

    /**
     * 初始化 RecyclerView
     */
    @Override
    protected void initRecyclerView() {
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        // This line uses mAdapter, so initAdapter's result must already be stored there when
        // initRecyclerView runs.
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row at position is cast to Serializable and sent under "make_abargain_info".
                // This requires mContext to be an Activity and MakeABargainInfo to be
                // Serializable, otherwise a ClassCastException is thrown.
                IntentUtils.toActivity((Activity) mContext, TradingDetailsActivity.class, "make_abargain_info", (Serializable) mAdapter.getData().get(position));
            }
        });

        // The first load starts only after the row click listener is in place.
        onRefresh();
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
        // A plain forward, so getMakeABargainList can also be called from outside with an explicit
        // page and size.
        getMakeABargainList(page, pageSize);
    }

    public void getMakeABargainList(int nowPage, int pageSize) {
        HttpUtils
                .getInstance()
                .getMakeABargainList(DaoHelper.getInstance().getUserId(), nowPage, pageSize)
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
        // Sorts the list in place using MakeABargainInfo's compareTo, so the order is defined by
        // that class.
        Collections.sort(data);
    }
}
