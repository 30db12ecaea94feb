/*
 * Shows draw records of one kind, chosen by flag, and loads them through DrawRecordPresenter.
 * getList asks the presenter for a page only for Constants.CHANGE_RECORD. The presenter answers
 * through onGetDetailSuccess, which fills the list, or through onGetDetailfail, which only ends
 * the refresh.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.contract.DrawRecordContract;
import com.zalbelia.tealeaf.network.response.DrawRecordResponse;
import com.zalbelia.tealeaf.personal.adapter.DrawRecordAdapter;
import com.zalbelia.tealeaf.presenter.DrawRecordPresenter;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;

import java.util.ArrayList;

public class DrawRecordFragment extends BaseRecyclerFragment<DrawRecordResponse.DrawRecord, DrawRecordAdapter> implements DrawRecordContract.IDrawRecordView {


    /**
     * flag chooses which record list loads and is also handed to the adapter. It is kept in the arguments.
     */
    public static DrawRecordFragment newInstance(int flag) {
        DrawRecordFragment fragment = new DrawRecordFragment();
        fragment.flag = flag;
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current flag serves as the default, so a fragment the system recreates, with
            // flag back at 0, gets its value from the Bundle. For example, newInstance(5) stores
            // 5, and after recreation onCreate restores 5.
            flag = getArguments().getInt("flag", flag);
        }
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_draw_record;
    }

    @Override
    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvBase.setLayoutManager(linearLayoutManager);
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources().getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        // Set before onRefresh so the field exists by the time getList uses it.
        presenter = new DrawRecordPresenter(this);
        onRefresh();
    }

    @Override
    protected DrawRecordAdapter initAdapter() {
        // The adapter takes flag when it is created, so flag must already be set by newInstance or
        // onCreate when this runs.
        return new DrawRecordAdapter(new ArrayList<DrawRecordResponse.DrawRecord>(), flag);
    }

    DrawRecordPresenter presenter;

    @Override
    protected void getList(int page, int ros) {
        // Only flag 3338 loads anything; any other value only ends the refresh and the list stays
        // empty.
        switch (flag) {
            case Constants.CHANGE_RECORD:
                presenter.getDrawRecordDetail(page, ros);
                break;
            default:
                refreshComplete();
                break;
        }
    }

    int flag;

    @Override
    public void onGetDetailSuccess(DrawRecordResponse baseResponse) {
        updateData(baseResponse.getData(), baseResponse.getTotal());
    }

    /**
     * A failure only ends the refresh; progress callbacks are left unhandled on this screen.
     */
    @Override
    public void onGetDetailfail(String message) {
        refreshComplete();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }
}
