/*
 * Shows the signed-in user's profile and balances, with shortcuts to account screens, a dialable
 * service number and logout. initViewRoot finds the views, routes all of their clicks to the one
 * onClick switch, fills the fields from UserInfoManager and registers the fragment on the default
 * EventBus. An UpdateUserEvent posted elsewhere reruns loadUserinfo on the main thread, and the
 * registration lasts until onDestroy. The service text and the call dialog both use the phone_num
 * string kept in title.
 */
package com.zalbelia.tealeaf.activity.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.AlreadyBuyActivity;
import com.zalbelia.tealeaf.activity.ConsignmentActivity;
import com.zalbelia.tealeaf.activity.DeliveryrecordActivity;
import com.zalbelia.tealeaf.activity.FundsManagementActivity;
import com.zalbelia.tealeaf.activity.HistoryRecordActivity;
import com.zalbelia.tealeaf.activity.MandateManagementActivity;
import com.zalbelia.tealeaf.activity.MyMessageActivity;
import com.zalbelia.tealeaf.activity.OwnerGoodsActivity;
import com.zalbelia.tealeaf.activity.SettingActivity;
import com.zalbelia.tealeaf.activity.TradingrecordActivity;
import com.zalbelia.tealeaf.activity.UserAccoutActivity;
import com.zalbelia.tealeaf.activity.dialog.HelpCenterDialog;
import com.zalbelia.tealeaf.base.BaseFragment;
import com.zalbelia.tealeaf.event.UpdateUserEvent;
import com.zalbelia.tealeaf.manager.ImageLoadManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.response.LoginResponse;
import com.zalbelia.tealeaf.widget.CircleImageView;

import de.greenrobot.event.EventBus;

/**
 * 个人中心
 */
