/*
 * Generic paged list built on XListView. initView inflates the shared list layout, makes this page
 * the pull-to-refresh and load-more listener, and takes the first page index and page size from
 * XListHelper. Subclasses implement getList to fetch the page at start and pass the result to
 * updateView, which appends it to mList. On the first response updateView also creates the
 * adapter.
 */
package com.zalbelia.tealeaf.page;

import android.content.Context;
import android.view.LayoutInflater;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.CommonAdapter;
import com.zalbelia.tealeaf.base.XListHelper;
import com.zalbelia.tealeaf.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonListPage<T> extends CommonPage implements XListView.IXListViewListener {



	protected XListView mXListView;
	protected CommonAdapter<T> mAdapter;
	protected List<T> mList;

	/**
	 * Page size and current page index, both seeded from XListHelper; getList implementations read
	 * them when building a request.
	 */
	protected int refreshCnt;
	protected int start;

	protected XListHelper mHelper;

	public CommonListPage(Context context) {
		super(context);
	}

	@Override
	public void initView() {
		root = LayoutInflater.from(mContext).inflate(R.layout.list, null);
		mXListView = (XListView) root.findViewById(R.id.xlistview);
		mHelper = new XListHelper(mContext, mXListView);
		mXListView.setXListViewListener(this);
		start = mHelper.getStart();
		refreshCnt = mHelper.getRefreshCnt();

		mList = new ArrayList<T>();
	}

	public void stopLoadRefresh() {
		mHelper.stopLoadRefresh();
	}

	public void setAdapter(CommonAdapter<T> adapter) {
		mAdapter = adapter;
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
	}

	/**
	 * The footer check gets the one-based page number and the total page count, so start 0 with 3
	 * pages passes 1 and 3; the first page uses its own check.
	 */
	protected void updateView(List<T> list, int pages) {
		stopLoadRefresh();
		if (start == 0) {
			mXListView.judgeFirstIfDisplayFooterView(start + 1, pages);
		} else {
			mXListView.judgeIfDisplayFooterView(start + 1, pages);
		}
		mList.addAll(list);
		// The adapter is built lazily over mList on the first response, so later pages only need
		// notifyDataSetChanged.
		if (mAdapter == null) {
			instaniteAdapter();
			setAdapter(mAdapter);
			mHelper.setEmptyView();
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRefresh() {
		// Refresh goes back to page 0 and empties mList so the response replaces the old rows
		// instead of being appended.
		start = 0;
		mList.clear();
		getList();
	}

	@Override
	public void onLoadMore() {
		// Load-more moves on one page, and updateView appends that page's rows to what is already
		// shown.
		start++;
		getList();
	}

	/**
	 * Must assign mAdapter, because updateView passes that field straight to setAdapter right
	 * after this call.
	 */
	public abstract void instaniteAdapter();
	

	public abstract void getList();
}
