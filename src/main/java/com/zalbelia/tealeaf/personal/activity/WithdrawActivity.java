/*
 * Lets the user request a withdrawal to a bank card. initView reads the stored user and creates
 * both presenters, then asks for the card list. When the list arrives, the default card fills the
 * card row and the balance is requested. That balance result updates the withdrawable label and
 * empties the amount field. A tap on the withdraw button checks the amount and the card, then asks
 * for the trade password before the presenter submits. Another screen can replace the chosen card
 * through an RxBus event, which is received while the activity is registered between onCreate and
 * onDestroy.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.contract.RefreshContract;
import com.zalbelia.tealeaf.network.response.AddBankCardListResponse;
import com.zalbelia.tealeaf.network.response.GetDefaultBankAccountResponse;
import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;
import com.zalbelia.tealeaf.presenter.RefreshPresenter;
import com.zalbelia.tealeaf.presenter.WithdrawPresenter;
import com.zalbelia.tealeaf.register.InformationPerfectActivity;
import com.zalbelia.tealeaf.setting.UpdateTradePwdActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.widget.InputMethodDialog;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zero.zeroframe.textwatchers.ErrorTextWatcher;
import com.zero.zeroframe.textwatchers.NonNullTextWatcher;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现界面
 */
public class WithdrawActivity extends BaseActivity implements WithdrawPresenter.IWithdrawView,
        RefreshContract.IRefreshView {

    @Bind(R.id.tv_withdraw_recorder)
    TextView mTvWithdrawRecorder;

    @Bind(R.id.tv_withdraw_restrict)
    TextView mTvithdrawRestrict;

    @Bind(R.id.tv_IdNumber)
    TextView mTvIdNumber;

    @Bind(R.id.tv_withdraw)
    TextView mTvWithdraw;

    @Bind(R.id.tv_chooseBank)
    TextView mTvChooseBank;

    /**
     * Handles the card-list and withdrawal requests. Its results come back through the
     * IWithdrawView callbacks below.
     */
    WithdrawPresenter presenter;

    @Bind(R.id.et_money)
    EditText mEtMoney;

    /**
     * Read once in initView and may be null. When it is null, the ID text and the upper-limit
     * check in onClick are skipped.
     */
    UserInfo user;

    @Bind(R.id.iv_bank_icon)
    ImageView mIvBankIcon;

    @Bind(R.id.tv_choose_bank)
    TextView mTvhooseBank;

    /**
     * Fetches the balance after the card list loads and after each successful withdrawal. The
     * result arrives in refreshMoney.
     */
    RefreshPresenter refreshPresenter;

    @Bind(R.id.tv_pick_on)   // 可提金额
    TextView mTvPickOn;

    /**
     * Account number sent to presenter.withdraw. It is set from the default card or from the RxBus
     * choice, and stays null until one of them arrives.
     */
    String bankCardStr;

    /**
     * The card currently chosen. When it is null, empty strings are sent in place of its bank name
     * and account name.
     */
    com.zalbelia.tealeaf.network.response.AddBankCardListResponse.BankCardInfo info;


    @Bind(R.id.tool_bar)
    Toolbar mToolBar;

    @Override
    protected void initView() {
        // setFlags replaces the paint's flags with the underline flag alone.
        mTvWithdrawRecorder.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvithdrawRestrict.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        user = DaoHelper.getInstance().getUser();
        if (user != null) {
            // Falls back to an empty string when getAbcAcc returns null.
            mTvIdNumber.setText(user.getAbcAcc()  == null ? "" : user.getAbcAcc());
        }
        refreshPresenter = new RefreshPresenter(this);
        presenter = new WithdrawPresenter(this);
        // Starts the load chain: the card list result leads to getBankCardListSuccess, which then
        // requests the balance.
        presenter.getBankCardList();
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "提现", mToolBar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_withdraw;
    }

    @OnClick({R.id.tv_withdraw_recorder,
              R.id.tv_withdraw_restrict,
              R.id.tv_withdraw,
              R.id.ll_choose_bank})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_choose_bank:  // 选择银行卡
                IntentUtils.toActivity(this, WithdrawChooseBandCardActivity.class);
                break;
            case R.id.tv_withdraw_recorder:  // 提现记录
                IntentUtils.toActivity(this, WithdrawRecordActivity.class);
                break;
            case R.id.tv_withdraw_restrict:  // 提现限制
                IntentUtils.toActivity(this, RestrictActivity.class);
                break;
            case R.id.tv_withdraw:  // 提现
                // The checks stop at the first failure. With a user limit of 100, an input of 150
                // gets the over-limit message and 0.5 gets the minimum message. An input of 50
                // moves on to the field and card checks, then to applyWithdraw.
                if (user != null && StringUtils.toDouble(mEtMoney.getText().toString().trim()) > StringUtils.toDouble(user.getTranOutAmount())) {
                    showSnackBar(mEtMoney, "输入金额大于可提资金！");
                } else if (StringUtils.toDouble(mEtMoney.getText().toString().trim()) < 1) {
                    showSnackBar(mEtMoney, R.string.limit_withdraw_money);
                } else if (allFieldsAreValid(setValidateWatcher())) {
                    applyWithdraw();
                }
                break;
        }
    }

    /**
     * Reports success, then reloads the balance, and that reload also clears the entered amount.
     */
    @Override
    public void onWithdrawSuccess() {
        showSnackBar(mTvWithdraw, "提现申请成功");
        refreshPresenter.getSubAccount();
    }

    @Override
    public void completeInfo() {
        showSnackBar(mTvWithdraw, "提现失败,请补全资料!");
        IntentUtils.toActivity(this, InformationPerfectActivity.class);
    }

    @Override
    public void onWithdrawFail(String message) {
        showSnackBar(mTvWithdraw, message);
    }

    @Override
    public void getBankCardListSuccess(List<AddBankCardListResponse.BankCardInfo> data) {
        // Every card is visited, and each default card overwrites info and the row. If several are
        // flagged default, the last one wins. If none is, the row keeps its previous text.
        for (AddBankCardListResponse.BankCardInfo info : data) {
            if (info.isBankDefault()) {
                this.info = info;
                bankCardStr = info.getAccount();
                GlideUtils.loadDefaultBackGround(Glide.with(this), info.getBankLogo()).into(mIvBankIcon);
                mTvChooseBank.setText(info.getBankName());
                if (!StringUtils.isEmpty(info.getAccount())) {
                    // Shows the last four characters of the account, so "1234567890" displays as
                    // "尾号 7890".
                    mTvhooseBank.setText(String.format("尾号 %s", info.getAccount().substring(info.getAccount().length() - 4, info.getAccount().length())));
                }
            }

        }
        // The balance is requested even when no default card was found.
        refreshPresenter.getSubAccount();
    }

    @Override
    public void getBankCardDefault(GetDefaultBankAccountResponse.BankCard bankCard) {

    }

    @Override
    public List<ErrorTextWatcher> setValidateWatcher() {
        // The only rule is that the amount field must not be empty, with please_input_money as the
        // error text.
        List<ErrorTextWatcher> watchers = new ArrayList<>();
        NonNullTextWatcher moneyNonNullWatcher = new NonNullTextWatcher(mEtMoney, R.string.please_input_money);
        mEtMoney.addTextChangedListener(moneyNonNullWatcher);
        watchers.add(moneyNonNullWatcher);
        return watchers;
    }

    @Override
    public boolean allFieldsAreValid(List<ErrorTextWatcher> watchers) {
        boolean validResult = true;
        if (StringUtils.isEmptyList(watchers)) {
            return validResult;
        } else {
            for (ErrorTextWatcher watcher : watchers) {
                validResult &= watcher.validate();
            }
            // A card counts as chosen unless the bank-name text equals this exact sentence. Any
            // other text, empty included, passes.
            boolean isCard = !mTvChooseBank.getText().toString().equals("您当前未绑定银联卡");
            if (!isCard) {
                showSnackBar(mTvChooseBank, getResources().getString(R.string.please_choose_bank));
            }

            validResult = validResult & isCard;

            return validResult;
        }

    }

    private void applyWithdraw() {
        // Without a trade password nothing is submitted, and the user is sent to set one.
        if (DaoHelper.getInstance().getIsTrade()) {
            InputMethodDialog dialogHelper = new InputMethodDialog(mContext);
            dialogHelper.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {
                @Override
                public void onPwdCorrect(String encryptPwd) {
                    // The amount is read only when the password is confirmed, so an edit made
                    // while the dialog is open is what gets sent.
                    String amount = mEtMoney.getText().toString().trim();
                    presenter.withdraw(amount,
                            bankCardStr,
                            info == null ? "" : info.getBankName(),
                            info == null ? "" : info.getAccountName());
                }
            });
            dialogHelper.show();
        } else {
            showSnackBar(mTvWithdraw, "请设置交易密码！");
            IntentUtils.toActivity(this, UpdateTradePwdActivity.class);
        }
    }

    @Override
    public void showProgress() {
        showProgress(getString(R.string.is_submitting));
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps bus events from reaching a
        // destroyed activity.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * 选择银行卡回调
     */
    @Subscribe(tags = {@Tag("tag_choose_bank_withdraw")}, thread = EventThread.MAIN_THREAD)
    public void setChooseBankAccount(RxBusEvent.ChooseBankWithdraw chooseBankWithdraw) {
        // Runs on the main thread for the tag "tag_choose_bank_withdraw". A null event is ignored.
        // A null card inside an event sets info to null but leaves bankCardStr and the views
        // unchanged.
        if (chooseBankWithdraw != null) {
            info = chooseBankWithdraw.getBankcard();
            if (info != null) {
                bankCardStr = info.getAccount();
                mTvChooseBank.setText(info.getBankName());
                GlideUtils.loadDefaultBackGround(Glide.with(this), info.getBankLogo()).into(mIvBankIcon);
                // Here the label has no space after "尾号", and the account is not checked for
                // emptiness first.
                mTvhooseBank.setText("尾号" +info.getAccount().substring(info.getAccount().length()-4, info.getAccount().length()));
                // getBankColor is expected as hex digits without "#", so "1A73E8" becomes
                // "#1A73E8". A null or malformed value makes parseColor throw, and the grey
                // #686868 is used instead.
                try { // 当有服务器的颜色值
                    mTvhooseBank.setTextColor(Color.parseColor(("#") + info.getBankColor()));
                }catch (Exception e) {
                    mTvhooseBank.setTextColor(Color.parseColor(("#686868")));
                }
            }
        }

    }

    @Override
    public void refreshMoney(PersonMoneyResponse personMoneyResponse) {
        // Shows the formatted getTotalTranOutAmount, then empties and unfocuses the amount field,
        // so each balance refresh discards a typed amount.
        mTvPickOn.setText("可提金额" + StringUtils.formatMoney(personMoneyResponse.getData().getTotalTranOutAmount(), "") + "元");
        mEtMoney.setText("");
        mEtMoney.clearFocus();
    }

    @Override
    public void refreshMoneyFail(String displayMessage) {

    }
}