public class PersonalCenterFragment extends BaseFragment implements
		View.OnClickListener {

	private LinearLayout llMessage;
	private LinearLayout llMandate;
	private LinearLayout llTrading;
	private LinearLayout llDelivery;
	private LinearLayout llAlreadBuy;
	private LinearLayout llOptional;
	private LinearLayout llConsignment;
	private LinearLayout llHistory;
	private TextView tvService;
	private ImageView imgSetting, imgMoney;
	private CircleImageView circleImageview;
	private TextView userAccounts, userID, amountMoney, usableMoney, freezeMoney;
	/**
	 * The phone_num resource. It is shown after the service label and builds the tel: URI for the
	 * call.
	 */
	private String title;
	private Button logout, btnCall, btnNoCall;

	@Override
	public int setViewResource() {
		return R.layout.activity_personalcenter;
	}

	@Override
	protected void initViewRoot(View root) {
		super.initViewRoot(root);
		// The check skips a second registration when the view is rebuilt while the fragment is
		// still registered, which EventBus would reject with an exception.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		llMessage = (LinearLayout) root.findViewById(R.id.llMessage);
		llMandate = (LinearLayout) root.findViewById(R.id.llMandate);
		llTrading = (LinearLayout) root.findViewById(R.id.llTrading);
		llDelivery = (LinearLayout) root.findViewById(R.id.llDelivery);
		llAlreadBuy = (LinearLayout) root.findViewById(R.id.llAlreadBuy);
		llOptional = (LinearLayout) root.findViewById(R.id.llOptional);
		llConsignment = (LinearLayout) root.findViewById(R.id.llConsignment);
		llHistory = (LinearLayout) root.findViewById(R.id.llHistory);
		tvService = (TextView) root.findViewById(R.id.tv_service);
		// title must be read before the service text is built below, because both the spannable
		// and the call listener use it.
		title = getResources().getString(R.string.phone_num);

		llAlreadBuy.setOnClickListener(this);
		llOptional.setOnClickListener(this);
		llConsignment.setOnClickListener(this);
		llHistory.setOnClickListener(this);
		tvService.setOnClickListener(this);
		llMessage.setOnClickListener(this);
		llMandate.setOnClickListener(this);
		llTrading.setOnClickListener(this);
		llDelivery.setOnClickListener(this);

		imgSetting = (ImageView) root.findViewById(R.id.img_setting);
		imgMoney = (ImageView) root.findViewById(R.id.img_money);
		imgSetting.setOnClickListener(this);
		imgMoney.setOnClickListener(this);
		userAccounts = (TextView) root.findViewById(R.id.user_accounts);
		userID = (TextView) root.findViewById(R.id.user_id);
		amountMoney = (TextView) root.findViewById(R.id.amountMoney);
		usableMoney = (TextView) root.findViewById(R.id.usableMoney);
		freezeMoney = (TextView) root.findViewById(R.id.freezeMoney);
		logout = (Button) root.findViewById(R.id.logout);
		logout.setOnClickListener(this);
		circleImageview = (CircleImageView) root
				.findViewById(R.id.circleImageview);
		circleImageview.setOnClickListener(this);
		// loadUserinfo writes to every text field and to circleImageview, so it must follow the
		// lookups above.
		loadUserinfo();
		SpannableString spannableString = new SpannableString("客服热线:  "
				+ title);
		ForegroundColorSpan mSpan = new ForegroundColorSpan(getResources()
				.getColor(R.color.app_base_red));
		// The prefix is 7 characters (four Chinese characters, a colon and two spaces), so the red
		// span from 7 to the end covers just the phone number. Changing the prefix means changing
		// this start index.
		spannableString.setSpan(mSpan, 7, spannableString.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvService.setText(spannableString);

	}

	private void loadUserinfo() {
		// Reads the stored user record and copies its values into the fields as they are.
		// ImageLoadManager, obtained with the normal_urse_photo drawable, loads the portrait into
		// circleImageview.
		LoginResponse.UserInfo userInfo = UserInfoManager
				.getUserInfo(mActivity);
		ImageLoadManager.getInstance(mActivity, R.drawable.normal_urse_photo)
				.displayImage(userInfo.getPortraits(), circleImageview);
		userAccounts.setText(userInfo.getMobile());
		userID.setText(userInfo.getAccount());
		amountMoney.setText(userInfo.getBalance());
		usableMoney.setText(userInfo.getUseable());
		freezeMoney.setText(userInfo.getFrozenBalance());
	}

	/**
	 * greenrobot EventBus calls methods named onEventMainThread on the main thread for each
	 * UpdateUserEvent posted, which lets loadUserinfo touch views from here.
	 */
	public void onEventMainThread(final UpdateUserEvent event) {
		loadUserinfo();
	}

	@Override
	public void onClick(View v) {
		// One Intent is created per click and filled in by the matching case. Cases that start no
		// activity leave it unused.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.img_setting:
			intent.setClass(getActivity(), SettingActivity.class);
			startActivity(intent);
			break;
		case R.id.circleImageview:
			intent.setClass(getActivity(), UserAccoutActivity.class);
			startActivity(intent);
			break;
		case R.id.img_money:
			intent.setClass(getActivity(), FundsManagementActivity.class);
			startActivity(intent);
			break;
		case R.id.llMessage:
			intent.setClass(getActivity(), MyMessageActivity.class);
			startActivity(intent);
			break;
		case R.id.llMandate:
			intent.setClass(getActivity(), MandateManagementActivity.class);
			startActivity(intent);
			break;
		case R.id.llTrading:
			intent.setClass(getActivity(), TradingrecordActivity.class);
			startActivity(intent);
			break;
		case R.id.llDelivery:
			intent.setClass(getActivity(), DeliveryrecordActivity.class);
			startActivity(intent);
			break;
		case R.id.llAlreadBuy:
			intent.setClass(getActivity(), AlreadyBuyActivity.class);
			startActivity(intent);
			break;
		case R.id.llOptional:
			intent.setClass(getActivity(), OwnerGoodsActivity.class);
			startActivity(intent);
			break;
		case R.id.llConsignment:
			intent.setClass(getActivity(), ConsignmentActivity.class);
			startActivity(intent);
			break;
		case R.id.llHistory:
			intent.setClass(getActivity(), HistoryRecordActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_service:
			// Opens a two-button dialog showing the number. Its listener places a direct call with
			// ACTION_CALL on tel: plus title, which Android allows only with the CALL_PHONE
			// permission.
			new HelpCenterDialog(getActivity(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(
							android.content.Intent.ACTION_CALL, Uri
									.parse("tel:" + title));
					startActivity(intent);
				}
			}, title, HelpCenterDialog.Style.TWO_BUTTON).show();
			break;
		case R.id.logout:
			logout();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistered in onDestroy rather than onDestroyView, so the fragment stays subscribed to
		// UpdateUserEvent while only its view is rebuilt.
		EventBus.getDefault().unregister(this);
	}

	private void logout() {
		// Sends a broadcast with the MainActivity home action string, then clears the stored user
		// record. sendBroadcast is asynchronous, so receivers of that action run after the record
		// has already been cleared.
		mActivity
				.sendBroadcast(new Intent(
						"com.zalbelia.tealeaf.activity.MainActivity.HomeAction"));
		UserInfoManager.clearUserInfo(mActivity);
	}

}
