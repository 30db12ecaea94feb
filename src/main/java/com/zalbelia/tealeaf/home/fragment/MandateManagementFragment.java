/*
 * Lists the user's pending orders and lets each one be withdrawn. The toolbar menu opens the
 * history screen, and initRecyclerView sets the divider, the layout manager and the adapter's menu
 * callback before loading the first page. A tap on an item's menu opens a confirm dialog, then a
 * password dialog. Only after the password listener fires does revoke send the cancel request, and
 * the success toast refreshes the list when it is dismissed. getUnsettledList keeps only entries
 * with state 01.
 */
package com.zalbelia.tealeaf.home.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.home.activity.MandateHistoryActivity;
import com.zalbelia.tealeaf.home.adapter.MandateAdapter;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.AnnulEntrustRequest;
import com.zalbelia.tealeaf.network.response.UnsettledResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zalbelia.tealeaf.widget.InputMethodDialog;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zalbelia.tealeaf.widget.ToastDialog;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MandateManagementFragment extends BaseRecyclerFragment<UnsettledResponse.UnsettledInfo, MandateAdapter> {
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    /**
     * Kept in a field so the confirm button's handler can dismiss the dialog it belongs to. Each
     * menu tap replaces it.
     */
    HelpCenterDialog dialog;

    public static MandateManagementFragment newInstance() {
        MandateManagementFragment fragment = new MandateManagementFragment();
        return fragment;
    }

    @Override
    protected void initToolbar() {
        ToolbarUtils.setThreeHistoryToolBar(getActivity(), "委托管理", mToolbar, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                IntentUtils.toActivity(getActivity(), MandateHistoryActivity.class);
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(new ColorDrawable(getResources().getColor(R.color.gray)), LinearDividerItemDecoration.VERTICAL));
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setOnMenuClickListener(new MandateAdapter.OnMenuClickListener() {
            @Override
            public void onMenuClick(final int position) {
                // The agency id is read at tap time, before any dialog opens, so the later revoke
                // uses the row that was tapped. A null row gives an empty id.
                final String id = mAdapter.getData().get(position) == null ? "" : mAdapter.getData().get(position).getAgencyId();

                dialog = new HelpCenterDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm dialog closes before the password dialog is built, so only
                        // one dialog is on screen.
                        dialog.dismiss();
                        final InputMethodDialog dialogHelper = new InputMethodDialog(mContext);
                        dialogHelper.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {
                            @Override
                            public void onPwdCorrect(String encryptPwd) {
                                // Reached only when the password dialog reports a correct entry.
                                // Only the captured agency id is sent.
                                revoke(id);
                            }
                        });
                        dialogHelper.show();
                    }
                }, "确认撤销该委托单", HelpCenterDialog.Style.TWO_BUTTON, "确定");
                dialog.show();

            }
        });
        // Called after the menu listener is set, so rows from the first page already route menu
        // taps here.
        onRefresh();
    }

    @Override
    protected void addHeaderView() {


    }

    @Override
    protected MandateAdapter initAdapter() {
        return new MandateAdapter(new ArrayList<>());
    }

    @Override
    protected void getList(int page, int rows) {
        getUnsettledList(page, rows);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_mandate_management;
    }


    public void getUnsettledList(int page, int rows) {

        HttpUtils.getInstance().getUnsettledList(DaoHelper.getInstance().getUserId(), page, rows)
                .subscribe(new Action1<UnsettledResponse>() {
                    @Override
                    public void call(UnsettledResponse unsettledResponse) {
                        // A new list is built per response. The literal is compared first, so a
                        // null state is skipped instead of throwing, and only state 01 is kept.
                        List<UnsettledResponse.UnsettledInfo> list = new ArrayList<>();
                        for (int i = 0; i < unsettledResponse.getData().size(); i++) {
                            if (unsettledResponse.getData().get(i) != null && ("01".equals(unsettledResponse.getData().get(i).getState()))) {
                                UnsettledResponse.UnsettledInfo info = unsettledResponse.getData().get(i);
                                list.add(info);
                            }
                        }
                        // The total comes from the response, not from the size of the filtered
                        // list.
                        updateData(list, unsettledResponse.getTotal());
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        refreshComplete();
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        refreshComplete();
                    }
                });
    }

    /**
     * Sends the cancel request for one agency id. On success a toast is shown and onRefresh runs
     * only after that toast is dismissed. Both error callbacks are empty, so a failure shows
     * nothing here.
     */
    private void revoke(String id) {
        AnnulEntrustRequest req = new AnnulEntrustRequest();
        req.setAgencyId(id);

        HttpUtils.getInstance().revoke(req)
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        new ToastDialog(getActivity(), "撤销成功", new ToastDialog.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                onRefresh();
                            }
                        }).show();
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {

                    }

                    @Override
                    protected void onResultError(ApiException ex) {

                    }
                });
    }
}
