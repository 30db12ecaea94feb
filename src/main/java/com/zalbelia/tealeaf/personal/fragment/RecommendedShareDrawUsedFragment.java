/*
 * Lists gift records for the "02" query inside RecommendedShareDrawActivity, using the same
 * presenter, adapter and response type as RecommendedShareDrawUnUsedFragment. getList requests a
 * page, and onGetDetailshow passes the items and total on to updateData. onGetDetailfail only ends
 * the refresh. updateData also writes the total into tab 2 of the host activity. Rows get no click
 * handler here; the empty view links to InviteFriendsActivity.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.contract.RecommendedShareDrawUnUseContract;
import com.zalbelia.tealeaf.network.response.RecommendedShareDrawUnUseResponse;
import com.zalbelia.tealeaf.personal.activity.InviteFriendsActivity;
import com.zalbelia.tealeaf.personal.activity.RecommendedShareDrawActivity;
import com.zalbelia.tealeaf.personal.adapter.RecommendedShareDrawUnUseAdapter;
import com.zalbelia.tealeaf.presenter.RecommendedShareDrawUnUsePresenter;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendedShareDrawUsedFragment extends BaseRecyclerFragment<RecommendedShareDrawUnUseResponse.Gift, RecommendedShareDrawUnUseAdapter> implements RecommendedShareDrawUnUseContract.IecommendedShareDrawUnUseView {

    public static RecommendedShareDrawUsedFragment newInstance(int flag) {
        RecommendedShareDrawUsedFragment fragment = new RecommendedShareDrawUsedFragment();
        fragment.flag = flag;
        return fragment;
    }

    /**
     * Assigned in initRecyclerView; getList calls through it, so it must be set before a page is
     * requested.
     */
    RecommendedShareDrawUnUsePresenter presenter;
    int flag;

    @Override
    protected int setBaseContentView() {
        return R.layout.layout_refresh_load_recycler;
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        initEmptyView();
        presenter = new RecommendedShareDrawUnUsePresenter(this);
        // onRefresh comes last, after the presenter that getList relies on has been created.
        onRefresh();

    }

    private void initEmptyView() {
        // Inflated with the RecyclerView's parent for layout params but not attached; setEmptyView
        // takes it over.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_recommended_share_null, (ViewGroup) mRvBase.getParent(), false);
        TextView tvLook = emptyView.findViewById(R.id.tv_look);
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invite screen receives "tag_invite" / "to_share_invite", as in the other
                // share-draw tabs.
                IntentUtils.toActivity(getActivity(), InviteFriendsActivity.class, "tag_invite", "to_share_invite");
            }
        });
        setEmptyView(emptyView);
    }

    @Override
    protected RecommendedShareDrawUnUseAdapter initAdapter() {
        // Starts empty; pages arrive through updateData.
        return new RecommendedShareDrawUnUseAdapter(new ArrayList<>());
    }

    @Override
    protected void getList(int page, int rows) {
        // Same call as the unused tab except for "02" as the fourth argument.
        presenter.getRecommendedShare(page, rows, 1, "02");
    }

    @Override
    public void onGetDetailSuccess(RecommendedShareDrawUnUseResponse recommendedShareDrawUnUseResponse) {

    }

    @Override
    public void onGetDetailshow(RecommendedShareDrawUnUseResponse recommendedShareDrawUnUseResponse) {

        // Passes the items and the server's overall count, which also becomes the tab title
        // number.
        updateData(recommendedShareDrawUnUseResponse.getData(),recommendedShareDrawUnUseResponse.getTotal());
    }

    @Override
    public void onGetDetailfail(String message) {
        // A failure just ends the refresh; the list is not touched here.
        refreshComplete();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void updateData(List<RecommendedShareDrawUnUseResponse.Gift> data, int total) {
        // Tab 2 of the host gets the total after the base update; the host must be
        // RecommendedShareDrawActivity for the cast to succeed.
        super.updateData(data, total);
        ((RecommendedShareDrawActivity) getActivity()).setTabTitle(2, total);
    }
}
