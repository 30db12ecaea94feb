/*
 * Warning history list inside its own toolbar layout. The adapter is filled at creation with six
 * plain objects from getData, each drawn as an item_warning row with no data, and getList makes no
 * request, so paging and refresh add no rows.
 */
package com.zalbelia.tealeaf.setting.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.setting.adapter.WarningAdapter;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史预警
 */
public class WarningHistoryFragment extends BaseRecyclerFragment<Object, WarningAdapter> {
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;


    /**
     * Android recreates fragments through the no-argument constructor, so it has to stay public
     * and take no arguments.
     */
    public WarningHistoryFragment() {
        // Requires empty public constructor
    }

    public static WarningHistoryFragment newInstance() {
        WarningHistoryFragment fragment = new WarningHistoryFragment();
        return fragment;
    }

    @Override
    protected void initToolbar() {
        ToolbarUtils.setThreeMessageToolBar(getActivity(), "历史预警", mToolbar);
    }

    /**
     * Sets only the layout manager and divider; unlike the address list, it adds no item click
     * listener and makes no onRefresh call.
     */
    @Override
    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvBase.setLayoutManager(linearLayoutManager);
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected WarningAdapter initAdapter() {
        return new WarningAdapter(getData());
    }

    /**
     * Six entries give six rows; the objects carry nothing, because WarningAdapter.convert reads
     * nothing from them.
     */
    private List<Object> getData() {
        List<Object> list = new ArrayList<>();
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());
        list.add(new Object());

        return list;
    }

    @Override
    protected void getList(int page, int rows) {

    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_history_warning;
    }

}
