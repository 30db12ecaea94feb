/*
 * Shows the recharge amount and a bank card, then starts a quick-pay request for that amount.
 * initView registers with RxBus, reads the amount from the launching intent and fetches the user's
 * cards. Both the list response and any ChooseBankRecharge event later posted on the bus go
 * through showDefaultBankCard, which fills the card views and records the card details in
 * preferences. The pay button builds the request from the stored amount and sign_sn, then hands
 * the response and the last shown card's account id to QuickPayUtils.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.QuickPayApplyRequest;
import com.zalbelia.tealeaf.network.response.AddBankCardListResponse;
import com.zalbelia.tealeaf.network.response.BindQuickPayApplyResponse;
import com.zalbelia.tealeaf.personal.QuickPayUtils;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class RechargeQuickPayActivity extends BaseActivity {


    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.bank_img)
    ImageView bankImg;
    @Bind(R.id.bank_name)
    TextView bankName;
    @Bind(R.id.bank_number)
    TextView bankNumber;
    @Bind(R.id.li_change_bankcard)
    LinearLayout liChangeBankcard;
    @Bind(R.id.money)
    TextView InMoney;
    @Bind(R.id.buy)
    Button buy;
    @Bind(R.id.show)
    ImageView show;
    String money;
    String bankNo;

    /**
     * Account id of the most recently shown card, passed on after a successful apply. It stays
     * null until a card is shown.
     */
    String id;


    @Override
    protected void initView() {


        // Registered before the card lookup so tagged card events can reach setChooseBankAccount.
        // The matching unregister is in onDestroy.
        RxBus.get().register(this);


        Intent intent = getIntent();
        if (intent != null) {
            // The amount is kept both in the field and in preferences, because quickPayApply reads
            // it from preferences rather than from the field.
            money = intent.getStringExtra("to_recharge");
            InMoney.setText(String.format("￥ %s", money));
            PreferencesUtils.putString("money", intent.getStringExtra("to_recharge"));
        }


        getBankCardList();

    }

    private void getBankCardList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", DaoHelper.getInstance().getUserId());
        HttpUtils.getInstance().getBankCardList(map).subscribe(new Action1<AddBankCardListResponse>() {
            @Override
            public void call(AddBankCardListResponse addBankCardListResponse) {
                List<AddBankCardListResponse.BankCardInfo> list = addBankCardListResponse.getData();
                // Every card flagged as default whose type equals "04" is shown in turn, so if
                // several match, the last one's values remain. With no match, nothing on screen
                // changes.
                for (AddBankCardListResponse.BankCardInfo info : list) {
                    if (info.isBankDefault() && info.getType().equals("04")) {
                        showDefaultBankCard(info);
                    }
                }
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

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "快捷支付", mToolBar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_recharge_quick_pay;
    }


    private void quickPayApply() {
        showProgress("");
        DaoHelper.getInstance().getUser();
        QuickPayApplyRequest quickPayApplyRequest = new QuickPayApplyRequest();
        // The amount and sign_sn come from preferences written by initView and
        // showDefaultBankCard, not from this activity's fields.
        quickPayApplyRequest.setMoney(PreferencesUtils.getString("money"));
        quickPayApplyRequest.setSp_userid(QuickPayUtils.getVCode());
        quickPayApplyRequest.setSign_sn(PreferencesUtils.getString("sign_sn"));
        HttpUtils.getInstance().
                quickPayApply(quickPayApplyRequest).
                subscribe(new Action1<BindQuickPayApplyResponse>() {
                    @Override
                    public void call(BindQuickPayApplyResponse bindQuickPayApplyResponse) {
                        hideProgress();
                        // On success, the response data and the last shown card's id are handed to
                        // QuickPayUtils; this screen's own state is left as it is.
                        QuickPayUtils.toRechargeEnter(mActivity, bindQuickPayApplyResponse.getData(), false, id);

                    }
                }, new AbsErrorAction() {
                    // An exception only hides the progress indicator; only a result error also
                    // shows the server's message.
                    @Override
                    protected void onException(ApiException ex) {
                        hideProgress();
                    }

                    @Override
                    protected void onResultError(ApiException ex) {

                        hideProgress();
                        showSnackBar(mToolBar, ex.getDisplayMessage());

                    }
                });
    }

    @OnClick({R.id.li_change_bankcard, R.id.buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.li_change_bankcard:
                IntentUtils.toActivity(mActivity, RechargeQuickPayChooseActivity.class);
                break;
            case R.id.buy:

                // bankNumber keeps this fixed prompt until showDefaultBankCard replaces it with
                // text starting with the tail label. The request is therefore sent only after some
                // card has been shown.
                if (bankNumber.getText().toString().trim().equals("请绑定同名的银联卡")) {

                    showSnackBar(buy, "请选择支付的银行卡");

                } else {
                    quickPayApply();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives events posted with this tag on the main thread, so the views can be updated
     * directly. An event that carries no card is ignored.
     */
    @Subscribe(
            tags = {
                    @Tag("tag_choose_bank_recharge")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void setChooseBankAccount(RxBusEvent.ChooseBankRecharge reChooseBankRechange) {
        AddBankCardListResponse.BankCardInfo mbankcard = reChooseBankRechange.getBankcard();
        if (mbankcard != null) {
            showDefaultBankCard(mbankcard);
        }
    }




    /**
     * Fills the card row and saves the card's name, tail, type, sign_sn and full number, plus the
     * amount, to preferences for later steps. For example, account "6222021234567890" with card
     * type "1" gives tail "7890" and is displayed as 尾号为7890储蓄卡. Any other non-empty type gets the
     * credit label, and an empty type adds no label.
     */
    private void showDefaultBankCard(AddBankCardListResponse.BankCardInfo mbankcard) {
              /*将银行卡信息展示*/

        String account = mbankcard.getAccount();
        id = mbankcard.getAccountId();
        String type = "";
        if (!StringUtils.isEmpty(mbankcard.getCardType())) {
            if (mbankcard.getCardType().equals("1")) {
                type = "储蓄卡";
            } else {
                type = "信用卡";
            }
        }
        // Takes the last four characters; the account must be at least four characters long or
        // subSequence throws.
        String endNumber = (String) account.subSequence(account.length() - 4, account.length());
        bankNo = "尾号为" + endNumber + type;
        String mImage = mbankcard.getBankLogo();
        bankName.setText(mbankcard.getBankName());
        bankNumber.setText(bankNo);
        GlideUtils
                .loadKchartImg(Glide.with(this), mImage)
                .into(bankImg);
        PreferencesUtils.putString("bank_name", mbankcard.getBankName());
        PreferencesUtils.putString("card_tail", endNumber);
        PreferencesUtils.putString("card_type", mbankcard.getCardType());
        PreferencesUtils.putString("money", money);
        PreferencesUtils.putString("sign_sn", mbankcard.getSignSn());
        PreferencesUtils.putString("cardid", mbankcard.getAccount());
        // Made visible once a card is shown; nothing in this class hides it again.
        show.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so the bus no longer delivers events to this
        // destroyed activity.
        RxBus.get().unregister(this);
    }

}
