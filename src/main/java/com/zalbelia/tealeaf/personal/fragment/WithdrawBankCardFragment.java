/*
 * Shows the user's bank cards in a paged list, lets them pick one for a withdrawal, and leads to
 * adding a card. The base recycler fragment asks getList for a page, which goes to
 * BankCardPresenter. The presenter answers through the IBankCardView callbacks: updateListView
 * hands the rows and total to the base class, and loadFail ends the refresh. Tapping a row posts
 * the chosen card on RxBus under a fixed tag and closes the host activity, so any subscriber to
 * that tag receives the card.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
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

public class WithdrawBankCardFragment extends BaseRecyclerFragment<AddBankCardListResponse.BankCardInfo, BankCardWithdrawAdapter> implements BankCardPresenter.IBankCardView {

    BankCardPresenter bankCardPresenter;
    @Bind(R.id.btn_bankcard)
    Button mBtnBankCard;



    public static WithdrawBankCardFragment newInstance() {
        WithdrawBankCardFragment fragment = new WithdrawBankCardFragment();
        return fragment;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_bankcard;
    }

    @Override
    protected void initRecyclerView() {
        // Rows are separated by a gray divider and stacked vertically.
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(new ColorDrawable(getResources().getColor(R.color.gray)), LinearDividerItemDecoration.VERTICAL));
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An empty list stops the tap early only when the host is
                // ChooseBandCardWithdrawActivity; in any other host the lookup below runs even
                // with no data.
                if(getActivity() instanceof ChooseBandCardWithdrawActivity){
                    if (StringUtils.isEmpty(mAdapter.getData())){
                        return;
                    }
                }
                AddBankCardListResponse.BankCardInfo bankCardInfo = mAdapter.getData().get(position);
                // The tag string must match the subscriber's tag exactly, or the chosen card is
                // never delivered; finishing right after posting closes the picking screen.
                RxBus.get().post("tag_choose_bank_withdraw",new RxBusEvent.ChooseBankWithdraw(bankCardInfo));
                getActivity().finish();
            }
        });


       // The presenter is made here and registered with the base class through addPresenter;
       // getList relies on it, so it must be set before any load.
       bankCardPresenter = new BankCardPresenter(this);
       addPresenter(bankCardPresenter);

    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected BankCardWithdrawAdapter initAdapter() {

        return new BankCardWithdrawAdapter(new ArrayList<AddBankCardListResponse.BankCardInfo>(),this);
    }

    /**
     * DaoHelper's completion flag picks the target: a completed profile goes to
     * AddBankCardActivity, otherwise InformationPerfectActivity opens first.
     */
    @OnClick(R.id.btn_bankcard)
    public void onClick() {

        //区分是不是已经完善资料
        if(DaoHelper.getInstance().getIsCompletion()){
            IntentUtils.toActivity(getActivity(), AddBankCardActivity.class);
        }else{
            IntentUtils.toActivity(getActivity(), InformationPerfectActivity.class);
        }
    }

    @Override
    protected void getList(int page, int rows) {
        // The page and rows values come from the base class's paging; the reply arrives later
        // through updateListView or loadFail.
        bankCardPresenter.getBankCardList(page,rows);
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Starts a refresh each time the base class reports a lazy start.
        onRefresh();
    }

    @Override
    public void defaultSuccess() {

    }

    @Override
    public void deleteSuccess(int id) {

    }

    @Override
    public void defaulterror(String message) {

    }

    @Override
    public void defaultdeleteError(String message) {

    }

    @Override
    public void unBindSuccess() {

    }

    @Override
    public void unBindFail(String exc) {

    }

    @Override
    public void showProgress() {
        // The presenter's argument-free progress hook maps to the base progress dialog with a wait
        // message.
        showProgress("请稍等...");
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void updateListView(AddBankCardListResponse response) {
        // The adapter's refreshBankCards runs first, then updateData takes the new page together
        // with the total count the base class uses for paging.
        mAdapter.refreshBankCards();
        updateData(response.getData(),response.getTotal());
    }

    @Override
    public void loadFail(String failMsg) {
        // On failure only the refresh indicator ends; the current rows stay and no message is
        // shown.
        refreshComplete();
    }


}
