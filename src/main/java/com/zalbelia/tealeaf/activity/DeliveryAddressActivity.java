/*
 * Shows the user's delivery contacts as a paged list fetched from the server with the user id, the
 * inherited `start` page and `refreshCnt` row count, and hands the response data and page count to
 * the base class's `updateView`. Tapping a row opens `EditAddressActivity` with that record. The
 * add button opens `AddAddressActivity`, and the call row shows a two-button dialog that dials a
 * number. After the first fetch the activity registers with EventBus, so any `RefreshEvent` posted
 * while it lives calls `onRefresh`. It unregisters in `onDestroy`.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.AddressContactAdapter;
import com.zalbelia.tealeaf.activity.dialog.HelpCenterDialog;
import com.zalbelia.tealeaf.base.BaseXListTextActivity;
import com.zalbelia.tealeaf.event.RefreshEvent;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.AddressRequest;
import com.zalbelia.tealeaf.network.response.AddressResponse;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

public class DeliveryAddressActivity extends BaseXListTextActivity<AddressResponse.AddressInfo>
		implements View.OnClickListener {
	private Button addaddress;
	public static final String REFRESH_ACTION = "com.zalbelia.tealeaf.activity.DeliveryAddressActivity.refresh";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deliveryaddress);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the register call in `initView`, so the bus holds no reference to this
		// activity after it is destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setMiddleText("收货地址");
		setRightGone();
		addaddress = (Button) view.findViewById(R.id.btn_addaddress);
		LinearLayout adddresscall = (LinearLayout) view
				.findViewById(R.id.adddresscall);

		adddresscall.setOnClickListener(this);
		addaddress.setOnClickListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// the list header occupies position 0
				intent.putExtra("id", (Serializable) mList.get(position-1));
				intent.setClass(DeliveryAddressActivity.this,
						EditAddressActivity.class);
				startActivity(intent);

			}
		});

		// The first fetch is sent before registering with EventBus, so a `RefreshEvent` posted
		// before this point is not received.
		getList();
		EventBus.getDefault().register(this);
	}

	@Override
	public void onLoad() {

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_addaddress:
			intent.setClass(DeliveryAddressActivity.this,
					AddAddressActivity.class);
			startActivity(intent);
			break;
		case R.id.adddresscall:
			new HelpCenterDialog(DeliveryAddressActivity.this,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// `ACTION_CALL` places the call directly instead of opening the
							// dialer, and it uses the same number the dialog displays.
							Intent phone = new Intent(Intent.ACTION_CALL, Uri
									.parse("tel:" + "13000000000"));
							DeliveryAddressActivity.this.startActivity(phone);
						}
					}, "13000000000", HelpCenterDialog.Style.TWO_BUTTON)
					.show();
			break;
		default:
			break;
		}
	}

	@Override
	public void getList() {
		AddressRequest req = new AddressRequest();
		// The server receives the user id as expand, and the page and row count come from the
		// inherited paging fields.
		req.setExpand(UserInfoManager.getUserId());
		req.setPage(start);
		req.setRows(refreshCnt);
		HttpManager.getInstance().sendObjectDialogLoadData(
				"http://203.0.113.10:8080/tea_interface/app/findAllContactPersonByUserNo", req,
				this, new HttpManager.OnGetDataListener() {
					@Override
					public void onGetData(String result) {
						// Parses the JSON body and passes its rows and total page count to the
						// base class, which decides how they reach `mList`.
						AddressResponse res = new Gson().fromJson(result,
								AddressResponse.class);
						updateView(res.getData(), res.getPages());
					}
				});
	}

	/**
	 * EventBus calls methods named `onEventMainThread` on the main thread, so the reload can touch
	 * views.
	 */
	public void onEventMainThread(RefreshEvent event) {
		onRefresh();
	}

	@Override
	public void instaniteAdapter() {
		// The adapter is built on `mList`, so it shows whatever the base class stores in that
		// list.
		mAdapter = new AddressContactAdapter(mActivity, mList);
	}

}
