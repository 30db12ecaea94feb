/*
 * Shows a paged list of sale entries loaded through a presenter. initRecyclerView sets the layout
 * manager, the divider, the presenter and the click listeners but does not load any data. Loading
 * instead happens through onRefresh each time onFragmentStartLazy runs, so the list is fetched
 * again on every lazy start. The presenter reports back through updateListView or loadFail.
 */
package com.zalbelia.tealeaf.home.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.contract.IListBaseView;
import com.zalbelia.tealeaf.home.activity.AnnouncementDetailActivity;
import com.zalbelia.tealeaf.home.activity.PurchaseAdvanceApplyActivity;
import com.zalbelia.tealeaf.home.adapter.SaleAdapter;
import com.zalbelia.tealeaf.network.response.SaleResponse;
import com.zalbelia.tealeaf.presenter.SalePresenter;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.IntentUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class SaleFragment extends BaseRecyclerFragment<SaleResponse.SaleList, SaleAdapter> implements IListBaseView<SaleResponse> {

    SalePresenter salePresenter;

    public static SaleFragment newInstance() {
        SaleFragment fragment = new SaleFragment();
        return fragment;
    }


    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Runs after the base start logic on every lazy start, so each return to this fragment
        // reloads the list.
        onRefresh();
    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected int setBaseContentView() {
        return R.layout.layout_refresh_load_recycler;
    }

    @Override
    protected SaleAdapter initAdapter() {

        // The adapter gets this fragment as well as an empty starting list.
        return new SaleAdapter(new ArrayList<SaleResponse.SaleList>(), this);
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        // getList uses this presenter, so initRecyclerView must have run before any refresh.
        salePresenter = new SalePresenter(this);
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.txtBuynow:
                        // Only a logged-in user reaches the purchase screen. judgeLogin is called
                        // on the host cast to BaseActivity, so the host must be one.
                        if (((BaseActivity) getActivity()).judgeLogin())
                            IntentUtils.toActivity((Activity) mContext, PurchaseAdvanceApplyActivity.class, "sale_item", (Serializable) mAdapter.getData().get(position));
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SaleResponse.SaleList item = mAdapter.getData().get(position);

                // A tap on the row opens the detail web screen with the sale id as the url extra.
                // A null row sends an empty id.
                IntentUtils.toActivity((Activity) mContext, AnnouncementDetailActivity.class, new String[]{"web_type", "web_url"}, new String[]{"SaleAdapter", item == null ? "" : item.getId()});

            }
        });
    }


    @Override
    protected void getList(int page, int rows) {
        salePresenter.getSaleList(page, rows);
    }

    @Override
    public void updateListView(SaleResponse saleResponse) {
        // Page data and the response total go straight to the base class, unfiltered.
        updateData(saleResponse.getData(), saleResponse.getTotal());
    }

    @Override
    public void loadFail(String failMsg) {
        // A failure only ends the refresh, and failMsg is not shown.
        refreshComplete();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }
}
