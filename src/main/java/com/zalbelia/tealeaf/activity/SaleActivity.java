/*
 * Shows sale items on two list pages in a tabbed pager, a SalePage first and a SaleShowPage
 * second. Pages load their data lazily: initData runs when a page is selected, and page 0 is
 * loaded directly at start. currentPage tracks the visible page so onLoad refreshes only that one.
 * The SaleShowPage is kept in its own field because onDestroy has to unregister its receiver.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.CommonPagerAdapter;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.page.CommonListPage;
import com.zalbelia.tealeaf.page.SalePage;
import com.zalbelia.tealeaf.page.SaleShowPage;
import com.zalbelia.tealeaf.view.CommonViewPager;

import java.util.ArrayList;
import java.util.List;

public class SaleActivity extends BaseTextActivity {

	private SaleShowPage saleShowPage;
	private CommonViewPager mViewPager;
	private List<CommonListPage> pages;
	private CommonListPage currentPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sale_list);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setMiddleText(getResources().getString(R.string.sale_num));
		mViewPager = (CommonViewPager) view.findViewById(R.id.viewPager);
		initPagerViewer();
	}

	public void initPagerViewer() {
		// The page list must be built first, because the adapter, the listener and the indicator
		// below all read it.
		initListView();
		mViewPager.setAdapter(new CommonPagerAdapter(this, pages) {
			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages.get(position).getViewRoot());
				// Here the root view itself is returned as the item key.
				return pages.get(position).getViewRoot();
			}
		});
		mViewPager.setOnPageSelectedListener(new CommonViewPager.OnPageSelectedListener() {
			@Override
			public void onPageSelected(int page) {
				// initData runs on every selection, so going back to a page loads its data again.
				pages.get(page).initData();
				currentPage = pages.get(page);
			}
		});
		mViewPager.setIndicatorData(pages, new String[] { getString(R.string.snapped_up_immediately),
				getString(R.string.be_about_to) }, R.drawable.selector_indicator_announ,
				R.color.selector_indicator_textcolor);
		mViewPager.setPage(0);
		// Loading page 0 here and setting currentPage gives onLoad a target even if no selection
		// event has arrived yet.
		pages.get(0).initData();
		currentPage = pages.get(0);
	}

	private void initListView() {

		pages = new ArrayList<CommonListPage>();
		pages.add(new SalePage(mContext));
		saleShowPage = new SaleShowPage(mContext);
		pages.add(saleShowPage);

	}

	@Override
	public void onLoad() {
		// Refreshes only the visible page; it needs currentPage, which initPagerViewer sets.
		currentPage.onRefresh();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		saleShowPage.unRegisterReceiver();
	}
}
