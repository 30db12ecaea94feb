/*
 * Shows a paged list of the user's past orders in a recycler view, narrowed by a search term.
 * initRecyclerView sets the search layout's options and submit handler, the divider and the layout
 * manager, then calls onRefresh. The base class then calls getList with a page and row count,
 * which requests that page for the stored user id and the current search text. Only entries whose
 * state is null, 02 or 03 are passed to updateData. Either failure only ends the refresh.
 */
package com.zalbelia.tealeaf.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.home.adapter.MandateHistoryAdapter;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.UnsettledResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.CombinedSearchLayout;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MandateHistoryFragment extends BaseRecyclerFragment<UnsettledResponse.UnsettledInfo, MandateHistoryAdapter> {


    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    @Bind(R.id.csl)
    CombinedSearchLayout mCsl;


    /**
     * Search text sent with every page request. It starts empty and changes only when the search
     * layout's right button is pressed, so later pages keep using the last submitted term.
     */
    private String expand1="";

    /**
     * Replaced by a new list on each getUnsettleHistoryList call, so every response is filtered
     * into an empty list.
     */
    List<UnsettledResponse.UnsettledInfo> list;

    public static MandateHistoryFragment newInstance() {
        MandateHistoryFragment fragment = new MandateHistoryFragment();
        return fragment;
    }

    @Override
    protected void initToolbar() {
        ToolbarUtils.setTwoToolBar(getActivity(), "委托历史", mToolbar);
    }

    @Override
    protected void initRecyclerView() {
        mCsl.setPopItems(new String[]{"委托单号", "产品编号"});
        mCsl.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The term is stored before refreshing so that the reload onRefresh triggers
                // already carries it.
                expand1 = mCsl.getEditContent();
                onRefresh();
            }
        });

        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        onRefresh();

    }

    @Override
    protected void addHeaderView() {


    }

    @Override
    protected MandateHistoryAdapter initAdapter() {
        return new MandateHistoryAdapter(new ArrayList<>());
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_history_mandate;
    }

    @Override
    protected void getList(int page, int rows) {
        getUnsettleHistoryList(page, rows);
    }


    public void getUnsettleHistoryList(int page, int rows) {
        list = new ArrayList<>();
        HttpUtils.getInstance().getHistoryUnsettledList(DaoHelper.getInstance().getUserId(), page, rows, expand1)
                .subscribe(new Action1<UnsettledResponse>() {
                    @Override
                    public void call(UnsettledResponse unsettledResponse) {
                        // The filter runs on the returned page, so a page can hold fewer rows than
                        // requested while getTotal still gives the response's total; e.g. a page
                        // of 10 with 3 entries in other states shows 7.
                        for (int i = 0; i < unsettledResponse.getData().size(); i++) {
                            if (unsettledResponse.getData().get(i) != null && (unsettledResponse.getData().get(i).getState()==null || unsettledResponse.getData().get(i).getState().equals("02") || unsettledResponse.getData().get(i).getState().equals("03"))) {
                                UnsettledResponse.UnsettledInfo info = unsettledResponse.getData().get(i);
                                list.add(info);
                            }
                        }
                        updateData(list, unsettledResponse.getTotal());
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        // Both error paths only call refreshComplete and leave the adapter data
                        // untouched here.
                        refreshComplete();
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        refreshComplete();
                    }
                });
    }
}
