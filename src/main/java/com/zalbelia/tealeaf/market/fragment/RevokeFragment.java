/*
 * Shows the current user's unsettled entries as a paged vertical list. getList, the paging hook
 * overridden from the base recycler fragment, forwards to getUnsettledList, which asks HttpUtils
 * for that page using the stored user id. On success the rows and the total count go to
 * updateData; on either kind of error the refresh is ended. initRecyclerView sets the divider and
 * layout manager and then starts the first refresh.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.market.adapter.RevokeAdapter;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.UnsettledResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import java.util.ArrayList;

import rx.functions.Action1;

public class RevokeFragment extends BaseRecyclerFragment<UnsettledResponse.UnsettledInfo, RevokeAdapter> {

    public static RevokeFragment newInstance() {
        RevokeFragment fragment = new RevokeFragment();
        return fragment;
    }

    @Override
    protected void getList(int page, int rows) {
        getUnsettledList(page, rows);
    }

    /**
     * Both error callbacks call refreshComplete, so a failed load ends the refresh whether the
     * server returned an error result or the request threw. Success passes the page rows and the
     * server's total together to updateData.
     */
    public void getUnsettledList(int page, int rows) {
        HttpUtils.getInstance().getUnsettledList(DaoHelper.getInstance().getUserId(), page, rows)
                .subscribe(new Action1<UnsettledResponse>() {
                    @Override
                    public void call(UnsettledResponse unsettledResponse) {
                        updateData(unsettledResponse.getData(), unsettledResponse.getTotal());
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onResultError(ApiException catchedException) {
                        refreshComplete();
                    }

                    @Override
                    protected void onException(ApiException catchedException) {
                        refreshComplete();
                    }
                });
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_revoke;
    }

    @Override
    protected void initRecyclerView() {
        // Each row gets a gray divider, drawn for a vertical list.
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(
                new ColorDrawable(getResources().getColor(R.color.gray)), LinearDividerItemDecoration.VERTICAL));
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        // Runs only after the layout manager is set, because a RecyclerView lays out nothing
        // without one.
        onRefresh();
    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected RevokeAdapter initAdapter() {
        // The adapter starts with an empty list, so nothing shows until a page has loaded.
        return new RevokeAdapter(new ArrayList<UnsettledResponse.UnsettledInfo>());
    }
}
