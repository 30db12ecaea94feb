/*
 * Runs the add-bank-card screen: it shows the stored user's name, id number and account, collects
 * the card number, reserved phone and verification code, and passes requests to
 * AddBankCardPresenter. The bank comes from a ChooseBankCardActivity pick that arrives later as an
 * RxBus event on "tag_funds_to_page". Until that event fills bankName and superBankNo, every code
 * request and the bind step are refused. Results come back through the IAddBankCardView callbacks,
 * which show toasts, snackbars or a dialog and drive the countdown on mTvGetCode. On success a
 * refresh event is posted and the screen closes.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.contract.AddBankCardContract;
import com.zalbelia.tealeaf.presenter.AddBankCardPresenter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.widget.GetCodeButton;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zero.zeroframe.network.BaseResponse;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zero.zeroframe.textwatchers.ErrorTextWatcher;
import com.zero.zeroframe.textwatchers.NonNullTextWatcher;
import com.zero.zeroframe.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class AddBankCardActivity extends BaseActivity implements AddBankCardContract.IAddBankCardView {
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.tv_user)
    TextView mTvUser;
    @Bind(R.id.tv_ping_an_account)
    TextView mTvPingAnAccount;
    @Bind(R.id.tv_choose_type)
    TextView mTvChooseType;
    @Bind(R.id.et_card)
    EditText mEtCard;
    @Bind(R.id.tv_id_number)
    TextView mTvIdNumber;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.tv_get_code)
    GetCodeButton mTvGetCode;
    @Bind(R.id.rb_agree)
    CheckBox mRbAgree;
    @Bind(R.id.tv_protocol)
    TextView tv_protocol;
    @Bind(R.id.showVoice)
    TextView showVoice;

    /**
     * Created in initView, and the presenter reports back through this view's callbacks. Clicks
     * that reach the presenter assume initView has already run.
     */
    AddBankCardPresenter presenter;
    /**
     * Set only by loadMoney. Both stay null until a bank is picked, which makes the
     * StringUtils.isEmpty checks fail.
     */
    String bankName;
    String superBankNo;
    /**
     * Kept as a list for the contract, but validation goes through the three individual watcher
     * fields below.
     */
    List<ErrorTextWatcher> watchers;
    NonNullTextWatcher bankCardWatcher;
    NonNullTextWatcher phoneWatcher;
    NonNullTextWatcher codeWatcher;
    HelpCenterDialog dialog;

    @Override
    protected void initView() {
        // If no user is stored, the three labels keep their layout text.
        UserInfo userInfo = DaoHelper.getInstance().getUser();
        if (userInfo != null){
            mTvUser.setText(StringUtils.verifyNullString(userInfo.getName()));
            mTvIdNumber.setText(StringUtils.verifyNullString(userInfo.getIdNumber()));
            mTvPingAnAccount.setText(StringUtils.verifyNullString(userInfo.getAbcAcc()));
        }
        // Must run after the views are bound, because each watcher is attached to an EditText
        // field.
        watchers = setValidateWatcher();
        presenter = new AddBankCardPresenter(this);
        Utils.bankCardNumAddSpace(mEtCard);
        mTvGetCode.setOnClickListener(new GetCodeButton.onClickListener() {
            @Override
            public void onClick() {
                // The card number is sent with every space removed, so "6222 0200" goes out as
                // "62220200". The phone is only trimmed.
                presenter.getCodeInfo(mEtCard.getText().toString().trim().replaceAll(" ", ""),bankName,mEtPhone.getText().toString().trim(), superBankNo);
            }

            @Override
            public boolean validate() {
                // The phone format is checked first so that a bad number gives one toast without
                // the bank and card checks. Only a valid number goes on to
                // verifyGetCodeParameters(true), which may still refuse.
                boolean isphonetrue = Utils.checkMobile(mEtPhone.getText().toString().trim());
                if (isphonetrue) {
                    return verifyGetCodeParameters(true);
                } else {
                    Toast.makeText(AddBankCardActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        });
        Utils.setBrText(showVoice, showVoice.getText().toString());

    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity, "添加银行卡", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_add_bank_card;
    }

    /**
     * A single handler for four ids. Each case is independent, and only the showVoice and btn_bind
     * cases can reach the presenter.
     */
    @OnClick({R.id.showVoice, R.id.btn_bind, R.id.tv_choose_type,R.id.tv_protocol})
    public void onClick(View v) {
        boolean isTypeChoose;
        switch (v.getId()) {
            case R.id.showVoice:
                // Unlike verifyGetCodeParameters, this chain stops at the first failing check and
                // shows exactly one message. The order is: empty phone, bad phone format, bank
                // label, bank name, bank number, empty card, card length, countdown.
                if (mEtPhone.getText().toString().trim().equals("")) {
                    showSnackBar(mRbAgree, "请输入预留手机号码");
                } else if (!Utils.checkMobile(mEtPhone.getText().toString().trim())) {
                    Toast.makeText(AddBankCardActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();

                } else {
                    // The bank label still equal to the R.string.bank_type placeholder means no
                    // bank was chosen.
                    isTypeChoose = !mTvChooseType.getText().toString().equals(getString(R.string.bank_type));
                    if (!isTypeChoose) {
                        showSnackBar(mTvChooseType, R.string.please_input_card);
                    } else if (StringUtils.isEmpty(bankName)) {
                        showSnackBar(mTvChooseType, R.string.please_input_card);
                    } else if (StringUtils.isEmpty(superBankNo)) {
                        showSnackBar(mTvChooseType, R.string.please_input_card);
                    } else if (mEtCard.getText().toString().trim().equals("")) {
                        showSnackBar(mEtCard, "请输入银行卡卡号");
                    } else if (mEtCard.getText().toString().trim().replace(" ", "").length() > 19) {
                        showSnackBar(mEtCard, "银行卡卡号不能大于19位");

                    } else if (!mTvGetCode.isClickable()) {
                        showSnackBar(mTvGetCode, "请在" + mTvGetCode.getText().toString().trim() + "秒后获取验证码");
                    } else {
                        presenter.getCodeVoiceInfo(mEtCard.getText().toString().trim().replaceAll(" ", ""), bankName, mEtPhone.getText().toString().trim(), superBankNo);
                    }
                }
                break;
            case R.id.tv_protocol:
                IntentUtils.toActivity(mActivity, ServiceAgreementActivity.class);
                break;
            case R.id.btn_bind:
                // Runs every field check first, and the agreement box is looked at only when they
                // all pass. The code text is sent untrimmed.
                if (allFieldsAreValid(watchers)) {
                    if (mRbAgree.isChecked()) {
                        presenter.addBankCard(mEtCard.getText().toString().trim().replace(" ", ""), mEtCode.getText().toString());
                    } else {
                        showSnackBar(mRbAgree, "请阅读并同意协议");
                    }
                }
                break;
            case R.id.tv_choose_type:
                IntentUtils.toActivity(mActivity, ChooseBankCardActivity.class);
                break;
        }
    }

    @Override
    public void onGetCodeSuccess(BaseResponse baseResponse) {
        showSnackBar(mTvGetCode, baseResponse.getDeclare());
    }

    @Override
    public void onGetCodeVoiceSuccess(BaseResponse baseResponse) {
        // The dialog field is read by the listener, so the listener dismisses the dialog created
        // on this same call.
        dialog = new HelpCenterDialog(mContext, new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        },"验证码将通过021电话通知到您，请注意接听", HelpCenterDialog.Style.ONE_BUTTON, "知道了");
        dialog.show();
        // Making the button clickable before startTime gives the countdown a known starting state
        // after a voice request succeeds.
        mTvGetCode.setClickable(true);
        mTvGetCode.startTime();
    }

    @Override
    public void onGetCodeFail(String ex) {
        Toast.makeText(this, ex, Toast.LENGTH_SHORT).show();
        // Only a failed text-code request stops a running countdown, so the button can be used
        // again. A voice failure leaves the button as it is.
        if (!mTvGetCode.isClickable())
            mTvGetCode.finishTime();
    }

    @Override
    public void onGetCodeVoiceFail(String ex) {
        Toast.makeText(this, ex, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onAddBankSuccess(String declare) {
        Toast.makeText(this, declare, Toast.LENGTH_SHORT).show();
        // Other subscribers on "tag_funds_to_refresh_bank" are told to reload before this screen
        // finishes.
        RxBus.get().post("tag_funds_to_refresh_bank", new RxBusEvent.RefreshBankFragment());
        finish();
    }

    @Override
    public void onAddBankFail(String ex) {
        Toast.makeText(this, ex, Toast.LENGTH_SHORT).show();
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
    public List<ErrorTextWatcher> setValidateWatcher() {
        // Each NonNullTextWatcher is both attached to its EditText and kept in a field.
        // allFieldsAreValid calls the fields directly, so the order used there, not the list
        // order, decides which errors appear.
        List<ErrorTextWatcher> watchers = new ArrayList<>();
        bankCardWatcher = new NonNullTextWatcher(mEtCard, R.string.please_input_card_no);
        mEtCard.addTextChangedListener(bankCardWatcher);
        watchers.add(bankCardWatcher);

        phoneWatcher = new NonNullTextWatcher(mEtPhone, R.string.please_input_phone);
        mEtPhone.addTextChangedListener(phoneWatcher);
        watchers.add(phoneWatcher);

        codeWatcher = new NonNullTextWatcher(mEtCode, R.string.please_input_code);
        mEtCode.addTextChangedListener(codeWatcher);
        watchers.add(codeWatcher);

        return watchers;
    }

    @Override
    public boolean allFieldsAreValid(List<ErrorTextWatcher> watchers) {
        // The checks are combined with &= and a plain call rather than &&. Every check runs and
        // shows its own error even after an earlier one has failed.
        boolean isValid = bankCardWatcher.validate();
        isValid = verifyGetCodeParameters(isValid);
        isValid &= codeWatcher.validate();
        return isValid;
    }

    private boolean verifyGetCodeParameters(boolean isValid) {
        // Each failing bank check shows the same snackbar. With no bank chosen, all three checks
        // fail and the message is requested up to three times.
        boolean isTypeChoose = !mTvChooseType.getText().toString().equals(getString(R.string.bank_type));
        if (!isTypeChoose)
            showSnackBar(mTvChooseType, R.string.please_input_card);
        if (StringUtils.isEmpty(bankName))
            showSnackBar(mTvChooseType, R.string.please_input_card);
        if (StringUtils.isEmpty(superBankNo))
            showSnackBar(mTvChooseType, R.string.please_input_card);
        boolean cardTooLong = mEtCard.getText().toString().trim().replace(" ", "").length() > 19;
        if (cardTooLong)
            showSnackBar(mEtCard, "银行卡卡号不能大于19位");
        // The incoming flag is combined with every check. Passing false always returns false, but
        // the snackbars and the phone watcher still run. With true, a chosen bank, a 19-digit card
        // and a non-empty phone watcher, the result is true.
        isValid &= isTypeChoose;
        isValid &= !StringUtils.isEmpty(bankName);
        isValid &= !StringUtils.isEmpty(superBankNo);
        isValid &= !cardTooLong;
        isValid &= phoneWatcher.validate();
        return isValid;
    }

    @Subscribe(
            tags = {
                    @Tag("tag_funds_to_page")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void loadMoney(RxBusEvent.ChooseBank chooseBank) {
        // Runs on the main thread through the Subscribe annotation, so setting the label here is
        // done from the UI thread.
        bankName = chooseBank.getBankName();
        mTvChooseType.setText(bankName);
        superBankNo = chooseBank.getSuperBankNo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with unregister in onDestroy, so the bus drops its reference to this
        // activity once it is destroyed.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
