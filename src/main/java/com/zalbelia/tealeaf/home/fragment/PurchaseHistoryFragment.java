/*
 * Lists a user's tickets in two sections fed by two requests to the same endpoint. initView sets
 * up the list with sticky section headers and starts the load. Observable.zip waits for both the
 * status 01 and status 02 responses and merges them into one list of strings prefixed with a
 * section letter, and the subscriber replaces the adapter's contents. If either request fails, the
 * error handler shows the message in a snack bar and the list keeps its previous rows.
 */
package com.zalbelia.tealeaf.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseLazyFragment;
import com.zalbelia.tealeaf.home.adapter.PurchaseHistoryAdapter;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.GetSubscribeDetailListRespose;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * 申购资格历史：可用资格（status "01"）在前，已失效资格（status "02"）在后，各有一个悬停标题
 */
public class PurchaseHistoryFragment extends BaseLazyFragment {
    /**
     * Page size for both requests. Only page 1 is fetched, so at most 50 tickets appear per
     * section.
     */
    private static final int ROWS = 50;
    PurchaseHistoryAdapter mAdapter;

    public static PurchaseHistoryFragment newInstance() {
        return new PurchaseHistoryFragment();
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.view_common_recycler_view;
    }

    @Override
    protected void initView() {
        RecyclerView rvHistory = (RecyclerView) getContentView().findViewById(R.id.rv_base);
        rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PurchaseHistoryAdapter();
        rvHistory.setAdapter(mAdapter);
        // The decoration takes its header data from the adapter, so it must be given the same
        // adapter instance that is set on the list.
        rvHistory.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        getQualifications();
    }

    private void getQualifications() {
        // zip pairs the first emission of each request, so the list is built only when both have
        // answered.
        Observable.zip(HttpUtils.getInstance().getNonactivated(ticketMap("01")),
                HttpUtils.getInstance().getNonactivated(ticketMap("02")),
                new Func2<GetSubscribeDetailListRespose, GetSubscribeDetailListRespose, List<String>>() {
                    @Override
                    public List<String> call(GetSubscribeDetailListRespose usable, GetSubscribeDetailListRespose history) {
                        // The adapter groups rows by the first character: 'B' to 'G' is usable,
                        // anything else ('H' here) is history.
                        List<String> items = new ArrayList<>();
                        // A missing data list in either response leaves that section empty instead
                        // of throwing.
                        if (usable.getData() != null) {
                            for (GetSubscribeDetailListRespose.Ninactivate ticket : usable.getData()) {
                                items.add("B" + ticket.getTicketName());
                            }
                        }
                        if (history.getData() != null) {
                            for (GetSubscribeDetailListRespose.Ninactivate ticket : history.getData()) {
                                items.add("H" + ticket.getTicketName());
                            }
                        }
                        return items;
                    }
                })
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> items) {
                        // Clearing first means a reload replaces the rows rather than appending
                        // duplicates.
                        mAdapter.clear();
                        mAdapter.addAll(items);
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        showSnackBar(getContentView(), ex.getDisplayMessage());
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        showSnackBar(getContentView(), ex.getDisplayMessage());
                    }
                });
    }

    /**
     * Builds the request parameters. For example, ticketMap("02") gives the userId from DaoHelper,
     * page 1, rows 50 and status "02".
     */
    private HashMap<String, Object> ticketMap(String status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", DaoHelper.getInstance().getUserId());
        map.put("page", 1);
        map.put("rows", ROWS);
        map.put("status", status);
        return map;
    }
}
