/*
 * Lists the user's withdrawal requests and lets them revoke one. WithdrawRecordPresenter loads
 * pages when the base class calls getList, and reports back through updateListView or loadFail. A
 * row's menu opens a confirmation dialog and then a trade-password dialog. Once the password is
 * accepted, the presenter revokes that request; revokeSuccess reloads the list and revokeFail
 * shows the message. The toolbar menu opens the withdrawal history screen.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.network.response.WithHistoryInfoResponse;
import com.zalbelia.tealeaf.personal.activity.WithdrawHistoryActivity;
import com.zalbelia.tealeaf.personal.adapter.WithdrawRecordAdapter;
import com.zalbelia.tealeaf.presenter.WithdrawRecordPresenter;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zalbelia.tealeaf.widget.InputMethodDialog;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WithdrawRecordFragment extends BaseRecyclerFragment<WithHistoryInfoResponse.WithHistoryInfo, WithdrawRecordAdapter> implements WithdrawRecordPresenter.IWithdrawRecordView {


    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    WithdrawRecordPresenter withdrawRecordPresenter;
    /**
     * Kept as a field so the confirm listener inside showTradePwdDialog can dismiss it.
     */
    HelpCenterDialog dialog;

    public static WithdrawRecordFragment newInstance() {
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        return fragment;
    }

    @Override
    protected void initToolbar() {
        // Returning false reports the menu click as not consumed; the history screen is opened
        // either way.
        ToolbarUtils.setThreeHistoryToolBar(getActivity(), "提现记录", mToolbar, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                IntentUtils.toActivity(getActivity(), WithdrawHistoryActivity.class);
                return false;
            }
        });
    }

    @Override
    protected int setBaseContentView() {

        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.addItemDecoration(new LinearDividerItemDecoration((new ColorDrawable(getResources().getColor(R.color.gray))), LinearDividerItemDecoration.VERTICAL));
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));

        // getList relies on this presenter, so it is created before the first refresh at the end
        // of this method.
        withdrawRecordPresenter = new WithdrawRecordPresenter(this);
        mAdapter.setOnMenuClickListener(new WithdrawRecordAdapter.OnMenuClickListener() {
            @Override
            public void onMenuClick(int position) {
                showTradePwdDialog(position);
            }
        });
        onRefresh();
    }

    @Override
    protected void addHeaderView() {

    }

    /**
     * 初始化 Adapter
     */
    @Override
    protected WithdrawRecordAdapter initAdapter() {

        return new WithdrawRecordAdapter(new ArrayList<WithHistoryInfoResponse.WithHistoryInfo>());
    }

    private void showTradePwdDialog(int position) {

        // A null row yields an empty id, which is still passed to revoke; the final copy lets the
        // nested listeners use it.
        WithHistoryInfoResponse.WithHistoryInfo withHistoryInfo = mAdapter.getData().get(position);
        final String id = withHistoryInfo == null ? "" : withHistoryInfo.getId();

        // The confirm button closes this dialog and opens the password dialog. revoke runs only
        // once that dialog reports a correct password, and the password text is not used here.
        dialog = new HelpCenterDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                InputMethodDialog inputDialog = new InputMethodDialog(mContext);
                inputDialog.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {
                    @Override
                    public void onPwdCorrect(String tradePwd) {
                        withdrawRecordPresenter.revoke(id);
                    }
                });
                inputDialog.show();
            }
        }, "确认撤销该申请", HelpCenterDialog.Style.TWO_BUTTON, "确定");
        dialog.show();

    }

    /**
     * The page and rows values come from the base class's paging; results return through
     * updateListView or loadFail.
     */
    @Override
    protected void getList(int page, int rows) {
        withdrawRecordPresenter.getWithdrawRecordList(page, rows);

    }

    @Override
    public void updateListView(WithHistoryInfoResponse response) {
        updateData(response.getData(), response.getTotal());
    }

    @Override
    public void loadFail(String failMsg) {
        // On failure only the refresh indicator ends; the current rows stay.
        refreshComplete();
    }

    @Override
    public void showProgress() {
        // Shows the base progress dialog with an empty message.
        showProgress("");
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void revokeSuccess() {
        // After a successful revoke the list reloads so it reflects the server's current records.
        onRefresh();

    }

    @Override
    public void revokeFail(String ex) {
        // The failure text from the presenter is shown as a short toast.
        Toast.makeText(getContext(), ex, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void sort(List<WithHistoryInfoResponse.WithHistoryInfo> data) {
        // Sorts in place by WithHistoryInfo's own compareTo, as the history screen does.
        Collections.sort(data);
    }


}
