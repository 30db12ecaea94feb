/*
 * CommonListPage for SaleList rows. initData clears the list and fetches the page at start.
 * getList posts a SaleInfoRequest with the current page and size, and updateView appends the
 * parsed rows, creating a SaleAdapter over mList on the first response.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.activity.adapter.SaleAdapter;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.bean.SaleList;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.network.request.SaleInfoRequest;
import com.zalbelia.tealeaf.network.response.SaleResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class SalePage extends CommonListPage<SaleList> {

	public SalePage(Context context) {
		super(context);
	}

	@Override
	public void instaniteAdapter() {
		// The adapter holds mList itself, so rows added later appear after notifyDataSetChanged.
		mAdapter = new SaleAdapter(mContext, mList);
	}

	@Override
	public void initData() {
		mList.clear();
		getList();
	}

	@Override
	public void getList() {
		SaleInfoRequest req = new SaleInfoRequest();
		req.setPage(start);
		req.setRows(refreshCnt);
		HttpManager
				.getInstance()
				.sendObjectDialogLoadData(	"http://203.0.113.10:8080/tea_interface/app/buyPresellProduct",
						req, (BaseActivity) mContext, new HttpManager.OnGetDataListener() {

							@Override
							public void onGetData(String json) {
								try {
									// optString gives an empty string when data is missing, so
									// such a response skips updateView entirely, including its
									// stopLoadRefresh call.
									if (!new JSONObject(json).optString("data")
											.equals("")) {
										SaleResponse res = new Gson().fromJson(
												json, SaleResponse.class);
										updateView(res.getData(), res.getPages());
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
	}
}
