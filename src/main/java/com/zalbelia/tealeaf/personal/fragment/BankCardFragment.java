/*
 * Lists the user's bank cards in a paged recycler list and lets them add, delete, unbind or set a
 * default card, with a BankCardPresenter making the requests and answering through IBankCardView.
 * initRecyclerView sets up the list, installs the adapter's menu callbacks and creates the
 * presenter. The base class then calls getList, and updateListView or loadFail deliver the result.
 * Set-default and delete each open a confirm dialog kept in a field so the matching result
 * callback can dismiss it, and each success reloads the list with onRefresh.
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
import com.zalbelia.tealeaf.personal.activity.RechargeQuickPayMyCardManageActivity;
import com.zalbelia.tealeaf.personal.adapter.BankCardAdapter;
import com.zalbelia.tealeaf.presenter.BankCardPresenter;
import com.zalbelia.tealeaf.register.InformationPerfectActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zalbelia.tealeaf.widget.LinearDividerItemDecoration;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;

public class BankCardFragment extends BaseRecyclerFragment<AddBankCardListResponse.BankCardInfo, BankCardAdapter> implements BankCardPresenter.IBankCardView {
    BankCardPresenter bankCardPresenter;
    /**
     * Kept as fields so defaultSuccess and defaulterror, or deleteSuccess and defaultdeleteError,
     * can dismiss the dialog that started the request. Each new menu tap replaces the previous
     * dialog.
     */
    HelpCenterDialog HelpCenterdialog;
    HelpCenterDialog helpCenterdialogdelete;
    public static BankCardFragment newInstance(){
        BankCardFragment fragment = new BankCardFragment();
        return fragment;
    }

    @Bind(R.id.btn_bankcard)
    Button mBtnBankCard;
    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_bankcard;
    }

    @Override
    protected void initRecyclerView() {
        //添加分隔线
        mRvBase.addItemDecoration(new LinearDividerItemDecoration(new ColorDrawable(getResources().getColor(R.color.gray)), LinearDividerItemDecoration.VERTICAL));
        mRvBase.setLayoutManager(new LinearLayoutManager(mContext));

        // The presenter is created after this listener is installed, but the callbacks reach it
        // only on user taps.
        mAdapter.setOnMenuClickListener(new BankCardAdapter.OnMenuClickListener() {
            @Override
            public void onDefault(final int position) {
                  HelpCenterdialog = new HelpCenterDialog(mContext, new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          // position was captured when the menu was tapped, so on confirm this
                          // reads whatever entry sits at that index at that moment.
                          AddBankCardListResponse.BankCardInfo info = mAdapter.getData().get(position);
                          bankCardPresenter.defaultBankCard(info.getAccountId());
                              }
                            }, "是否设为默认", HelpCenterDialog.Style.TWO_BUTTON, "确定");
                        HelpCenterdialog.show();
            }
            @Override
            public void onDelete(final int position) {
                helpCenterdialogdelete = new HelpCenterDialog(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            AddBankCardListResponse.BankCardInfo info = mAdapter.getData().get(position);
                            if (info != null) {
                                // getType() must be non-null here, unlike in onClick below. Type
                                // "04" cards are unbound with the whole info object and report
                                // through unBindSuccess or unBindFail. Other cards are deleted by
                                // account id and report through deleteSuccess or
                                // defaultdeleteError.
                                if (info.getType().equals("04")) {//快捷卡
                                    bankCardPresenter.unBindBankCard(info);
                                } else {
                                    bankCardPresenter.deleteBankCard(info.getAccountId(), position);
                                }
                            }
                    }
                }, "确认删除该银行卡", HelpCenterDialog.Style.TWO_BUTTON, "确定");
                helpCenterdialogdelete.show();
            }

            @Override
            public void onClick(int position) {
                AddBankCardListResponse.BankCardInfo info = mAdapter.getData().get(position);
                // Tapping a row does something only for type "04" cards, which open
                // RechargeQuickPayMyCardManageActivity with the card as the "bank_info" extra. A
                // null type is skipped.
                if (info.getType() != null) {
                    if (info.getType().equals("04")) {
                        IntentUtils.toActivity(getActivity(), RechargeQuickPayMyCardManageActivity.class, "bank_info", info);

                    }
                }
            }
        });

        bankCardPresenter = new BankCardPresenter(this);
    }

    @Override
    protected void addHeaderView() {

    }

    @Override
    protected BankCardAdapter initAdapter() {
        // Starts with an empty list that updateData fills once the presenter answers.
        return new BankCardAdapter(new ArrayList<AddBankCardListResponse.BankCardInfo>(),this);
    }

    @OnClick(R.id.btn_bankcard)
    public void onClick() {
        // The completion flag is read on each tap, so a user who finishes the profile and comes
        // back goes straight to AddBankCardActivity.
        if(DaoHelper.getInstance().getIsCompletion()) {
            IntentUtils.toActivity(getActivity(), AddBankCardActivity.class);
        }else {
            IntentUtils.toActivity(getActivity(), InformationPerfectActivity.class);
        }
    }

    @Override
    protected void getList(int page, int rows) {
        bankCardPresenter.getBankCardList(page, rows);
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Starts a list refresh when the base class signals a lazy start.
        onRefresh();
    }

    @Override
    public void defaultSuccess() {
        if (HelpCenterdialog!=null){
            HelpCenterdialog.dismiss();
        }
        showSnackBar(mBtnBankCard,"设为默认成功");
        onRefresh();

    }

    @Override
    public void deleteSuccess(int position) {
        if (helpCenterdialogdelete!=null){
            helpCenterdialogdelete.dismiss();
        }
        showSnackBar(mBtnBankCard,"已删除");
        onRefresh();
    }

    @Override
    public void defaulterror(String data) {
        if (HelpCenterdialog!=null){
            HelpCenterdialog.dismiss();
        }
        showSnackBar(mBtnBankCard,"设置默认失败");

    }

    @Override
    public void defaultdeleteError(String data) {
        if (helpCenterdialogdelete!=null){
            helpCenterdialogdelete.dismiss();
        }
        showSnackBar(mBtnBankCard,"删除失败");
    }

    @Override
    public void unBindSuccess() {
        // Shows a message and reloads the list.
        showSnackBar(mBtnBankCard,"解绑成功");
        onRefresh();
    }

    @Override
    public void unBindFail(String displayMessage) {
        showSnackBar(mBtnBankCard,displayMessage);
    }

    @Override
    public void showProgress() {
        showProgress("请稍等...");
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    public void updateListView(AddBankCardListResponse addBankCardListResponse) {

        // The adapter's refreshBankCards runs before updateData hands over the new rows and the
        // total count.
        mAdapter.refreshBankCards();

        updateData(addBankCardListResponse.getData(),addBankCardListResponse.getTotal());
    }

    @Override
    public void loadFail(String failMsg) {
          // Only ends the refresh; failMsg is not shown.
          refreshComplete();
    }
}
