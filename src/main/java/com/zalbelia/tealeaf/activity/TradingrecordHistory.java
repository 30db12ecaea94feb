/*
 * Searchable counterpart of the trade-record list. It uses the same request type, adapter and Gson
 * parsing, but posts to the history endpoint with an extra field, expand1. The
 * CombinedSearchLayout's right button copies its text into expand1 and refreshes. Every later
 * getList, including load-more through onLoad, carries that text until the button is pressed
 * again.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.TradingAdapter;
import com.zalbelia.tealeaf.base.BaseXListTextActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.MakeABargainRequest;
import com.zalbelia.tealeaf.network.response.MakeABargainResponse;
import com.zalbelia.tealeaf.view.CombinedSearchLayout;

import java.util.Collections;

public class TradingrecordHistory extends BaseXListTextActivity<MakeABargainResponse.MakeABargainInfo> {
	private CombinedSearchLayout mCsl;
	/**
	 * Holds the last applied search text. It stays null until the search button is first pressed,
	 * so the first getList passes null to setExpand1.
	 */
	private String expand1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_tradingcord);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		
		setMiddleText("成交历史");
		
		// Hides the right title button; the search layout replaces it on this screen.
		setRightGone();
		mCsl = (CombinedSearchLayout) view.findViewById(R.id.csl);
		mCsl.setPopItems(new String[] {"商品编号","委托单号"});
		
		mCsl.setOnRightClickListener(new View.OnClickListener() { 
			
			@Override
			public void onClick(View v) {
				// The text is read only on click. Typing without pressing the button does not
				// change later reloads.
				expand1 = mCsl.getEditContent();
				onRefresh();
			}
		});
		
		// The first load runs with expand1 still unset.
		onRefresh();
	}

	@Override
	public void onLoad() {
		// Load-more reuses onRefresh and keeps the current expand1.
		onRefresh();
	}
	@Override
	public void instaniteAdapter() {
		mAdapter = new TradingAdapter(mActivity, mList);
	}
	/**
	 * 获取数据
	 */
	@Override
	public void getList() {
		MakeABargainRequest req = new MakeABargainRequest();
		req.setExpand(UserInfoManager.getUserId());
		req.setPage(start);
		req.setRows(refreshCnt);
		// Sends the search text as a second filter next to the user id in expand.
		req.setExpand1(expand1);
	
		HttpManager.getInstance().sendObjectDialogLoadData("http://203.0.113.10:8080/tea_interface/app/historyMakeABargainByUserNo" , req , mActivity, new HttpManager.OnGetDataListener() {
			
			@Override
			public void onGetData(String result) {
			MakeABargainResponse rep = new Gson().fromJson(result, MakeABargainResponse.class);
			// Uses the same parsing as the non-history list: the rows and the page count go to
			// updateView.
			updateView(rep.getData(),rep.getPages());
			}
		});
		
	}
	/**
	 * 排序
	 */
	@Override
	public void sort() {
		// Orders rows by the natural order of MakeABargainInfo.
		Collections.sort(mList);
	}

}
