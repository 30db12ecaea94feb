/*
 * Lists unsettled entries for the current user, one page at a time, on top of the base list
 * fragment. getList builds a request with the user id, the current page start and the row count,
 * then sends it through HttpManager with a loading dialog. It parses the JSON reply with Gson and
 * hands the entries and page count to updateView. The first load runs from initViewRoot. Showing
 * the fragment again after it was hidden calls onRefresh.
 */
package com.zalbelia.tealeaf.activity.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.RevokeAdapter;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.base.BaseListFragment;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.UnsettledRequest;
import com.zalbelia.tealeaf.network.response.UnsettledResponse;

public class RevokeFrament extends BaseListFragment<UnsettledResponse.UnsettledInfo>{
	
	/**
	 * @return A new instance of fragment RevokeFrament.
	 */
	public static RevokeFrament newInstance() {
		RevokeFrament fragment = new RevokeFrament();
		return fragment;
	}
	
	@Override
	public int setViewResource() {
		return R.layout.revoke_fragment;
	}
	
	@Override
	protected void initViewRoot(View root) {
		super.initViewRoot(root);
		getList();
	}
	
	@Override
	public void instaniteAdapter() {
		// The adapter receives this fragment along with the shared list.
		mAdapter=new RevokeAdapter(mActivity, mList, this);
	}
	
	@Override
	public void getList() {
		UnsettledRequest req=new UnsettledRequest();
		req.setExpand(UserInfoManager.getUserId());
		// start and refreshCnt come from the base class and decide which page is requested and how
		// many rows.
		req.setPage(start);
		req.setRows(refreshCnt);
		
		HttpManager.getInstance().sendObjectDialogLoadData("http://203.0.113.10:8080/tea_interface/app/unsettled", req, (BaseActivity) mActivity, new HttpManager.OnGetDataListener() {
			
			@Override
			public void onGetData(String result) {
				Gson gson = new Gson();
				UnsettledResponse rep = gson.fromJson(result, UnsettledResponse.class);
				// The page count is passed along with the rows so the base list can track paging.
				updateView(rep.getData(), rep.getPages());
			}
		});
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			onRefresh();
		}
		super.onHiddenChanged(hidden);
	}
}
