/*
 * Shows the current user's quick recharge records in a paged list under a titled toolbar, and
 * opens a detail screen for a tapped record. getList queries the server for the requested page and
 * rows. Each non-null response's data and total go to updateData, while failures only stop the
 * refresh. initToolbar relies on mToolbar, which the generated binder fills.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.QuickRechargeRecordResponse;
import com.zalbelia.tealeaf.personal.activity.RechargeRecordDetailActivity;
import com.zalbelia.tealeaf.personal.adapter.RechargeRecordAdapter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 我的-奖金账号-充值记录列表
 */

public class RechargeRecordFragment extends BaseRecyclerFragment<QuickRechargeRecordResponse.QuickRechargeRecord, RechargeRecordAdapter> {
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    public static RechargeRecordFragment newInstance() {
        RechargeRecordFragment fragment = new RechargeRecordFragment();
        return fragment;
    }

    @Override
    protected void initToolbar() {
        ToolbarUtils.setTwoToolBar(getActivity(), "充值记录", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_recharge_record;
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(getResources()
                .getDrawable(R.drawable.line_divider), LinearDividerItemDecoration.VERTICAL));
        // The first load starts here, before the tap listener is set.
        onRefresh();
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<QuickRechargeRecordResponse.QuickRechargeRecord> list = mAdapter.getData();
                // With an empty list, null is sent as the record instead of indexing. Otherwise
                // the record at the tapped position is used.
                QuickRechargeRecordResponse.QuickRechargeRecord quickRechargeRecord = ValidateUtils.isEmptyList(list) ? null : list.get(position);
                // The record travels to the detail screen under the extra key "record_info".
                IntentUtils.toActivity(getActivity(), RechargeRecordDetailActivity.class, "record_info", quickRechargeRecord);
            }
        });
    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected RechargeRecordAdapter initAdapter() {
        return new RechargeRecordAdapter(new ArrayList());
    }

    @Override
    protected void getList(int page, int rows) {
        //请求数据
        queryRechargeRecord(page, rows);
    }

    /**
     * Requests the given page for the current user.
     */
    private void queryRechargeRecord(int page, int rows) {
        HttpUtils.getInstance()
                .queryRechargeRecord(DaoHelper.getInstance().getUserId(), page, rows)
                .subscribe(new Action1<QuickRechargeRecordResponse>() {
                    @Override
                    public void call(QuickRechargeRecordResponse quickRechargeRecordResponse) {
                        // A null response is skipped, leaving the list unchanged.
                        if (quickRechargeRecordResponse != null)
                            updateData(quickRechargeRecordResponse.getData(), quickRechargeRecordResponse.getTotal());
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        // Errors only stop the refresh indicator and keep the rows already shown.
                        refreshComplete();
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        // Same handling as onException.
                        refreshComplete();
                    }
                });
    }
}
