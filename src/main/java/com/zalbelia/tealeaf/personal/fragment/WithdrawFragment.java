/*
 * Shows the user's account balances and lets them request a withdrawal of an entered amount to a
 * bank card chosen on another screen. initView fills the balance labels from the locally stored
 * user and creates the presenter, which sends the request and reports back through the
 * IWithdrawView callbacks. A tap on the withdraw button runs the money watchers and the bank
 * check, then the balance and trade-password checks, and only then opens the password dialog whose
 * confirmation calls presenter.withdraw. The chosen card arrives as an RxBus event that fills both
 * the label and bankCardStr, so the fragment is registered on the bus while its view exists.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.base.BaseLazyFragment;
import com.zalbelia.tealeaf.network.response.AddBankCardListResponse;
import com.zalbelia.tealeaf.network.response.GetDefaultBankAccountResponse;
import com.zalbelia.tealeaf.personal.activity.ChooseBandCardWithdrawActivity;
import com.zalbelia.tealeaf.personal.activity.RestrictActivity;
import com.zalbelia.tealeaf.personal.activity.WithdrawRecordActivity;
import com.zalbelia.tealeaf.presenter.WithdrawPresenter;
import com.zalbelia.tealeaf.register.InformationPerfectActivity;
import com.zalbelia.tealeaf.setting.UpdateTradePwdActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.watchers.MoneyLimitWatcher;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.widget.InputMethodDialog;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zero.zeroframe.textwatchers.ErrorTextWatcher;
import com.zero.zeroframe.textwatchers.NonNullTextWatcher;

import java.util.ArrayList;
import java.util.List;

import static com.zalbelia.tealeaf.utils.StringUtils.changeRatingCard;
import static com.zalbelia.tealeaf.utils.StringUtils.changeYuanMoney;
import static com.zalbelia.tealeaf.utils.StringUtils.isEmptyList;
import static com.zalbelia.tealeaf.utils.StringUtils.toDouble;
import static com.zero.zeroframe.utils.IntentUtils.toActivity;

public class WithdrawFragment extends BaseLazyFragment implements WithdrawPresenter.IWithdrawView {

    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.tv_use_amount)
    TextView mTvUseable;
    @Bind(R.id.tv_freeze_money)
    TextView mTvFreeze;
    @Bind(R.id.tv_git_get)
    TextView mTvGitGet;
    @Bind(R.id.tv_withdraw_recorder)
    TextView mTvWithdrawRecorder;
    @Bind(R.id.tv_withdraw_restrict)
    TextView mTvRestrict;
    @Bind(R.id.tv_withdraw)
    TextView mTvWithdraw;
    @Bind(R.id.tv_ping_an_account)
    TextView mTvPingAnAccount;

    @Bind(R.id.et_money)
    EditText mEtMoney;
    @Bind(R.id.tv_choose_bank)
    TextView mTvChooseBank;
    /**
     * Created in initView, before any click can reach the password dialog that uses it.
     */
    WithdrawPresenter presenter;
    /**
     * Raw account of the chosen card, sent with the request; stays null until a choose-bank event
     * arrives, while the label shows the changeRatingCard form of it.
     */
    String bankCardStr;

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_withdraw;
    }

    @Override
    protected void initView() {
        mTvRestrict.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvWithdrawRecorder.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // If no user is stored the labels keep their layout text. Total assets is shown as stored,
        // while the other three amounts pass through changeYuanMoney.
        UserInfo userInfo = DaoHelper.getInstance().getUser();
        if (userInfo != null) {
            mTvTotal.setText(userInfo.getTotalAssets());
            mTvUseable.setText(changeYuanMoney(userInfo.getUseable()));
            mTvFreeze.setText(changeYuanMoney(userInfo.getFrozenBalance()));
            mTvGitGet.setText(changeYuanMoney(userInfo.getTranOutAmount()));
            mTvPingAnAccount.setText(userInfo.getAbcAcc());
        }
        presenter = new WithdrawPresenter(this);
    }

    /**
     * Single handler for the four clickable views; the first three just open another screen, and
     * only tv_withdraw goes through validation.
     */
    @OnClick({R.id.ll_choose_bank, R.id.tv_withdraw_recorder, R.id.tv_withdraw_restrict, R.id.tv_withdraw})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_bank:
                toActivity(getActivity(), ChooseBandCardWithdrawActivity.class);
                break;
            case R.id.tv_withdraw_recorder:
                toActivity(getActivity(), WithdrawRecordActivity.class);
                break;
            case R.id.tv_withdraw_restrict:
                toActivity(getActivity(), RestrictActivity.class);
                break;
            case R.id.tv_withdraw:
                // setValidateWatcher builds new watchers on each tap and attaches them to mEtMoney
                // before allFieldsAreValid runs them.
                if (allFieldsAreValid(setValidateWatcher())) {
                    applyWithdraw();
                }
                break;
        }
    }

    /*
        所有字段均验证成功且选择了提现银行方可申请提现。
     */
    private void applyWithdraw() {
        final UserInfo userInfo = DaoHelper.getInstance().getUser();
        // Amount and usable balance are compared as numbers: entering 500 with a usable balance of
        // 300 shows the not-enough-money message and stops here. A missing user is handled the
        // same way.
        if (userInfo == null || toDouble(mEtMoney.getText().toString()) > toDouble(userInfo.getUseable())) {
            showSnackBar(mEtMoney, R.string.not_enough_money);
        } else {
            // Without a trade password set, the user is sent to set one instead of seeing the
            // password dialog.
            if (DaoHelper.getInstance().getIsTrade()) {
                InputMethodDialog dialogHelper = new InputMethodDialog(mContext);
                dialogHelper.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {
                    @Override
                    public void onPwdCorrect(String encryptPwd) {
                        // The amount is read at confirmation time and trimmed, unlike the
                        // untrimmed text compared against the balance above.
                        String amount = mEtMoney.getText().toString().trim();
                        presenter.withdraw(amount, bankCardStr, "", "");
                    }
                });
                dialogHelper.show();
            } else {
                showSnackBar(mTvWithdraw, "请设置交易密码！");
                toActivity(getActivity(), UpdateTradePwdActivity.class);
            }

        }
    }


    @Override
    public void onWithdrawSuccess() {
        showSnackBar(mTvWithdraw, "提现申请成功");
        // Only the amount is cleared; the chosen bank label and bankCardStr stay for the next
        // request.
        mEtMoney.setText("");
    }

    @Override
    public void completeInfo() {
        showSnackBar(mTvWithdraw, "提现失败,请补全资料!");
        toActivity(getActivity(), InformationPerfectActivity.class);
    }

    @Override
    public void onWithdrawFail(String message) {
        showSnackBar(mTvWithdraw, message);
    }

    @Override
    public void getBankCardDefault(GetDefaultBankAccountResponse.BankCard bank) {
    }

    @Override
    public void getBankCardListSuccess(List<AddBankCardListResponse.BankCardInfo> data) {

    }


    @Override
    public void showProgress() {
        showProgress("提现");
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    /**
     * The non-null watcher uses the please_input_money message, and the limit watcher is given a
     * bound of 1 with the limit_withdraw_money message. Both are returned so allFieldsAreValid can
     * call validate on each.
     */
    @Override
    public List<ErrorTextWatcher> setValidateWatcher() {
        List<ErrorTextWatcher> watchers = new ArrayList<>();
        NonNullTextWatcher moneyNonNullWatcher = new NonNullTextWatcher(mEtMoney, R.string.please_input_money);
        mEtMoney.addTextChangedListener(moneyNonNullWatcher);
        watchers.add(moneyNonNullWatcher);

        MoneyLimitWatcher moneyLimitWatcher = new MoneyLimitWatcher(mEtMoney, 1d, R.string.limit_withdraw_money);
        mEtMoney.addTextChangedListener(moneyLimitWatcher);
        watchers.add(moneyLimitWatcher);
        return watchers;
    }

    @Override
    public boolean allFieldsAreValid(List<ErrorTextWatcher> watchers) {
        boolean isValid = true;
        // An empty list returns true straight away, skipping the bank check as well.
        if (isEmptyList(watchers)) return isValid;
        for (ErrorTextWatcher watcher : watchers) {
            // Non-short-circuit &= so every watcher still runs validate after one fails, letting
            // each show its own error.
            isValid &= watcher.validate();
        }
        // The bank counts as chosen once the label no longer shows the please_choose_bank
        // placeholder, which setChooseBankAccount replaces.
        boolean chooseBankIsVaild = !mTvChooseBank.getText().toString().equals(getResources().getString(R.string.please_choose_bank));
        if (!chooseBankIsVaild)
            showSnackBar(mTvChooseBank, getResources().getString(R.string.please_choose_bank));
        isValid &= chooseBankIsVaild;
        return isValid;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Paired with unregister in onDestroyViewLazy, so events only reach the fragment while its
        // views are bound.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        RxBus.get().unregister(this);
    }

    /**
     * Delivered on the main thread, so the label can be updated directly; a null event is ignored.
     */
    @Subscribe(tags = {@Tag("tag_choose_bank_withdraw")}, thread = EventThread.MAIN_THREAD)
    public void setChooseBankAccount(RxBusEvent.ChooseBankWithdraw chooseBankWithdraw) {
        if (chooseBankWithdraw != null) {
            // The event is expected to carry a card, since getBankcard() is used here without a
            // check.
            bankCardStr = chooseBankWithdraw.getBankcard().getAccount();
            mTvChooseBank.setText(changeRatingCard(chooseBankWithdraw.getBankcard().getAccount()));
        }
    }
}
