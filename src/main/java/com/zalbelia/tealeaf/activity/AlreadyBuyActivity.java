/*
 * Shows the user's purchased products as a paged list. initView calls getList, which sends an
 * OwnProductRequest built from UserInfoManager's user id and the base class's start and refreshCnt
 * fields. It parses the JSON reply with Gson and passes the items and page count to updateView,
 * which fills mList for the adapter. Load-more is sent to onRefresh, and a click on the details
 * row opens DetailsAlreadActivity.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.AlreadBuyAdapter;
import com.zalbelia.tealeaf.base.BaseXListTextActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.OwnProductRequest;
import com.zalbelia.tealeaf.network.response.OwnProductResponse;

/**
* 已购商品
*/
public class AlreadyBuyActivity extends BaseXListTextActivity<OwnProductResponse.OwnProductInfo> implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alreadbuy);
	}
	@Override
	protected void initView(View view) { 
		super.initView(view); 
		setRightGone();
		setMiddleText("已购商品");
		getList();
	}

	@Override
	public void onLoad() {
		// Load-more does not request a further page directly; it goes through the base class's
		// refresh path.
		onRefresh();		
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			
			case R.id.ll_detailsalreadbuy:intent.setClass(this,DetailsAlreadActivity.class);
							startActivity(intent);
				break;
		default:
			break;
		}
	}
	@Override
	public void instaniteAdapter() {
		// The adapter gets the base class's mList, so it shows whatever updateView puts in that
		// list.
		mAdapter = new AlreadBuyAdapter(mActivity,mList);
	}
	
	@Override
	public void getList() { 
		OwnProductRequest request = new OwnProductRequest();
		// The user id travels in the expand field, and start and refreshCnt set which page is
		// fetched and how many rows it holds.
		request.setExpand(UserInfoManager.getUserId());
		request.setPage(start);
		request.setRows(refreshCnt);
		HttpManager.getInstance().sendObjectDialogLoadData("http://203.0.113.10:8080/tea_interface/app/ownProduct", request, mActivity, new HttpManager.OnGetDataListener() {

			@Override
			public void onGetData(String result) {
				 Gson g = new Gson();
				 OwnProductResponse rep = g.fromJson(result, OwnProductResponse.class);
				 
				 // Items and the total page count go to the base class together, so it can place
				 // the rows and decide whether more pages exist.
				 updateView(rep.getData(), rep.getPages());
			}
			
		});
		
	}
}
