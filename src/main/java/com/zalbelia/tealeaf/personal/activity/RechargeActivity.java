/*
 * Lets the user enter a recharge amount, choose one of two payment methods and start that payment.
 * initView underlines the links, creates the WeChat API handle and makes the two checkboxes behave
 * as a radio pair. onClick validates the amount, stores it in rechargeMoney, and then either asks
 * the server for an Alipay order through toAliPay or passes the amount on to
 * RechargeQuickPayActivity. Every request builder reads rechargeMoney together with the stored
 * user id, so each depends on onClick having set the amount first. Request failures are reported
 * with a snackbar.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.graphics.Paint;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.WFTOrderRequest;
import com.zalbelia.tealeaf.network.request.WxOrderRequest;
import com.zalbelia.tealeaf.network.response.BankPayResponse;
import com.zalbelia.tealeaf.network.response.WFTOrderResponse;
import com.zalbelia.tealeaf.network.response.WxOrderResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.orhanobut.logger.Logger;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.IntentUtils;

import rx.functions.Action1;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity {
    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.tv_withdraw_recorder)
    TextView mTvWithdraw_recorder;
    @Bind(R.id.tv_withdraw_restrict)
    TextView mTvWithdraw_restrict;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.cb_ali_pay)
    CheckBox cbAlipay;
    @Bind(R.id.cb_bank)
    CheckBox cbBank;
    /**
     * Trimmed text of the amount field, captured when the confirm button is pressed. It stays null
     * until then, and the order requests send it unchanged as the total.
     */
    String rechargeMoney;

    /**
     * Created in initView from the app id string resource; getWxOrder checks it for null before
     * sending a payment request.
     */
    private IWXAPI wxApi;


    @Override
    protected void initView() {


        // setFlags replaces the paint's whole flag set with just the underline flag, so these two
        // labels render as underlined link-style text.
        mTvWithdraw_recorder.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvWithdraw_restrict.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        wxApi = WXAPIFactory.createWXAPI(mContext, getResources().getString(R.string.wx_app_id));

        // Alipay is the preselected choice when the screen opens.
        cbAlipay.setChecked(true);
        cbBank.setChecked(false);
        // A CheckBox toggles itself before its click listener runs, so these listeners reassert
        // the state. Tapping the already-checked box leaves it checked, and tapping the other box
        // swaps the pair, so through taps exactly one of the two stays checked.
        cbAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbAlipay.setChecked(true);
                cbBank.setChecked(false);
            }
        });
        cbBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbBank.setChecked(true);
                cbAlipay.setChecked(false);
            }
        });
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "充值", mToolBar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_recharge;
    }

    @OnClick({R.id.tv_ensure_recharge, R.id.tv_withdraw_recorder, R.id.tv_withdraw_restrict})
    public void onClick(View view) {
        // The three ids match the @OnClick list and the listeners attached by the view binder.
        switch (view.getId()) {
            case R.id.tv_ensure_recharge:
                // The amount is read only at this point, so edits made after a press are picked up
                // on the next press.
                rechargeMoney = etPrice.getText().toString().trim();
                if (TextUtils.isEmpty(rechargeMoney)) {

                    showSnackBar(etPrice, "请输入充值金额");
                } else if (StringUtils.toDouble(rechargeMoney) > 1000000) {
                    // Shown only when the amount is strictly above the cap: "1000000" passes the
                    // check, while "1000000.5" is rejected. An amount of "0" is not caught by
                    // either check.
                    showSnackBar(etPrice, "充值金额不能高于￥1000000.0");
                } else {
                    // Alipay wins when both boxes are checked; the last branch is reached only
                    // when neither is.
                    if (cbAlipay.isChecked()) {
                        // This service name is sent unchanged as the order's service field.
                        toAliPay("pay.alipay.native");
                    } else if (cbBank.isChecked()) {
                        // The bank route makes no request here; the amount goes to
                        // RechargeQuickPayActivity under the extra key "to_recharge".
                        IntentUtils.toActivity(mActivity, RechargeQuickPayActivity.class,"to_recharge",rechargeMoney);
                    } else {
                        showSnackBar(etPrice, "请选择支付方式");
                    }
                }
                break;
            case R.id.tv_withdraw_recorder:

                IntentUtils.toActivity(this, RechargeRecordActivity.class);
                break;
            case R.id.tv_withdraw_restrict:
                IntentUtils.toActivity(this, TopUpInstructionsActivity.class);

                break;
        }
    }

    /**
     * Requests a bank payment for rechargeMoney under the current user id, with no service name
     * and no progress indicator. On success it opens BankRechargeActivity with the returned data
     * string. Both error kinds show the server's display message on the toolbar.
     */
    private void toBankPay() {
        WFTOrderRequest req = new WFTOrderRequest();
        req.setUserId(DaoHelper.getInstance().getUserId());
        req.setTotal(rechargeMoney);
        HttpUtils.getInstance().bankPay(req)
                .subscribe(new Action1<BankPayResponse>() {
                               @Override
                               public void call(BankPayResponse bankPayResponse) {
                                   toBankPayActivity(bankPayResponse.getData());
                               }
                           },
                        new AbsErrorAction() {
                            @Override
                            protected void onException(ApiException e) {
                                showSnackBar(mToolBar, e.getDisplayMessage());
                            }

                            @Override
                            protected void onResultError(ApiException e) {
                                showSnackBar(mToolBar, e.getDisplayMessage());
                            }
                        });
    }

    private void toBankPayActivity(String data) {
        IntentUtils.toActivity(mActivity, BankRechargeActivity.class, "bank_recharge_data", data);
    }

    private void toAliPay(final String service) {
        // Every finishing path below calls hideProgress, except a 201 result, which keeps the
        // indicator up across the repeated request.
        showProgress("");
        WFTOrderRequest req = new WFTOrderRequest();
        req.setUserId(DaoHelper.getInstance().getUserId());
        req.setTotal(rechargeMoney);
        req.setService(service);

        HttpUtils.getInstance().getWFTOrder(req)
                .subscribe(new Action1<WFTOrderResponse>() {
                               @Override
                               public void call(WFTOrderResponse response) {
                                   hideProgress();
                                   WFTOrderResponse.WFTOrderInfo info = response.getData();

                                   // When the response carries no order data, the progress is
                                   // hidden and the user stays on this screen with no message.
                                   if (info != null) {


                                       // The code image URL is unescaped and passed to
                                       // RechargeECodeActivity under the "url" extra. A
                                       // NullPointerException raised along the way is caught and
                                       // dropped, so the screen simply stays put.
                                       try {
                                           IntentUtils.toActivity(mActivity, RechargeECodeActivity.class, "url", StringUtils.unescapeJava(info.getCodeImgUrl()));
                                       } catch (NullPointerException e) {
                                       }
                                   }
                               }
                           },
                        new AbsErrorAction() {
                            @Override
                            protected void onException(ApiException e) {
                                hideProgress();
                                showSnackBar(mToolBar, e.getDisplayMessage());
                            }

                            @Override
                            protected void onResultError(ApiException e) {
                                // A 201 result reissues the same request with the same service.
                                // Nothing counts the attempts, so consecutive 201 results keep
                                // repeating it.
                                if (e.getCode() == 201) {
                                    toAliPay(service);
                                } else {
                                    hideProgress();
                                    showSnackBar(mToolBar, e.getDisplayMessage());
                                }

                            }
                        });
    }

    /**
     * Requests the same kind of order as toAliPay, but turns the returned token id into a
     * RequestMsg with the WeChat app type and app id, then hands it to PayPlugin.unifiedAppPay. A
     * null response or null data ends silently, and both error kinds show one fixed message.
     */
    private void getWFTOrder(String service) {
        WFTOrderRequest req = new WFTOrderRequest();
        req.setUserId(DaoHelper.getInstance().getUserId());
        req.setTotal(rechargeMoney);
        req.setService(service);
        HttpUtils.getInstance().getWFTOrder(req)
                .subscribe(new Action1<WFTOrderResponse>() {
                               @Override
                               public void call(WFTOrderResponse wftOrderResponse) {
                                   if (wftOrderResponse != null) {
                                       WFTOrderResponse.WFTOrderInfo wftOrderInfo = wftOrderResponse.getData();
                                       if (wftOrderInfo != null) {
                                           RequestMsg msg = new RequestMsg();
                                           msg.setTokenId(wftOrderInfo.getToken_id());
                                           msg.setTradeType(MainApplication.WX_APP_TYPE);
                                           msg.setAppId(getResources().getString(R.string.wx_app_id));
                                           PayPlugin.unifiedAppPay(mActivity, msg);
                                       }
                                   }
                               }
                           },
                        new AbsErrorAction() {
                            @Override
                            protected void onException(ApiException e) {
                                showSnackBar(etPrice, "获取微信订单失败");
                            }

                            @Override
                            protected void onResultError(ApiException e) {
                                showSnackBar(etPrice, "获取微信订单失败");
                            }
                        });
    }

    /**
     * Fetches WeChat prepay parameters for rechargeMoney and copies them into a PayReq, which
     * wxApi sends to the WeChat client. A null response or null data does nothing.
     */
    protected void getWxOrder() {


        WxOrderRequest req = new WxOrderRequest();
        req.setUserId(DaoHelper.getInstance().getUserId());
        req.setTotal(rechargeMoney);
        HttpUtils.getInstance().getWxOrder(req)
                .subscribe(new Action1<WxOrderResponse>() {
                               @Override
                               public void call(WxOrderResponse wxOrderResponse) {
                                   if (wxOrderResponse != null && wxOrderResponse.getData() != null) {
                                       WxOrderResponse.WxOrder wxOrder = wxOrderResponse.getData();
                                       PayReq req = new PayReq();

                                       Logger.i(req.appId);
                                       // Fields are copied one-to-one from the server's order,
                                       // with no local checks.
                                       req.appId = wxOrder.getAppId();
                                       req.partnerId = wxOrder.getPartnerid();
                                       req.prepayId = wxOrder.getPrepayid();
                                       req.nonceStr = wxOrder.getNonceStr();
                                       req.timeStamp = wxOrder.getTimeStamp();
                                       req.packageValue = wxOrder.getPackageStr();
                                       req.sign = wxOrder.getPaySign();
                                       req.extData = "app data"; // optional

                                       // wxApi is null only if initView has not run; in that case
                                       // a snackbar is shown instead of sending.
                                       if (wxApi != null) {
                                           wxApi.sendReq(req);

                                       } else {
                                           showSnackBar(etPrice, "后台返回appid有误");
                                       }
                                   }
                               }
                           },
                        new AbsErrorAction() {
                            @Override
                            protected void onException(ApiException e) {
                                showSnackBar(etPrice, "获取微信订单失败");
                            }

                            @Override
                            protected void onResultError(ApiException e) {
                                showSnackBar(etPrice, "获取微信订单失败");
                            }
                        });
    }
}
