/*
 * Shows a two-page pager for picking up goods in person or by mail, with a tab indicator and three
 * text values read from stored preferences. initViewRoot finds the views and then calls
 * initPagerViewer. That method builds the page list, attaches it to the pager, selects page 0 and
 * fills the texts. Each page fetches its own data only when it is selected. The three texts are
 * read again whenever the fragment becomes visible after being hidden.
 */
package com.zalbelia.tealeaf.activity.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.CommonPagerAdapter;
import com.zalbelia.tealeaf.base.BaseFragment;
import com.zalbelia.tealeaf.page.CommonPage;
import com.zalbelia.tealeaf.page.TradeInstitutionPage;
import com.zalbelia.tealeaf.page.TradeMailPage;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.view.CommonViewPager;

import java.util.ArrayList;

public class PickGoodsFragmemt extends BaseFragment {

	/**
	 * pager适配器页面集合
	 */
	private ArrayList<CommonPage> pages;

	private CommonViewPager mViewPager;

	/**
	 * Set by loadData from preference keys "position", "useable" and "freeze" in that order.
	 */
	private TextView mTxttotal;
	private TextView mTxtuse;
	private TextView mTxtdongjie;



	public static PickGoodsFragmemt newInstance() {
		PickGoodsFragmemt fragment = new PickGoodsFragmemt();
		return fragment;
	}

	@Override
	public int setViewResource() {
		return R.layout.trade_pick_up_the_goods;
	}

	@Override
	protected void initViewRoot(View root) {
		super.initViewRoot(root);

		mViewPager = (CommonViewPager) root.findViewById(R.id.viewPager);
		mTxttotal = (TextView) root.findViewById(R.id.txttotal);
		mTxtuse= (TextView) root.findViewById(R.id.txtuse);
		mTxtdongjie= (TextView) root.findViewById(R.id.txtdongjie);

		// Must come after the lookups above, because initPagerViewer ends by calling loadData,
		// which writes into the three text views.
		initPagerViewer();

	}

	/**
	 * 在引入的ViewPager的基础上进行赋值(将页面加载到viewpager中)
	 */
	public void initPagerViewer() {
		initListPages(); // 初始化
		mViewPager.setAdapter(new CommonPagerAdapter(mActivity, pages) {
			@Override
			public Object instantiateItem(ViewGroup container, int position) { // 显示item时调用
				container.addView(pages.get(position).getViewRoot()); // 显示对应界面上的某个View
				return pages.get(position).getViewRoot(); // 返回的obj对应isViewFromObject(view,
															// object)中的第二个参数object
			}
		});

		// 页面选择监听
		mViewPager.setOnPageSelectedListener(new CommonViewPager.OnPageSelectedListener() {
			@Override
			public void onPageSelected(int page) { // 显示某一界面时立即获取相关的数据
				// Data is fetched lazily here, so a page that has never been selected has not
				// called initData yet.
				pages.get(page).initData();
			}
		});

		// 下标选择器设置相关:数据，图片，颜色
		mViewPager.setIndicatorData(pages, new String[] { getString(R.string.will_call), getString(R.string.mail) }, R.drawable.buy_pick_check, R.color.app_base_blue);
		// 设置adapter
		mViewPager.setAdapter(new CommonPagerAdapter(getActivity(), pages) {
			@Override
			public Object instantiateItem(ViewGroup container, int position) { // 显示item时调用
				container.addView(pages.get(position).getViewRoot());
				return pages.get(position).getViewRoot(); // 返回的obj对应isViewFromObject(view,
															// object)中的第二个参数object
			}

		});
		// 自动选中某界面
		mViewPager.setPage(0);
		// Loads the first page's data directly at the same time as selecting it above.
		pages.get(0).initData();
		loadData();
	}

	private void initListPages() {
		pages = new ArrayList<CommonPage>();
		pages.add(new TradeInstitutionPage(getActivity()));
		pages.add(new TradeMailPage(getActivity()));
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Only the hidden-to-shown change rereads the values; hiding the fragment leaves the texts
		// as they are.
		if (!hidden) {
			loadData();
		}
		super.onHiddenChanged(hidden);
	}

	/**
	 * 获取数据
	 */
	private void loadData() {
		// The stored strings are shown as they are, with no formatting.
		mTxttotal.setText(MyPreference.getIntance().readString("position"));
		mTxtuse.setText(MyPreference.getIntance().readString("useable"));
		mTxtdongjie.setText(MyPreference.getIntance().readString("freeze"));
	}
}
