/*
 * Recharge screen: it shows the stored user's balances, takes a card holder, a bank card and an
 * amount, and sends the recharge through RechargePresenter. A tap on confirm builds the amount
 * validators and runs them together with the agreement check, and only then calls the presenter.
 * The presenter reports back through the IRechargeView methods. A successful recharge asks the
 * presenter to reload the balances, and onRefreshSuccess writes refreshed amounts to the text
 * views and to the local user record through DaoHelper.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.base.BaseLazyFragment;
import com.zalbelia.tealeaf.contract.RechargeContract;
import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;
import com.zalbelia.tealeaf.personal.activity.RestrictActivity;
import com.zalbelia.tealeaf.personal.activity.WithdrawActivity;
import com.zalbelia.tealeaf.presenter.RechargePresenter;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.watchers.MoneyLimitWatcher;
import com.zalbelia.tealeaf.widget.PopEditText;
import com.zero.zeroframe.textwatchers.ErrorTextWatcher;
import com.zero.zeroframe.textwatchers.NonNullTextWatcher;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RechargeFragment extends BaseLazyFragment implements RechargeContract.IRechargeView {
    /**
     * This is the only pay type the confirm click handles. payType starts with this value, and
     * nothing here changes it.
     */
    private static final int PING_AN_TYPE = 1;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.tv_use_amount)
    TextView mTvUseable;
    @Bind(R.id.tv_freeze_money)
    TextView mTvFreeze;
    @Bind(R.id.tv_git_get)
    TextView mTvGitGet;
    @Bind(R.id.et_card_holder)
    EditText mEtCardHolder;
    @Bind(R.id.pet_bankcard)
    PopEditText mPetBankcard;
    @Bind(R.id.et_price)
    EditText mEtPrice;
    @Bind(R.id.tv_recharge_restrict)
    TextView mTvRechargeRestrict;
    @Bind(R.id.tv_ensure_recharge)
    TextView mTvRecharge;
    @Bind(R.id.tv_idnumber)
    TextView mTvIdNumber;
    @Bind(R.id.tv_recharge_record)
    TextView mTvRechargeRecord;
    @Bind(R.id.rb_agree)
    RadioButton mRbAgree;
    RechargePresenter presenter;
    //充值类型
    private int payType = PING_AN_TYPE;
    /**
     * Holds the trimmed amount text from the last confirm tap that passed validation.
     */
    private String rechargeMoney;



    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void initView() {
        //下划线
        mTvRechargeRestrict.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvRechargeRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The bank card field's pop menu lists the entries of the bank_list string array.
        mPetBankcard.setPopMenu(Arrays.asList(mContext.getResources()
                .getStringArray(R.array.bank_list)));
        // Makes the bank card field focusable by touch and gives it focus when the view opens.
        mPetBankcard.setFocusable(true);
        mPetBankcard.setFocusableInTouchMode(true);
        mPetBankcard.requestFocus();
        //初始化数据
        UserInfo userInfo = DaoHelper.getInstance().getUser();

        // With no stored user, the holder and balance fields keep what the layout shows. Total
        // assets is shown as stored, while the usable, frozen and transferred-out amounts first
        // pass through changeYuanMoney.
        if (userInfo != null) {
            mEtCardHolder.setText(userInfo.getName());
            mTvTotal.setText(userInfo.getTotalAssets());
            mTvUseable.setText(StringUtils.changeYuanMoney(userInfo.getUseable()));
            mTvFreeze.setText(StringUtils.changeYuanMoney(userInfo.getFrozenBalance()));
            mTvGitGet.setText(StringUtils.changeYuanMoney(userInfo.getTranOutAmount()));
            // A null account number shows as an empty string.
            mTvIdNumber.setText(userInfo.getAbcAcc() == null ? "" : userInfo.getAbcAcc());
        }
        // onClick sends the recharge through this presenter, so it must exist before the confirm
        // button is used.
        presenter = new RechargePresenter(this);

    }

    @OnClick({R.id.tv_ensure_recharge, R.id.tv_recharge_restrict})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ensure_recharge:
                //先进行校验
                if (allFieldsAreValid(setValidateWatcher())) {
                    switch (payType) {
                        case PING_AN_TYPE:
                            // When the is_trade preference is false, WithdrawActivity is opened.
                            // In both cases the amount is then read and sent to the presenter.
                            boolean isTrade = PreferencesUtils.getBoolean("is_trade");
                            if (!isTrade){
                                IntentUtils.toActivity(getActivity(), WithdrawActivity.class);
                            }
                            rechargeMoney = mEtPrice.getText().toString().trim();
                            presenter.recharge(rechargeMoney);
                            break;
                    }
                }
                break;
            case R.id.tv_recharge_restrict:
                // The restriction link only opens RestrictActivity, with no validation.
                IntentUtils.toActivity(getActivity(), RestrictActivity.class);

                break;
        }
    }

    @Override
    public void onRechargeFail(String fail) {
        showSnackBar(mTvRecharge, fail);
    }

    @Override
    public void onRechargeSuccess(String declare) {
        // Shows a fixed success message, then asks the presenter to reload the amounts.
        showSnackBar(mTvRecharge, "充值成功");
        //刷新金额
        presenter.refreshMoney();
    }

    @Override
    public void onRefreshSuccess(PersonMoneyResponse.PersonMoney data) {
        // When data is null, the views and the local record stay as they were. Here the amounts
        // are shown as received, without the changeYuanMoney formatting used in initView.
        if (data != null) {
            mTvGitGet.setText(data.getTotalTranOutAmount());
            mTvFreeze.setText(data.getTotalFreezeAmount());
            mTvUseable.setText(data.getTotalBalance());
            // updateAllMoney then receives balance minus frozen, then frozen, transferred-out and
            // balance, in that order. The difference is taken with BigDecimal: a balance of 100
            // and a frozen amount of 30 pass 70 as the first value.
            mTvTotal.setText(data.getTotalAssets());
            //更新本地数据库对象
            DaoHelper.getInstance().updateAllMoney(
                    StringUtils.toBigDecimal(data.getTotalBalance()).subtract(
                            StringUtils.toBigDecimal(data.getTotalFreezeAmount())) + "",
                    data.getTotalFreezeAmount(),
                    data.getTotalTranOutAmount(),
                    data.getTotalBalance()
            );
        }
    }

    @Override
    public void onRefreshFail(String failMsg) {

    }


    @Override
    public void showProgress() {
        // Shows the progress indicator with an empty message.
        showProgress("");
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    /**
     * 设置校验
     */
    @Override
    public List<ErrorTextWatcher> setValidateWatcher() {
        // The amount gets two watchers: one that rejects empty input and a MoneyLimitWatcher given
        // 1 as its limit. Both are attached to mEtPrice as text change listeners and returned for
        // allFieldsAreValid.
        ArrayList<ErrorTextWatcher> list = new ArrayList<>();
        NonNullTextWatcher moneyNonNullWatcher = new NonNullTextWatcher(mEtPrice, R.string.please_input_money);
        mEtPrice.addTextChangedListener(moneyNonNullWatcher);
        list.add(moneyNonNullWatcher);
        //价格校验
        MoneyLimitWatcher moneyLimitWatcher = new MoneyLimitWatcher(mEtPrice, 1d, R.string.limit_recharge_money);
        mEtPrice.addTextChangedListener(moneyLimitWatcher);
        list.add(moneyLimitWatcher);
        return list;
    }

    /**
     * 校验结果
     */
    @Override
    public boolean allFieldsAreValid(List<ErrorTextWatcher> list) {
        // An empty list returns true at once and skips the agreement check. Otherwise the
        // non-short-circuit & calls validate on every watcher even after one has failed. For
        // example, results of true then false leave validFlag false. An unchecked mRbAgree also
        // forces false and shows the snackbar.
        boolean validFlag = true;
        if (StringUtils.isEmptyList(list)) {
            return true;
        } else {
            for (ErrorTextWatcher watcher : list) {
                validFlag = watcher.validate() & validFlag;
            }
            if (!mRbAgree.isChecked()) {
                showSnackBar(mTvRecharge, "请选择支付方式");
            }
            validFlag= validFlag&mRbAgree.isChecked();
            return validFlag;
        }

    }
}
