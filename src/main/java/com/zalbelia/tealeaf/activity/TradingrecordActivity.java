/*
 * Shows the signed-in user's trade records in a paged list screen built on BaseXListTextActivity.
 * initView sets up the title bar and then calls the base class's onRefresh, and onLoad calls the
 * same onRefresh. getList posts the user id with the paging fields start and refreshCnt, parses
 * the reply with Gson, and passes the rows and page count to updateView. The TradingAdapter made
 * in instaniteAdapter wraps mList, and sort orders that same list.
 */
package com.zalbelia.tealeaf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.TradingAdapter;
import com.zalbelia.tealeaf.base.ActivityManager;
import com.zalbelia.tealeaf.base.BaseXListTextActivity;
import com.zalbelia.tealeaf.interfaces.OnTitleClickListener;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.MakeABargainRequest;
import com.zalbelia.tealeaf.network.response.MakeABargainResponse;
import com.zalbelia.tealeaf.widget.TitleView;

import java.util.Collections;

public class TradingrecordActivity extends BaseXListTextActivity<MakeABargainResponse.MakeABargainInfo>{
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tradingrecord);
		
	}
	

	@Override
	protected void initView(View view) {
		super.initView(view);
		
		// The right title icon leads to the history screen opened in onRightViewClick below.
		setRightBackground(R.drawable.icon_history);
		
		setMiddleText("成交记录");
		
		((TitleView)mHeaderView).setOnTitleClickListener(new OnTitleClickListener() {
			
			// Opens TradingrecordHistory, the searchable history of the same record type, starting
			// it from mContext.
			@Override
			public void onRightViewClick() {
				//跳转到查询页面
				Intent intent = new Intent();
				intent.setClass(mContext, TradingrecordHistory.class);
				mContext.startActivity(intent);
			}
			
			@Override
			public void onLeftViewClick() {
				// Closes this screen through the app's ActivityManager instead of calling finish()
				// directly. The cast requires mContext to be this Activity.
				ActivityManager.getAppManager().finishActivity(((Activity) mContext));
			}
		});
		
		// The first load runs only after both title listeners are attached.
		onRefresh();
	}
	/**
	 * 加载更多
	 */
	@Override
	public void onLoad() {
		// Load-more takes the same onRefresh path as the first load in initView.
		onRefresh();
	}

	/**
	 * 适配器
	 */
	@Override
	public void instaniteAdapter() {
		// The adapter must wrap the same mList that sort and updateView work on, or sorted or
		// loaded rows would not appear.
		mAdapter = new TradingAdapter(mActivity, mList);
	}
	/**
	 * 获取列表
	 */
	@Override
	public void getList() {
		MakeABargainRequest req = new MakeABargainRequest();
		// The user id goes in the generic expand field. Page and row count come from the base
		// class's start and refreshCnt.
		req.setExpand(UserInfoManager.getUserId());
		req.setPage(start);
		req.setRows(refreshCnt);
		HttpManager.getInstance().sendObjectDialogLoadData("http://203.0.113.10:8080/tea_interface/app/makeABargain", req, mActivity, new HttpManager.OnGetDataListener() {
			@Override
			public void onGetData(String result) {
				MakeABargainResponse rep = new Gson().fromJson(result, MakeABargainResponse.class);
				// A reply that is not valid JSON makes Gson throw before updateView is reached.
				updateView(rep.getData(), rep.getPages());
			}
		});
	}

	@Override
	public void sort() {
		// Uses the natural order of MakeABargainInfo, which must implement Comparable for this
		// call to compile.
		Collections.sort(mList);
	}
	
}
