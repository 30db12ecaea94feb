/*
 * Shows the current user's consignment history page by page, with a search box that narrows the
 * list. The search text lives in expand1 and is read each time getHistoryConsignmentList builds
 * its request, so a search just stores the text and refreshes. Tapping a child view of a row opens
 * ConsignmentFinishActivity with that row's record, and the list reloads when that screen returns
 * the matching result code. Rows handed to sort are put in their natural Comparable order.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.HistoryConsignmentRequest;
import com.zalbelia.tealeaf.network.response.HistoryConsignmentResponse;
import com.zalbelia.tealeaf.personal.activity.ConsignmentFinishActivity;
import com.zalbelia.tealeaf.personal.adapter.ConsignmentAdapter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.CombinedSearchLayout;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * 再入市历史记录页面
 */

public class ConsignmentHistoryFragment extends BaseRecyclerFragment<HistoryConsignmentResponse.HistoryConsignmentInfo, ConsignmentAdapter> {
    public static ConsignmentHistoryFragment newInstance() {
        ConsignmentHistoryFragment chFragment = new ConsignmentHistoryFragment();
        return chFragment;
    }

    @Override
    protected void initToolbar() {
        // Relies on mToolbar, which the generated binder fills, so it works only once binding has
        // happened.
        ToolbarUtils.setThreeMessageToolBar(getActivity(), "再入市历史", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_consignment_history;
    }

    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.csl)
    CombinedSearchLayout mCsl;

    /**
     * Holds the last search text. It is null until the first search, and after that it goes out as
     * expand1 on every request, including plain refreshes and later pages.
     */
    private String expand1;

    @Override
    protected void initRecyclerView() {
        mCsl.setPopItems(new String[]{"再入市单号", "产品编号"});
        mCsl.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before onRefresh so that the reload already uses the new
                // filter.
                expand1 = mCsl.getEditContent();
                onRefresh();
            }
        });
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                HistoryConsignmentResponse.HistoryConsignmentInfo historyConsignmentInfo = mAdapter.getData().get(position);
                // Started once, from this fragment, so that the result reaches onActivityResult below.
                Intent intent = new Intent(mContext, ConsignmentFinishActivity.class).putExtra("HistoryConsignmentInfo", historyConsignmentInfo);
                startActivityForResult(intent, Constants.CONSIGNMENT_REQUEST_CODE);
            }
        });

        onRefresh();
    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected ConsignmentAdapter initAdapter() {
        return new ConsignmentAdapter(new ArrayList<HistoryConsignmentResponse.HistoryConsignmentInfo>());
    }

    @Override
    protected void getList(int page, int rows) {
        getHistoryConsignmentList(page, rows);
    }

    public void getHistoryConsignmentList(int page, int rows) {
        HistoryConsignmentRequest historyConsignmentRequest = new HistoryConsignmentRequest();
        // expand carries the user id from DaoHelper and expand1 carries the search text; page and
        // rows come from the caller.
        historyConsignmentRequest.setExpand(DaoHelper.getInstance().getUserId());
        historyConsignmentRequest.setPage(page);
        historyConsignmentRequest.setRows(rows);
        historyConsignmentRequest.setExpand1(expand1);

        HttpUtils.getInstance().getHistoryConsignmentList(historyConsignmentRequest).subscribe(new Action1<HistoryConsignmentResponse>() {
            @Override
            public void call(HistoryConsignmentResponse historyConsignmentResponse) {
                updateData(historyConsignmentResponse.getData(), historyConsignmentResponse.getTotal());
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                // Either failure only ends the refresh, and expand1 is kept, so the next refresh
                // repeats the same search.
                refreshComplete();
            }

            @Override
            protected void onResultError(ApiException ex) {
                refreshComplete();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; a cancelled return, or one with another code, leaves the list as
        // it is.
        if (requestCode == Constants.CONSIGNMENT_REQUEST_CODE && resultCode == Constants.CONSIGNMENT_RESULT_CODE) {
            onRefresh();
        }
    }

    @Override
    protected void sort(List<HistoryConsignmentResponse.HistoryConsignmentInfo> data) {
        // Collections.sort requires HistoryConsignmentInfo to be Comparable and reorders the given
        // list in place, so the caller sees the new order in the same list object.
        Collections.sort(data);
    }
}
