/*
 * Recharge screen that adds a bank picker, amount field, Alipay checkbox and restriction link to
 * the account header from CommonBankPage. Confirming needs the checkbox ticked and a non-empty
 * amount, then asks for the password. Once the password is accepted, a new orderId is made and the
 * top-up is registered with the server. Only after that response is the Alipay payment started,
 * with the same orderId and amount.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.RestrictActivity;
import com.zalbelia.tealeaf.activity.dialog.InputMethodDialog;
import com.zalbelia.tealeaf.alipay.AliPayHelper;
import com.zalbelia.tealeaf.event.DismissPopEvent;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.InitiatingTopUpRequest;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToastUtils;
import com.zalbelia.tealeaf.widget.PopEditText;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

public class RechargePage extends CommonBankPage implements View.OnClickListener,
		AliPayHelper.PayCompleteCallback {

	private TextView rechargerestrict;

	private PopEditText petBankcard;
	private TextView tvRecharge;
	private EditText etPrice;
	private CheckBox cbAlipay;

	private InputMethodDialog dialogHelper;
	private String orderId;

	private AliPayHelper aliPay;


	public RechargePage(Context context) {
		super(context);
	}

	/**
	 * Runs from the CommonPage constructor; root must be inflated first because initViewTop and
	 * initDataTop look up and fill the header views inside it.
	 */
	@Override
	public void initView() {
		root = LayoutInflater.from(mContext).inflate(
				R.layout.fragment_recharge, null);

		rechargerestrict = (TextView) root.findViewById(R.id.rechargerestrict);
		petBankcard = (PopEditText) root.findViewById(R.id.pet_bankcard);
		tvRecharge = (TextView) root.findViewById(R.id.tv_ensure_recharge);
		etPrice = (EditText) root.findViewById(R.id.et_price);
		cbAlipay = (CheckBox) root.findViewById(R.id.cb_alipay);
		rechargerestrict.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 设置下划线
		rechargerestrict.setOnClickListener(this);

		tvRecharge.setOnClickListener(this);

		initViewTop(root);
		initDataTop();
		// The bank menu comes from a string array resource, not from the server.
		petBankcard.setPopMenu(Arrays.asList(mContext.getResources()
				.getStringArray(R.array.bank_list)));
		aliPay = new AliPayHelper(mContext);
		// Makes this page receive the payment result through paySuccess and payFailure, which do
		// nothing here.
		aliPay.setPayCallback(this);
	}

	@Override
	public void initData() {
		// The check stops repeated initData calls from registering twice; registration lets
		// DismissPopEvent reach onEventMainThread.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

	}

	public void onEventMainThread(DismissPopEvent dismissPopEvent) {
		petBankcard.dismissNoAnimation();
	}

	@Override
	public void onClick(View v) {
		// One listener serves both the restriction link and the confirm button, which are told
		// apart by view id.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.rechargerestrict:
			intent.setClass(mContext, RestrictActivity.class);
			mContext.startActivity(intent);
			break;
		case R.id.tv_ensure_recharge:
			// Built once and reused; its listener makes the order id and starts the top-up only
			// after the password is accepted.
			if (dialogHelper == null) {
				dialogHelper = new InputMethodDialog(mContext);
				dialogHelper
						.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {

							@Override
							public void onPwdCorrect() {
								// The order id is the current time in milliseconds as text and is
								// made after the password check, so each confirmed attempt gets a
								// new id.
								orderId = System.currentTimeMillis() + "";
								initiatingTopUp();

							}
						});
			}
			// Checks stop at the first failure, payment type before amount; only emptiness is
			// tested, so any non-empty text reaches the dialog.
			if (!cbAlipay.isChecked()) {
				ToastUtils.showShort(mContext, "请选择支付类型");
			} else if (TextUtils.isEmpty(etPrice.getText().toString())) {
				ToastUtils.showShort(mContext, "请输入充值金额");
			} else {
				dialogHelper.show();
			}
			break;
		}

	}

	protected void initiatingTopUp() {
		InitiatingTopUpRequest req = new InitiatingTopUpRequest();
		req.setUserNo(UserInfoManager.getUserId());
		req.setOrderId(orderId);
		req.setAmount(etPrice.getText().toString());
		HttpManager
				.getInstance()
				.sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/initiatingTopUp", req, mContext,
						new HttpManager.OnGetDataListener() {

							@Override
							public void onGetData(String json) {
								// Runs only after the top-up request returns, and passes the same
								// orderId that was sent with that request.
								aliPay.pay("http://203.0.113.10:8080/tea_interface/apprecv_alipay_url", orderId,
										"充值", "充值",
										StringUtils.toDouble(etPrice.getText()
												.toString()));
							}
						});
	}

	@Override
	public void paySuccess() {
	}

	@Override
	public void payFailure() {
	}

}
