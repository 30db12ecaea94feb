/*
 * Lists purchase qualifications for one status, loaded page by page from the server for the
 * current user. The status travels in the arguments set by newInstance and is read in
 * initRecyclerView. Loading starts only when the lazy start hook calls onRefresh. Every list given
 * to updateData is also registered in the hosting activity's PurchaseConfig, and checkAll uses
 * that same config to check or uncheck all loaded rows. Both helpers do nothing unless the context
 * is a PurchaseLuckyActivity.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.PurchaseQualificationListResponse;
import com.zalbelia.tealeaf.personal.PurchaseConfig;
import com.zalbelia.tealeaf.personal.activity.PurchaseLuckyActivity;
import com.zalbelia.tealeaf.personal.adapter.PurchaseLuckyAdapter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PurchaseLuckyFragment extends BaseRecyclerFragment<PurchaseQualificationListResponse.PurchaseQualification, PurchaseLuckyAdapter> {

    LinearLayoutManager layoutManager;
    /**
     * Stays null until initRecyclerView reads the "status" argument. checkAll calls equals on it,
     * so it must be set before checkAll runs.
     */
    String status;

    public static PurchaseLuckyFragment newInstance(String status) {
        Bundle b = new Bundle();
        // The key "status" must match the lookup in initRecyclerView.
        b.putString("status", status);
        PurchaseLuckyFragment f = new PurchaseLuckyFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.layout_refresh_load_recycler;
    }

    @Override
    protected void initRecyclerView() {
        layoutManager = new LinearLayoutManager(mContext);
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources()
                .getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        Bundle b = getArguments();
        // Without arguments, for example when the fragment is built without newInstance, status
        // stays null and is sent as null to the server.
        if (b != null) {
            status = b.getString("status");
        }
    }

    @Override
    protected PurchaseLuckyAdapter initAdapter() {
        return new PurchaseLuckyAdapter(new ArrayList<>(), this);
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Loading waits for the lazy start instead of happening in initRecyclerView, and it runs
        // after the base start logic.
        onRefresh();
    }

    @Override
    protected void getList(int page, int rows) {
        // The status filter goes to the server together with the page and row count.
        HttpUtils.getInstance()
                .getPurchaseQualificationList(DaoHelper.getInstance().getUserId(), page, rows, status)
                .subscribe(new Action1<PurchaseQualificationListResponse>() {
                    @Override
                    public void call(PurchaseQualificationListResponse purchaseQualificationListResponse) {
                        updateData(purchaseQualificationListResponse.getData(), purchaseQualificationListResponse.getTotal());
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        // A failure only stops the refresh indicator and leaves the current rows
                        // as they are.
                        refreshComplete();
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        refreshComplete();
                    }
                });
    }

    public void checkAll(boolean isChecked) {
        // Skipped when there is no data, when status is "03", or when the host is not a
        // PurchaseLuckyActivity.
        if (mAdapter.getData() != null && !status.equals("03") && mContext instanceof PurchaseLuckyActivity) {
            PurchaseConfig purchaseConfig = ((PurchaseLuckyActivity) mContext).getPurchaseConfig();
            purchaseConfig.checkAll(isChecked, mAdapter.getData());
            // Redraws every row after the config has changed the checked state of the whole data
            // set.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateData(List<PurchaseQualificationListResponse.PurchaseQualification> data, int total) {
        // initStatusMap reads view types from the adapter, so it runs after the base update.
        super.updateData(data, total);
        initStatusMap(data);
    }

    /**
     * 在取到数据后将状态初始化
     */
    private void initStatusMap(List<PurchaseQualificationListResponse.PurchaseQualification> data) {
        if (mContext instanceof PurchaseLuckyActivity) {
            PurchaseConfig purchaseConfig = ((PurchaseLuckyActivity) mContext).getPurchaseConfig();
            // Each index in the new data is matched against the adapter's view type at the same
            // index. Only type 0 gets a map entry keyed by order id. With 3 items where index 1 is
            // not type 0, only items 0 and 2 are registered.
            for (int i = 0; i < data.size(); i++) {
                if (mAdapter.getItemViewType(i) == 0) purchaseConfig.initMap(data.get(i).getOrderId());
            }
        }
    }
}
