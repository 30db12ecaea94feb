/*
 * Paged announcement list that each article-type page extends. The constructor inflates the list
 * layout and makes this object the XListView listener. Subclasses only supply setReq, whose expand
 * value selects the article type. initData, refresh and load-more all call getProductList, which
 * posts the request and hands the parsed rows, total pages and type to updateView.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.AnnouncementAdapter;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.base.XListHelper;
import com.zalbelia.tealeaf.bean.Announcement;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.network.request.AccountRequest;
import com.zalbelia.tealeaf.network.response.AccountResponse;
import com.zalbelia.tealeaf.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public abstract class ListPage implements XListView.IXListViewListener {

	protected XListView mXListView = null;
	protected AnnouncementAdapter mAdapter;
	private View root;
	protected Context mContext;
	/**
	 * Holds every row loaded since the last refresh; the adapter is built over this same list.
	 */
	protected List<Announcement> mProductList;

	protected int refreshCnt;
	protected int start;

	protected XListHelper mHelper;

	public ListPage(Context context) {
		mContext = context;
		root = LayoutInflater.from(context).inflate(R.layout.list, null);
		initViews(root);
	}

	private void initViews(View root) {
		mProductList = new ArrayList<Announcement>();
		mXListView = (XListView) root.findViewById(R.id.xlistview);
		mXListView.setPullLoadEnable(true);
		mHelper = new XListHelper(mContext, mXListView);
		mXListView.setXListViewListener(this);
		// start and refreshCnt come from XListHelper, and the subclasses read them in setReq.
		start = mHelper.getStart();
		refreshCnt = mHelper.getRefreshCnt();
	}

	public void initData() {
		getProductList();
	}

	public View getViewRoot() {
		return root;
	}

	public void stopLoadRefresh() {
		mHelper.stopLoadRefresh();
	}

	public void setAdapter(List<Announcement> list, String type) {
		mAdapter = new AnnouncementAdapter(mContext, list, type);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
	}

	@Override
	public void onRefresh() {
		// Refresh resets to page 0 and clears the rows before fetching, so the new first page
		// replaces the old content.
		start = 0;
		mProductList.clear();
		getProductList();
	}

	@Override
	public void onLoadMore() {
		start++;
		getProductList();
	}

	private void getProductList() {
		HttpManager
				.getInstance()
				.sendObjectDialogLoadData(	"http://203.0.113.10:8080/tea_interface/app/getArticleByType",
						setReq(), (BaseActivity) mContext, new HttpManager.OnGetDataListener() {

							@Override
							public void onGetData(String json) {
								AccountResponse req = new Gson().fromJson(
										json, AccountResponse.class);
								// setReq is called again here only to read the type, so it must
								// return the same expand value every time; it builds a fresh
								// request from the current start.
								updateView(req.getData(), req.getPages(),
										setReq().getExpand());

							}
						});
	}

	protected void updateView(List<Announcement> list, int pages, String type) {
		stopLoadRefresh();
		// Both footer checks get the one-based page number, so start 2 passes 3 against the total
		// pages.
		if (start == 0) {
			mXListView.judgeFirstIfDisplayFooterView(start + 1, pages);
		} else {
			mXListView.judgeIfDisplayFooterView(start + 1, pages);
		}
		// A response with null data adds no rows but still stops the refresh and updates the
		// footer.
		if (list != null) {
			mProductList.addAll(list);
		}
		if (mAdapter == null) {
			// the adapter shares the accumulated list so later pages show up
			setAdapter(mProductList, type);
			// The empty view is set only once, when the adapter is first created.
			mHelper.setEmptyView();
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}

	public abstract AccountRequest setReq();
	
	
}
