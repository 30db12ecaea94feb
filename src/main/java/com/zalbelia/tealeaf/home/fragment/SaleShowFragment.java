/*
 * Shows a paged, vertically divided list of sale entries fetched through a SaleBoughtPresenter,
 * which reports back to this fragment as its view. getList hands each page's offset and row count
 * to the presenter. Results come back through updateOffsetListView, which passes the time offset
 * to the adapter and then the rows and total to updateData; a failure arrives through updateFail,
 * which only ends the refresh. The first load starts from onFragmentStartLazy by way of onRefresh.
 * Tapping the child view li in a row opens AnnouncementDetailActivity for that row's id.
 */
package com.zalbelia.tealeaf.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.home.activity.AnnouncementDetailActivity;
import com.zalbelia.tealeaf.home.adapter.SaleBoughtAdapter;
import com.zalbelia.tealeaf.network.response.SaleShowResponse;
import com.zalbelia.tealeaf.presenter.SaleBoughtPresenter;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SaleShowFragment extends BaseRecyclerFragment<SaleShowResponse.SaleShowList, SaleBoughtAdapter> implements SaleBoughtPresenter.ISaleBoughtView {
    SaleBoughtPresenter saleBoughtPresenter;

    public static SaleShowFragment newInstance() {
        SaleShowFragment fragment = new SaleShowFragment();
        return fragment;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.layout_refresh_load_recycler;
    }

    @Override
    protected void initRecyclerView() {

        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        // Draws the line_divider drawable between rows, matching the vertical layout manager set
        // just above.
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearLayoutManager.VERTICAL));
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.li:
                        // The position comes from the adapter's own click callback, so it indexes
                        // the adapter's current data directly; the row id is sent as web_url and
                        // web_type tags where the request came from.
                        SaleShowResponse.SaleShowList item = mAdapter.getData().get(position);
                        Intent i = new Intent(mContext, AnnouncementDetailActivity.class);
                        i.putExtra("web_type","SaleBoughtAdapter");
                        i.putExtra("web_url", item.getId());
                        mContext.startActivity(i);
                        break;
                }
            }
        });
        // The presenter is created only here, so getList must not run before initRecyclerView or
        // it would dereference a null presenter.
        saleBoughtPresenter = new SaleBoughtPresenter(this);
    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Starts the first page load as soon as the fragment starts lazily.
        onRefresh();
    }

    @Override
    protected SaleBoughtAdapter initAdapter() {
        // Starts empty; rows arrive later through updateData.
        return new SaleBoughtAdapter(new ArrayList<>(),this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (mAdapter != null) {
            // Clears the adapter's scroll state after the base refresh handling; the null check
            // covers a call made before the adapter exists.
            mAdapter.setScrollState(false);
        }
    }

    @Override
    protected void getList(int offset, int rows) {
        saleBoughtPresenter.getSaleBoughtList(offset,rows);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        if (mAdapter != null) {
            mAdapter.setScrollState(false);
        }
    }

    @Override
    public void updateFail() {
        refreshComplete();
    }

    @Override
    public void updateOffsetListView(List<SaleShowResponse.SaleShowList> lists, long offsetMills, int total) {
        // Set before updateData so that rows bound during the update already use the new offset.
        mAdapter.setOffsetMills(offsetMills);
        updateData(lists, total);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    protected void sort(List<SaleShowResponse.SaleShowList> data) {
        // Uses the natural ordering of SaleShowList, so that class must be Comparable.
        Collections.sort(data);
    }
}
