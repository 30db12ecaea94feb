/*
 * Lists pick-up history from the same endpoint as `DeliveryrecordActivity`, but with expand1
 * "true" and an optional search text in expand2. The search layout offers two search fields. Its
 * right button stores the typed text and refreshes, so every later page request carries that
 * filter until a new search replaces it.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.DeliveredAdapter;
import com.zalbelia.tealeaf.base.BaseXListTextActivity;
import com.zalbelia.tealeaf.bean.PickGood;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.PickUpGoodRequest;
import com.zalbelia.tealeaf.network.response.PickUpResponse;
import com.zalbelia.tealeaf.view.CombinedSearchLayout;

import java.util.Collections;

public class DeliveryrecordHistory extends BaseXListTextActivity<PickGood> {
	private CombinedSearchLayout csl;
	/**
	 * Stays null until the first search, so the first request sends a null expand2.
	 */
	private String expand2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_deliveredcord);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setMiddleText("提货历史");
		setRightGone();
		csl = (CombinedSearchLayout) view.findViewById(R.id.csl);
		mXListView.setDividerHeight(0);
		csl.setPopItems(new String[] { "产品编号", "提货单号" });
		csl.setOnRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The text is stored before `onRefresh`, so the refreshed request already uses the
				// new filter.
				expand2 = csl.getEditContent();
				onRefresh();
			}
		});
		onRefresh();
	}

	@Override
	public void onLoad() {
		// Unlike the current-records screen, this fetches using the current `start` value instead
		// of refreshing.
		getList();
	}

	@Override
	public void instaniteAdapter() {
		mAdapter = new DeliveredAdapter(mActivity, mList, "from_history_owner_goods");
	}

	@Override
	public void getList() {
		PickUpGoodRequest req = new PickUpGoodRequest();
		req.setExpand(UserInfoManager.getUserInfo(mContext).getUserNo());
		req.setExpand1("true");
		req.setExpand2(expand2);
		req.setPage(start);
		req.setRows(refreshCnt);
		HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/pickUpGoods", req, mContext, new HttpManager.OnGetDataListener() {
			@Override
			public void onGetData(String result) {
				PickUpResponse rep = new Gson().fromJson(result, PickUpResponse.class);
				updateView(rep.getData(), rep.getPages());
			}
		});
	}

	@Override
	public void sort() {
		Collections.sort(mList);
	}

}
