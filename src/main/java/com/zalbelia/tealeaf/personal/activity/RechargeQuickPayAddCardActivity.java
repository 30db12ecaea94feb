/*
 * Collects the data for binding a new quick-pay card and checks the card number with the server
 * before moving on. The holder name is prefilled from the stored user, and the card kind comes
 * back from QuickChargeTypeDialog through onGetData. The next button validates the form and calls
 * queryCardInfo. A successful query stores the bank details in preferences, and cardValid then
 * opens the deposit-card or credit-card screen, depending on the type the server reports.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.CardInfoQueryResponse;
import com.zalbelia.tealeaf.personal.dialog.QuickChargeTypeDialog;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.PreferencesUtils;

import rx.functions.Action1;

/**
 * 快捷支付:绑卡
 */
public class RechargeQuickPayAddCardActivity extends BaseActivity implements QuickChargeTypeDialog.OnGetListener {


    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.bank_name)
    TextView mBankName;
    @Bind(R.id.bank_card_type)
    TextView mBankCardType;
    @Bind(R.id.ll_type)
    LinearLayout ll_type;
    @Bind(R.id.bankcard_number)
    DeleteEditText mBankcardNumber;
    @Bind(R.id.chkagree)
    CheckBox mChkagree;
    @Bind(R.id.next)
    Button mNext;
    /**
     * Created anew on each tap of the type row, with this activity passed as the listener that
     * receives the choice.
     */
    QuickChargeTypeDialog mQuickChargeTypeDialog;

    @Override
    protected void initView() {
        // Prefills the holder name from the stored user, so the empty-name check in onClick
        // normally passes.
        mBankName.setText(DaoHelper.getInstance().getUser().getName());
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "添加银行卡", mToolBar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_recharge_quick_pay_add_card;
    }


    @OnClick({R.id.tv_protocol, R.id.ll_type, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_protocol:
                IntentUtils.toActivity(mActivity, ProtocolActivity.class);
                break;
            case R.id.ll_type:

                mQuickChargeTypeDialog = new QuickChargeTypeDialog(this,this);
                Window window = mQuickChargeTypeDialog.getWindow();
                WindowManager.LayoutParams wl = window.getAttributes();
                // Setting x to 0 and y to the full display height pushes the dialog toward the
                // bottom edge of the screen before it is shown.
                wl.x = 0;
                wl.y = getWindowManager().getDefaultDisplay().getHeight();
                mQuickChargeTypeDialog.onWindowAttributesChanged(wl);
                mQuickChargeTypeDialog.show();

                break;

            case R.id.next:


                // Checks run in form order and stop at the first empty field, with the snackbar
                // anchored on that field. The card is queried only when all fields are filled and
                // the agreement is ticked.
                if (mBankName.getText().toString().trim().equals("")) {
                    showSnackBar(mBankName, "请输入开户人的姓名");
                    return;
                }
                if (mBankCardType.getText().toString().trim().equals("")) {
                    showSnackBar(mBankCardType, "请选择银行卡的种类");
                    return;
                }
                if (mBankcardNumber.getText().toString().trim().equals("")) {
                    showSnackBar(mBankcardNumber, "请输入银行卡卡号");
                    return;
                }
                if (!mChkagree.isChecked()) {
                    showSnackBar(mChkagree, "请确认协议");
                } else if (mChkagree.isChecked()) {

                    queryCardInfo(mBankcardNumber.getText().toString().trim());//查询银行卡卡类型
                }
                break;
            default:
                break;
        }
    }

    /**
     * 查询银行卡卡信息
     */
    private void queryCardInfo(String cardId) {
        showProgress("");
        HttpUtils.getInstance().
                queryCardInfo(cardId).
                subscribe(new Action1<CardInfoQueryResponse>() {
                    @Override
                    public void call(CardInfoQueryResponse cardInfoQueryResponse) {
                        hideProgress();
                        CardInfoQueryResponse.DataBean data = cardInfoQueryResponse.getData();
                        // A response with no data hides the progress indicator and does nothing
                        // more.
                        if (data != null) {
                            PreferencesUtils.putString("bank_name", data.getBank_name());
                            PreferencesUtils.putString("card_type", data.getCard_type());
                            PreferencesUtils.putString("card_tail", data.getCard_tail());
                            // These keys overwrite the same bank_name, card_type and card_tail
                            // entries that the recharge screen writes when it shows a card.
                            PreferencesUtils.putString("bank_segment", data.getBank_segment());
                            cardValid(data.getCard_type(), data.getBank_logo());
                        }
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        hideProgress();
                    }

                    // A result error shows the server's message; an exception only hides the
                    // progress indicator.
                    @Override
                    protected void onResultError(ApiException ex) {

                        hideProgress();
                        cardInvalid(ex.getDisplayMessage());
                    }
                });
    }


    private void cardInvalid(String msg) {
        showSnackBar(mToolBar, msg);
    }


    /**
     * Routes on the card type reported by the server, not the type the user picked. "1" opens the
     * deposit-card screen, "2" opens the credit-card screen, and any other value stays here with a
     * message that this card kind is not supported. Both screens receive the trimmed card number
     * under to_bankcard and the logo under bank_logo.
     */
    private void cardValid(String cardType, String bank_logo) {
        if (cardType.equals("1") ) {
            IntentUtils.toActivity(mActivity, RechargeQuickPayAddDepositCardActivity.class,
                    new String[]{"to_bankcard", "bank_logo"},
                    new String[]{mBankcardNumber.getText().toString().trim(), bank_logo});
        } else if (cardType.equals("2")){
            IntentUtils.toActivity(RechargeQuickPayAddCardActivity.this, RechargeQuickPayAddCreditCardActivity.class,
                    new String[]{"to_bankcard", "bank_logo"},
                    new String[]{mBankcardNumber.getText().toString().trim(), bank_logo});
        } else {
            showSnackBar(mToolBar, "准贷记卡(不支持快捷)");
        }

    }

    @Override
    public void onGetData(String info) {


        // Only the two exact option strings update the label. Any other value leaves it unchanged,
        // so the empty-type check in onClick still stops the flow if no valid kind was chosen.
        if (info.equals("储蓄卡")) {
            mBankCardType.setText("储蓄卡");
        } else if (info.equals("信用卡")) {
            mBankCardType.setText("信用卡");
        }
    }
}
