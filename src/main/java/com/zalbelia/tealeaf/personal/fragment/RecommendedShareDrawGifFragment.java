/*
 * Shows a paged list of recommendation records inside RecommendedShareDrawActivity. The inherited
 * paging calls getList, which asks RecommendedShareDrawPresenter for a page. The presenter answers
 * through onGetDetailSuccess or onGetDetailfail, and a success feeds updateData, which fills the
 * list and writes the total into tab 3 of the host activity. The flag given to newInstance is
 * stored both in a field and in the fragment arguments, and it is handed to the adapter when the
 * adapter is built. The empty view links to InviteFriendsActivity, and tapping any row opens
 * PurchaseQualificationActivity.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.contract.RecommendedShareDrawContract;
import com.zalbelia.tealeaf.network.response.RecommendedShareDrawResponse;
import com.zalbelia.tealeaf.personal.activity.InviteFriendsActivity;
import com.zalbelia.tealeaf.personal.activity.PurchaseQualificationActivity;
import com.zalbelia.tealeaf.personal.activity.RecommendedShareDrawActivity;
import com.zalbelia.tealeaf.personal.adapter.RecommendedShareDrawAdapter;
import com.zalbelia.tealeaf.presenter.RecommendedShareDrawPresenter;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are RecommendedShareDrawResponse.Recommend items; implementing the contract's view
 * interface is what lets the presenter call back into this fragment.
 */
public class RecommendedShareDrawGifFragment extends BaseRecyclerFragment<RecommendedShareDrawResponse.Recommend, RecommendedShareDrawAdapter> implements RecommendedShareDrawContract.IRecommendedShareDrawView {

    /**
     * flag is kept in the arguments and only reaches the adapter through initAdapter, so it must
     * be set here before that method runs.
     */
    public static RecommendedShareDrawGifFragment newInstance(int flag) {
        RecommendedShareDrawGifFragment fragment = new RecommendedShareDrawGifFragment();
        fragment.flag = flag;
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive when the system recreates the fragment through its no-argument
        // constructor, but the field does not, so flag is read back here; getInt falls back to the
        // current field value when the key is absent, so a fragment built without newInstance
        // keeps 0.
        if (getArguments() != null) {
            flag = getArguments().getInt("flag", flag);
        }
    }

    /**
     * Assigned in initRecyclerView; getList dereferences it, so no page can be requested before
     * that method has run.
     */
    RecommendedShareDrawPresenter presenter;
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
        // The presenter is created before onRefresh is called, so any load that the refresh starts
        // through getList already has it.
        presenter = new RecommendedShareDrawPresenter(this);
        onRefresh();
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row leads to the same screen; the clicked position is not used.
                IntentUtils.toActivity(getActivity(),PurchaseQualificationActivity.class);
            }
        });
    }


    private void initEmptyView() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so its layout params
        // come from that parent while attaching it is left to setEmptyView.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_recommended_share_null, (ViewGroup) mRvBase.getParent(), false);
        TextView tvLook = emptyView.findViewById(R.id.tv_look);
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the pair "tag_invite" / "to_share_invite" to InviteFriendsActivity; the
                // qualification fragments use the same key with "to_purchase_invite".
                IntentUtils.toActivity(getActivity(), InviteFriendsActivity.class, "tag_invite", "to_share_invite");
            }
        });
        setEmptyView(emptyView);
    }

    @Override
    protected RecommendedShareDrawAdapter initAdapter() {
        // flag is whatever newInstance or onCreate left in the field; with neither of them it is
        // 0.
        return new RecommendedShareDrawAdapter(new ArrayList<>(), flag);
    }

    @Override
    protected void getList(int page, int rows) {
        // page and rows come from the base class's paging; the presenter reports back through
        // onGetDetailSuccess or onGetDetailfail instead of returning the data.
        presenter.getRecommendedShare(page, rows,true);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void onGetDetailSuccess(RecommendedShareDrawResponse baseResponse) {
        // The server's overall count is passed along with this page's items, and that count, not
        // the page size, ends up in the tab title.
        updateData(baseResponse.getData(), baseResponse.getTotal());

    }

    @Override
    public void onGetDetailfail(String message) {
        // A failure only ends the refresh state; the list itself is not touched here.
        refreshComplete();
    }

    @Override
    public void updateData(List<RecommendedShareDrawResponse.Recommend> data, int total) {
        // The base class applies the data first, and then tab 3 of the host receives the total.
        // The cast requires the host to be RecommendedShareDrawActivity, or it throws
        // ClassCastException.
        super.updateData(data, total);
        ((RecommendedShareDrawActivity) getActivity()).setTabTitle(3, total);
    }
}
