/*
 * Lists the user's consignment history page by page, with an optional search text. getList builds
 * a request from the user id, the base class's start and refreshCnt values and the current search
 * text. It then passes the parsed rows and the page count to updateView. The search button stores
 * the entered text in expand1 and refreshes. A result of 11 from the detail screen also triggers a
 * refresh.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.ConsignmentAdapter;
import com.zalbelia.tealeaf.base.BaseXListTextActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.HistoryConsignmentRequest;
import com.zalbelia.tealeaf.network.response.HistoryConsignmentResponse;
import com.zalbelia.tealeaf.view.CombinedSearchLayout;

import java.util.Collections;

public class ConsignmentHistory extends BaseXListTextActivity<HistoryConsignmentResponse.HistoryConsignmentInfo> {

	private CombinedSearchLayout mCsl;
	/**
	 * Search text sent as expand1; it stays null until the search button is first pressed.
	 */
	private String expand1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_consignment);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setMiddleText("再入市历史");
		setRightGone();
		mCsl = (CombinedSearchLayout) view.findViewById(R.id.csl);

		// The two pop-up choices offered by the search layout.
		mCsl.setPopItems(new String[] { "再入市单号","产品编号"});
		mCsl.setOnRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				expand1 = mCsl.getEditContent();
				onRefresh();
			}
		});

		// Loads the first page as soon as the views are ready, without waiting for a search.
		onRefresh();
	}

	@Override
	public void onLoad() {
		onRefresh();
	}

	@Override
	public void instaniteAdapter() {
		mAdapter = new ConsignmentAdapter(mActivity, mList);
	}

	@Override
	public void getList() {
		HistoryConsignmentRequest req = new HistoryConsignmentRequest();
		// The user id goes in expand, while the search text goes separately in expand1.
		req.setExpand(UserInfoManager.getUserId());
		req.setPage(start);
		req.setRows(refreshCnt);
		req.setExpand1(expand1);
		HttpManager.getInstance().sendObjectDialogLoadData("http://203.0.113.10:8080/tea_interface/app/historyConsignment", req, mActivity,
				new HttpManager.OnGetDataListener() {
					@Override
					public void onGetData(String result) {
						HistoryConsignmentResponse rep = new Gson().fromJson(result, HistoryConsignmentResponse.class);
						// getPages() is passed on together with the rows, so updateView receives
						// both the data and the page count.
						updateView(rep.getData(), rep.getPages());
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Refreshes only when both codes are 11, the pair ConsignmentFinish produces after a
		// revoke; any other result leaves the list as it is.
		if (requestCode == 11 && resultCode == 11) {
			onRefresh();
		}
	}

	@Override
	public void sort() {
		// Uses the natural ordering of mList's elements, so HistoryConsignmentInfo must implement
		// Comparable or this call throws.
		Collections.sort(mList);
	}
}
