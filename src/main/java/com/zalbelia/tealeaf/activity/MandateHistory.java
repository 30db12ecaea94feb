/*
 * Shows the user's historical orders in a paged list. getList posts an UnsettledRequest with the
 * user id, page, row count and optional search text to the historyUnsettled endpoint, then passes
 * the parsed rows and page count to updateView. The search bar's right button stores its text as
 * expand1 and refreshes.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.MandatetAdapter;
import com.zalbelia.tealeaf.base.BaseXListTextActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.UnsettledRequest;
import com.zalbelia.tealeaf.network.response.UnsettledResponse;
import com.zalbelia.tealeaf.view.CombinedSearchLayout;

import java.util.Collections;

/**
 * 历史委托
 */
public class MandateHistory extends BaseXListTextActivity<UnsettledResponse.UnsettledInfo> {
	private CombinedSearchLayout mCsl;
	private String expand1;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_mandate);

	}

	@Override protected void initView(View view) {
		super.initView(view);
		setMiddleText("委托历史");
		setRightGone();
		mCsl = (CombinedSearchLayout) view.findViewById(R.id.csl);
		// Two search kinds are offered, but only the typed text is read here and sent as expand1.
		mCsl.setPopItems(new String[]{"委托单号", "产品编号"});
		mCsl.setOnRightClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				expand1 = mCsl.getEditContent();
				onRefresh();
			}
		});
		// Loads the first page as soon as the views are bound; expand1 is still null then.
		onRefresh();
	}

	@Override public void onLoad() {
		onRefresh();
	}

	@Override public void instaniteAdapter() {
		mAdapter = new MandatetAdapter(mActivity, mList);
	}

	@Override public void getList() {
		UnsettledRequest req = new UnsettledRequest();
		req.setExpand(UserInfoManager.getUserId());
		// start and refreshCnt come from the base list class, which tracks paging.
		req.setPage(start);
		req.setRows(refreshCnt);
		req.setExpand1(expand1);
		HttpManager.getInstance().sendObjectDialogLoadData("http://203.0.113.10:8080/tea_interface" +
				"/app/historyUnsettled", req, mActivity, new HttpManager.OnGetDataListener() {
			@Override public void onGetData(String result) {
				// A null expand1 is left out when Gson serialises the request only if the request
				// class does so; here the reply is parsed whole and its data and page count drive
				// the list.
				UnsettledResponse rep = new Gson().fromJson(result, UnsettledResponse.class);
				updateView(rep.getData(), rep.getPages());
			}
		});
	}

	@Override public void sort() {
		// Orders the loaded rows by the natural order of UnsettledInfo.
		Collections.sort(mList);
	}

}
