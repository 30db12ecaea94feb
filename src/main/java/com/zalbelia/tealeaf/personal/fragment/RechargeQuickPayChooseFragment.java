/*
 * Lets the user pick a saved bank card for quick-pay recharge, or go and add a new one. Loading
 * runs through RechargeQuickPayChoosePresenter: getList forwards page and rows, and the
 * presenter's view callbacks at the end of the class feed results, failures and progress back in.
 * Tapping a row posts the chosen card on RxBus under "tag_choose_bank_recharge" and closes the
 * activity, so the choice reaches whatever listens on that tag. The card button opens the add-card
 * screen if the user's profile is complete, and the profile completion screen otherwise.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment;
import com.zalbelia.tealeaf.network.response.AddBankCardListResponse;
import com.zalbelia.tealeaf.personal.activity.RechargeQuickPayAddCardActivity;
import com.zalbelia.tealeaf.personal.adapter.RechargeQuickPayChooseAdapter;
import com.zalbelia.tealeaf.presenter.RechargeQuickPayChoosePresenter;
import com.zalbelia.tealeaf.register.InformationPerfectActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;

/**
 * 快捷支付-选择其他银行
 */

public class RechargeQuickPayChooseFragment extends BaseRecyclerFragment<AddBankCardListResponse.BankCardInfo, RechargeQuickPayChooseAdapter> implements RechargeQuickPayChoosePresenter.IRechargeQuickPayChooseView {
    /**
     * Created in initRecyclerView before onRefresh, and it must exist before getList runs.
     */
    RechargeQuickPayChoosePresenter rechargeQuickPayChoosePresenter;

    public static RechargeQuickPayChooseFragment newInstance() {
        RechargeQuickPayChooseFragment fragment = new RechargeQuickPayChooseFragment();
        return fragment;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_recharge_quick_pay_choose;
    }

    @Override
    protected void initRecyclerView() {
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(new ColorDrawable(getResources().getColor(R.color.gray)), LinearDividerItemDecoration.VERTICAL));
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));
        // position indexes mAdapter.getData() directly to find the tapped card.
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AddBankCardListResponse.BankCardInfo bankCardInfo = mAdapter.getData().get(position);
                RxBus.get().post("tag_choose_bank_recharge", new RxBusEvent.ChooseBankRecharge(bankCardInfo));
                // The screen closes right after the choice is posted, so no second pick is
                // possible.
                getActivity().finish();
            }
        });
        // Built before onRefresh because the refresh reaches getList, which uses the presenter.
        rechargeQuickPayChoosePresenter = new RechargeQuickPayChoosePresenter(this);
        onRefresh();
    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected RechargeQuickPayChooseAdapter initAdapter() {
        return new RechargeQuickPayChooseAdapter(new ArrayList(), this);
    }

    @OnClick(R.id.btn_card)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_card:
                // The completion flag from the local store decides which screen the button opens.
                if (DaoHelper.getInstance().getIsCompletion())
                    IntentUtils.toActivity(getActivity(), RechargeQuickPayAddCardActivity.class);
                else
                    IntentUtils.toActivity(getActivity(), InformationPerfectActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void getList(int page, int rows) {
        rechargeQuickPayChoosePresenter.getBankCardList(page, rows);
    }

    @Override
    public void deleteSuccess(int position) {

    }

    @Override
    public void defaultDeleteError(String data) {

    }

    @Override
    public void showProgress() {
        // Forwards to the base progress dialog with a fixed waiting message.
        showProgress("请稍等...");
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void updateListView(AddBankCardListResponse addBankCardListResponse) {
        // Passes the response's cards and server total to the base list update.
        updateData(addBankCardListResponse.getData(), addBankCardListResponse.getTotal());
    }

    @Override
    public void loadFail(String failMsg) {
        // A failure only stops the refresh; the message is not shown.
        refreshComplete();
    }
}
