/*
 * Lists gift records for the "01" query inside RecommendedShareDrawActivity. getList asks
 * RecommendedShareDrawUnUsePresenter for a page. Results come back through onGetDetailshow, which
 * passes them to updateData, while failures arrive at onGetDetailfail, which only ends the
 * refresh. updateData also writes the total into tab 1 of the host activity. Tapping a row opens
 * GoodsLotteryActivity, and the empty view links to InviteFriendsActivity.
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
import com.zalbelia.tealeaf.personal.activity.GoodsLotteryActivity;
import com.zalbelia.tealeaf.personal.activity.InviteFriendsActivity;
import com.zalbelia.tealeaf.personal.activity.RecommendedShareDrawActivity;
import com.zalbelia.tealeaf.personal.adapter.RecommendedShareDrawUnUseAdapter;
import com.zalbelia.tealeaf.presenter.RecommendedShareDrawUnUsePresenter;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendedShareDrawUnUsedFragment extends BaseRecyclerFragment<RecommendedShareDrawUnUseResponse.Gift, RecommendedShareDrawUnUseAdapter> implements RecommendedShareDrawUnUseContract.IecommendedShareDrawUnUseView {

    public static RecommendedShareDrawUnUsedFragment newInstance(int flag) {
        RecommendedShareDrawUnUsedFragment fragment = new RecommendedShareDrawUnUsedFragment();
        return fragment;
    }

    /**
     * Created in initRecyclerView before onRefresh; getList dereferences it, so it must exist
     * before any page is requested.
     */
    RecommendedShareDrawUnUsePresenter presenter;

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
        // The refresh is started only after the empty view and the presenter are in place.
        onRefresh();
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any row opens GoodsLotteryActivity; the position is ignored.
                IntentUtils.toActivity(getActivity(),GoodsLotteryActivity.class);
            }
        });
    }

    private void initEmptyView() {
        // The same empty layout and invite target are used as in the other share-draw tabs.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_recommended_share_null, (ViewGroup) mRvBase.getParent(), false);
        TextView tvLook = emptyView.findViewById(R.id.tv_look);
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toActivity(getActivity(), InviteFriendsActivity.class, "tag_invite", "to_share_invite");
            }
        });
        setEmptyView(emptyView);
    }

    @Override
    protected RecommendedShareDrawUnUseAdapter initAdapter() {
        // Starts from an empty list, which updateData fills once a page arrives.
        return new RecommendedShareDrawUnUseAdapter(new ArrayList<>());
    }

    @Override
    protected void getList(int page, int rows) {
        // Only the fourth argument "01" separates this request from
        // RecommendedShareDrawUsedFragment, which sends "02" with the same other arguments.
        presenter.getRecommendedShare(page, rows, 1, "01");
    }

    @Override
    public void onGetDetailSuccess(RecommendedShareDrawUnUseResponse baseResponse) {

    }

    @Override
    public void onGetDetailshow(RecommendedShareDrawUnUseResponse recommendedShareDrawUnUseResponse) {
        // Hands the page's items and the server total to updateData.
        updateData(recommendedShareDrawUnUseResponse.getData(), recommendedShareDrawUnUseResponse.getTotal());


    }

    @Override
    public void onGetDetailfail(String message) {
        // Ends the refresh without touching the list here.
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
        // After the base update, tab 1 of the host shows the total; the host must be
        // RecommendedShareDrawActivity for the cast to succeed.
        super.updateData(data, total);
        ((RecommendedShareDrawActivity) getActivity()).setTabTitle(1, total);
    }
}
