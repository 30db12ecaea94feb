/*
 * Lists the user's saved bank cards for a withdrawal. The tapped card is posted on the RxBus tag
 * "tag_choose_bank_withdraw", and then the host activity closes. Loading goes through
 * BankCardPresenter: getList asks it for a page, and it answers through the IBankCardView
 * callbacks. updateListView fills the list and loadFail only ends the refresh. The btn_bankcard
 * button leads to adding a card, or first to completing the user's information when DaoHelper
 * reports it incomplete.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.network.response.AddBankCardListResponse;
import com.zalbelia.tealeaf.personal.activity.AddBankCardActivity;
import com.zalbelia.tealeaf.personal.activity.ChooseBandCardWithdrawActivity;
import com.zalbelia.tealeaf.personal.adapter.BankCardWithdrawAdapter;
import com.zalbelia.tealeaf.presenter.BankCardPresenter;
import com.zalbelia.tealeaf.register.InformationPerfectActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;

public class ChooseBankCardWithdrawFragment extends BaseRecyclerFragment<AddBankCardListResponse.BankCardInfo, BankCardWithdrawAdapter> implements BankCardPresenter.IBankCardView {


    public static ChooseBankCardWithdrawFragment newInstance() {
        ChooseBankCardWithdrawFragment bankCardFragment = new ChooseBankCardWithdrawFragment();
        return bankCardFragment;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_bankcard;
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(new ColorDrawable(getResources().getColor(R.color.gray)), LinearDividerItemDecoration.VERTICAL));
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When the host is ChooseBandCardWithdrawActivity and StringUtils.isEmpty judges
                // the adapter data empty, the tap is ignored and the screen stays open; any other
                // host skips this check.
                if (getActivity() instanceof ChooseBandCardWithdrawActivity && StringUtils.isEmpty(mAdapter.getData()))
                    return;

                AddBankCardListResponse.BankCardInfo data = mAdapter.getData().get(position);
                RxBus.get().post("tag_choose_bank_withdraw", new RxBusEvent.ChooseBankWithdraw(data));

                // The whole card object travels in the event, and finishing right after means no
                // activity result is returned.
                getActivity().finish();

            }
        });

        // Created before onRefresh so the field is set by the time getList uses it.
        bankCardPresenter = new BankCardPresenter(this);
        onRefresh();
    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected BankCardWithdrawAdapter initAdapter() {
        return new BankCardWithdrawAdapter(new ArrayList<AddBankCardListResponse.BankCardInfo>(), this);
    }


    @OnClick(R.id.btn_bankcard)
    public void onClick() {
        if (DaoHelper.getInstance().getIsCompletion()) {
            IntentUtils.toActivity(getActivity(), AddBankCardActivity.class);
        } else {
            IntentUtils.toActivity(getActivity(), InformationPerfectActivity.class);
        }

    }

    /**
     * Assigned only in initRecyclerView; a getList call before that would meet null.
     */
    BankCardPresenter bankCardPresenter;

    @Override
    protected void getList(int page, int rows) {
        bankCardPresenter.getBankCardList(page, rows);
    }


    @Override
    public void defaultSuccess() {

    }

    @Override
    public void deleteSuccess(int position) {

    }

    @Override
    public void defaulterror(String data) {

    }

    @Override
    public void defaultdeleteError(String data) {

    }

    @Override
    public void unBindSuccess() {

    }

    @Override
    public void unBindFail(String displayMessage) {

    }


    @Override
    public void showProgress() {
        // The presenter's progress request shows the base class's dialog with a fixed wait
        // message, and dismissProgress hides it again.
        showProgress("请稍等...");
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void updateListView(AddBankCardListResponse addBankCardListResponse) {

        // The adapter's refreshBankCards runs first, then updateData receives the new cards and
        // their total.
        mAdapter.refreshBankCards();
        updateData(addBankCardListResponse.getData(), addBankCardListResponse.getTotal());
    }

    @Override
    public void loadFail(String failMsg) {
        refreshComplete();
    }
}
