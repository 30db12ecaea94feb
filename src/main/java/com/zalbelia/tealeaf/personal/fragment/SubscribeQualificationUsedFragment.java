/*
 * Lists qualification records for the current user with the code "02" inside
 * PurchaseQualificationActivity, fetching them through HttpUtils directly rather than through a
 * presenter. getList subscribes to getPurchaseQualificationUse. A response is passed to updateData
 * unless the fragment has lost its activity, and both error callbacks only end the refresh.
 * updateData writes the total into tab 1 of the host. Tapping a row opens PurchaseLuckyActivity,
 * and the empty view links to InviteFriendsActivity with "to_purchase_invite".
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.GetSubscribeTicketRequest;
import com.zalbelia.tealeaf.network.response.GetSubscribeTicketUseResponse;
import com.zalbelia.tealeaf.personal.activity.InviteFriendsActivity;
import com.zalbelia.tealeaf.personal.activity.PurchaseLuckyActivity;
import com.zalbelia.tealeaf.personal.activity.PurchaseQualificationActivity;
import com.zalbelia.tealeaf.personal.adapter.SubscribeQualificationUsedAdapter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SubscribeQualificationUsedFragment extends BaseRecyclerFragment<GetSubscribeTicketUseResponse.Qualification, SubscribeQualificationUsedAdapter> {


    public static SubscribeQualificationUsedFragment newInstance() {
        SubscribeQualificationUsedFragment fragment = new SubscribeQualificationUsedFragment();
        return fragment;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.layout_refresh_load_recycler;
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        // This divider is built with an extra argument of 10, which the share-draw fragments do
        // not pass.
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL, 10));
        // The row click listener is attached before onRefresh, so it is already in place when rows
        // arrive.
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IntentUtils.toActivity(getActivity(), PurchaseLuckyActivity.class);
            }
        });
        initEmptyView();
        // The refresh starts only after the adapter listener and the empty view are set.
        onRefresh();
    }

    private void initEmptyView() {
        // Uses the purchase empty layout instead of the share-draw one.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_purchase_null_data, (ViewGroup) mRvBase.getParent(), false);
        TextView tvLook = emptyView.findViewById(R.id.tv_look);
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key "tag_invite" is paired with "to_purchase_invite" here, whereas the
                // share-draw tabs send "to_share_invite".
                IntentUtils.toActivity(getActivity(), InviteFriendsActivity.class,
                        "tag_invite", "to_purchase_invite");
            }
        });
        setEmptyView(emptyView);
    }

    @Override
    protected SubscribeQualificationUsedAdapter initAdapter() {
        return new SubscribeQualificationUsedAdapter(new ArrayList<>());
    }

    @Override
    protected void getList(int page, int rows) {
        GetSubscribeTicketRequest req = new GetSubscribeTicketRequest();
        req.setUserNo(DaoHelper.getInstance().getUser().getUserId());
        req.setConsume(2);
        req.setPage(page);
        req.setRows(rows);
        // The call is keyed by the user id from DaoHelper plus page, rows and the code "02";
        // SubscribeQualificationWinningFragment makes the same call with "03".
        HttpUtils.getInstance().getPurchaseQualificationUse(DaoHelper.getInstance().getUserId(), page, rows, "02")
                .subscribe(new Action1<GetSubscribeTicketUseResponse>() {
                    @Override
                    public void call(GetSubscribeTicketUseResponse getSubscribeTicketUseResponse) {
                        // The response can arrive after the fragment has been detached; returning
                        // here keeps updateData, which casts getActivity(), from running without a
                        // host.
                        if (getActivity() == null) return;
                        updateData(getSubscribeTicketUseResponse.getData(), getSubscribeTicketUseResponse.getTotal());
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        // Both failure kinds, an exception and an error result, only call
                        // refreshComplete; the list is not touched here.
                        refreshComplete();
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        refreshComplete();
                    }
                });
    }

    @Override
    public void updateData(List<GetSubscribeTicketUseResponse.Qualification> data, int total) {
        // After the base update, tab 1 of the host shows the total; the host must be
        // PurchaseQualificationActivity, or the cast throws.
        super.updateData(data, total);
        ((PurchaseQualificationActivity) getActivity()).setTabTitle(1, total);
    }
}
