/*
 * Lists qualification records for the current user with the code "03" inside
 * PurchaseQualificationActivity, fetched directly through HttpUtils. getList subscribes to
 * getPurchaseQualificationUse. A response goes to updateData only while an activity is attached,
 * and either error callback only ends the refresh. updateData writes the total into tab 2 of the
 * host. Rows open PurchaseLuckyActivity, and the empty view links to InviteFriendsActivity.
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
import com.zalbelia.tealeaf.network.response.GetSubscribeTicketUseResponse;
import com.zalbelia.tealeaf.personal.activity.InviteFriendsActivity;
import com.zalbelia.tealeaf.personal.activity.PurchaseLuckyActivity;
import com.zalbelia.tealeaf.personal.activity.PurchaseQualificationActivity;
import com.zalbelia.tealeaf.personal.adapter.SubscribeQualificationWinningAdapter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SubscribeQualificationWinningFragment extends BaseRecyclerFragment<GetSubscribeTicketUseResponse.Qualification, SubscribeQualificationWinningAdapter> {

    public static SubscribeQualificationWinningFragment newInstance() {
        SubscribeQualificationWinningFragment fragment = new SubscribeQualificationWinningFragment();
        return fragment;
    }

    @Override
    protected int setBaseContentView() {
        // Uses its own refresh layout, unlike the other qualification tab, which uses
        // layout_refresh_load_recycler.
        return R.layout.layout_refresh_fragment_qualification;
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        // The empty view is registered before the click listener and the refresh, so it is ready
        // for an empty first result.
        initEmptyView();
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row opens PurchaseLuckyActivity; the clicked position is not used.
                IntentUtils.toActivity(getActivity(), PurchaseLuckyActivity.class);
            }
        });
        // Loading starts last, once the adapter and empty view are configured.
        onRefresh();
    }

    private void initEmptyView() {
        // Inflated against the RecyclerView's parent without attaching; setEmptyView takes it
        // over.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_purchase_null_data, (ViewGroup) mRvBase.getParent(), false);
        TextView tvLook = emptyView.findViewById(R.id.tv_look);
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invite screen gets "tag_invite" / "to_purchase_invite", as in
                // SubscribeQualificationUsedFragment.
                IntentUtils.toActivity(getActivity(), InviteFriendsActivity.class, "tag_invite", "to_purchase_invite");

            }
        });
        setEmptyView(emptyView);
    }

    @Override
    protected SubscribeQualificationWinningAdapter initAdapter() {
        // Starts empty until updateData supplies a page.
        return new SubscribeQualificationWinningAdapter(new ArrayList<>());
    }

    @Override
    protected void getList(int page, int rows) {
        // The stored user id, page, rows and the code "03" form the request; only that code
        // differs from the used tab's call.
        HttpUtils.getInstance().getPurchaseQualificationUse(DaoHelper.getInstance().getUserId(), page, rows, "03")
                .subscribe(new Action1<GetSubscribeTicketUseResponse>() {
                    @Override
                    public void call(GetSubscribeTicketUseResponse getSubscribeTicketUseResponse) {
                        // A late response after detach is dropped, because updateData casts
                        // getActivity() and needs a host.
                        if (getActivity() == null) return;
                        updateData(getSubscribeTicketUseResponse.getData(), getSubscribeTicketUseResponse.getTotal());
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        // An exception and an error result are handled alike: only refreshComplete
                        // is called.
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
        // Tab 2 of the host shows the total after the base update; the host must be
        // PurchaseQualificationActivity for the cast to succeed.
        super.updateData(data, total);
        ((PurchaseQualificationActivity) getActivity()).setTabTitle(2, total);
    }
}
