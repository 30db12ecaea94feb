/*
 * Shows bonus point detail records as a paged list under a toolbar titled "积分明细". initRecyclerView
 * sets up a vertical list with dividers, creates the BonusPointDetailPresenter and starts the
 * first refresh. The base class calls getList with page and rows, and the presenter answers
 * through onGetDetailSuccess, which passes the rows and total to updateData, or through
 * onGetDetailfail. The contract's validation and progress methods are empty or return fixed
 * values.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.contract.BonusPointDetailContract;
import com.zalbelia.tealeaf.network.response.BonusPointDetailResponse;
import com.zalbelia.tealeaf.personal.adapter.BonusPointDetailAdapter;
import com.zalbelia.tealeaf.presenter.BonusPointDetailPresenter;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.textwatchers.ErrorTextWatcher;

import java.util.ArrayList;
import java.util.List;

//积分明细
public class BonusPointDetailsFragment extends BaseRecyclerFragment<BonusPointDetailResponse.BonusPointDetail, BonusPointDetailAdapter> implements BonusPointDetailContract.IBonusPointDetailView {
    BonusPointDetailPresenter presenter;

    public BonusPointDetailsFragment() {

    }

    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    public static BonusPointDetailsFragment newInstance() {
        Bundle args = new Bundle();
        BonusPointDetailsFragment fragment = new BonusPointDetailsFragment();
        // The arguments bundle is empty. Setting it means getArguments() returns a bundle rather
        // than null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initToolbar() {
        ToolbarUtils.setTwoToolBar(getActivity(), "积分明细", mToolbar);
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        // The presenter is created before onRefresh because getList calls it. Swapping these two
        // lines would leave it null if the refresh requests a page right away.
        presenter = new BonusPointDetailPresenter(this);
        onRefresh();//一开始自动刷新
    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected BonusPointDetailAdapter initAdapter() {

        return new BonusPointDetailAdapter(new ArrayList<BonusPointDetailResponse.BonusPointDetail>());

    }

    @Override
    protected void getList(int page, int rows) {
        presenter.getbonusPointDetail(page, rows);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_bonus_points_detail;
    }

    @Override
    public void onGetDetailSuccess(BonusPointDetailResponse baseResponse) {
        updateData(baseResponse.getData(), baseResponse.getTotal());
    }

    /**
     * On failure only the refresh ends, and the list keeps what it had.
     */
    @Override
    public void onGetDetailfail(String message) {
        refreshComplete();
    }

    @Override
    public List<ErrorTextWatcher> setValidateWatcher() {
        return null;
    }

    @Override
    public boolean allFieldsAreValid(List<ErrorTextWatcher> watchers) {
        return false;
    }

    /**
     * Both progress callbacks do nothing, so no progress indicator of this fragment's own appears
     * while a page loads.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }
}
