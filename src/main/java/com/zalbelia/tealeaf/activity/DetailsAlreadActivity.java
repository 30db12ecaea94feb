/*
 * Shows details of a product the user owns, taken from the "own_product_info" intent extra. It
 * shows high, low and latest prices, the amount, and a two-page pager of available and frozen item
 * codes, each loaded on first display or when selected. Tapping the warehouse row dims the window,
 * builds a popup and fetches the warehouse list with long caching. The popup appears under that
 * row only once the data arrives, and dismissing it restores the dim and clears `pop`. The
 * underlined text saves the product id to preferences and opens `BuySellGoodsRevokeActivity`.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.CommonPagerAdapter;
import com.zalbelia.tealeaf.activity.adapter.PopAdapter;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.response.OwnProductResponse;
import com.zalbelia.tealeaf.network.response.WarehouseAddressResponse;
import com.zalbelia.tealeaf.page.CommodityCodePage;
import com.zalbelia.tealeaf.page.CommonPage;
import com.zalbelia.tealeaf.utils.ConfigCacheUtil;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.view.RoundRectCommonViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 已买详情
 */
public class DetailsAlreadActivity extends BaseTextActivity implements
		View.OnClickListener {
	private RoundRectCommonViewPager mPager;
	private List<CommonPage> pages;
	public static final int POP_WINDOW_SIZE = 60 * 2 + 39;
	public PopupWindow pop;
	private LinearLayout llpop;
	private ListView mListPop;
	TextView tvText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailsalreadbuy);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		Intent i = getIntent();
		if (i != null) {
			setMiddleText(i.getStringExtra("ProductName"));
		}
		setRightGone();
		mPager = (RoundRectCommonViewPager) findViewById(R.id.buy_viewPager);
		llpop = (LinearLayout) view.findViewById(R.id.llpop);
		mTxtcang = (TextView) view.findViewById(R.id.txtcang);

		tvNewPrice = (TextView) view.findViewById(R.id.tv_newPrice);
		tvAmount = (TextView) view.findViewById(R.id.tv_amount);
		tvUseable = (TextView) view.findViewById(R.id.tv_useable);
		tvFreeze = (TextView) view.findViewById(R.id.tv_freeze);
		tvMaxPrice = (TextView) view.findViewById(R.id.tv_maxPrice);
		tvMinPrice = (TextView) view.findViewById(R.id.tv_minPirce);
		tvText = (TextView) view.findViewById(R.id.tvText);
		tvText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
		tvText.setOnClickListener(this);
		llpop.setOnClickListener(this);

		// `loadData` must run first because `showAllFragment` reads `ownProductInfo`'s id.
		loadData(i);
		showAllFragment();
	}

	private void loadData(Intent i) {
		ownProductInfo = (OwnProductResponse.OwnProductInfo) i
				.getSerializableExtra("own_product_info");
		if (ownProductInfo != null) {
			// `%s` prints the getter's value as text after the yuan sign.
			tvMaxPrice.setText(String.format("¥%s", ownProductInfo.getMaxPrice()));
			tvMinPrice.setText(String.format("¥%s", ownProductInfo.getMinPrice()));
			tvNewPrice.setText(String.format("¥%s", ownProductInfo.getNewPrice()));
			tvAmount.setText(String.valueOf(ownProductInfo.getAmount()));
			UserInfoManager.getUserInfo(mContext);
		}
	}

	public void showAllFragment() {
		pages = new ArrayList<CommonPage>();
		// The page order matches the titles below: index 0 is built with false for the available
		// codes, and index 1 with true for the frozen codes.
		pages.add(new CommodityCodePage(mContext, ownProductInfo.getId(),false));
		pages.add(new CommodityCodePage(mContext, ownProductInfo.getId(),true));
		mPager.setIndicatorData(pages, new String[] { "可用茶饼编号", "冻结茶饼编号" },
                new int[] { R.drawable.bg_left_switch_checked,
                        R.drawable.bg_right_switch_checked },
                new int[] { R.drawable.bg_left_switch_unchecked,
                        R.drawable.bg_right_switch_unchecked },
                R.color.selector_teadetails_textcolor);
		mPager.setAdapter(new CommonPagerAdapter(this, pages) {
			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// The page's root view is added to the container and also returned as the page
				// key.
				container.addView(pages.get(position).getViewRoot());
				return pages.get(position).getViewRoot();
			}
		});
		mPager.setOnPageSelectedListener(new RoundRectCommonViewPager.OnPageSelectedListener() {
			@Override
			public void onPageSelected(int page) {
				// Runs every time a page is selected, so switching back reloads that page's data.
				pages.get(page).initData();
			}
		});
		mPager.setPage(0);
		// Page 0 is loaded directly, so the first page fills without depending on the selection
		// listener firing for `setPage(0)`.
		pages.get(0).initData();
	}

	@Override
	public void onLoad() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llpop:
			getAddress();

			break;
		case R.id.tvText:
			Intent i = new Intent(DetailsAlreadActivity.this,
					BuySellGoodsRevokeActivity.class);
			i.putExtra("flag_to_buy_sell_activity",
					"from_tea_market_fragment");
			// The id is stored before the activity starts, with an empty string when no product
			// was passed.
			MyPreference.getIntance().saveString("product_id",
					ownProductInfo == null ? "" : ownProductInfo.getId());
			startActivity(i);
			break;
		default:
			break;
		}

	}

	/**
	 * 获取仓库列表
	 */

	private void getAddress() {
		// While a popup exists, further taps do nothing. Because dismissing sets `pop` to null,
		// the next tap inflates a new popup and fetches again.
		if (pop == null) {
			View view = LayoutInflater.from(this).inflate(R.layout.pop_window,
					null);
			pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, false);
			// 设置popwindow显示
			pop.setFocusable(true);// 设置显示的菜单，获取焦点
			// A non-null background lets outside touches and Back dismiss a `PopupWindow` on older
			// Android versions.
			pop.setBackgroundDrawable(new BitmapDrawable());// 设置空白背景
			mListPop = (ListView) view.findViewById(R.id.listView1);
			// The window is dimmed now, but the popup is only shown later, in the fetch callback.
			backgroundAlpha((float) 0.8);
			view.setOnTouchListener(new View.OnTouchListener() {

				public boolean onTouch(View arg0, MotionEvent arg1) {
					// Any touch on the popup's content closes it. Returning false lets the touch
					// still reach the views inside.
					closePopupWindow();
					return false;
				}
			});
			pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					backgroundAlpha((float) 1);
					// Clearing `pop` re-arms the null check in `getAddress`.
					pop = null;
				}
			});
			getWareHouseList();
		}
	}

	public void closePopupWindow() {
		if (pop != null && pop.isShowing()) {
			// `dismiss` also fires the dismiss listener, which restores alpha and clears `pop` as
			// the lines below do.
			pop.dismiss();
			pop = null;
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.alpha = 1f;
			getWindow().setAttributes(params);

		}
	}

	/**
	 * 显示所选仓库
	 */
	public void showdata(String cang) {
		// Puts the chosen warehouse name into the row that opens the popup.
		mTxtcang.setText(cang);
	}

	// 设置屏幕的背景透明度
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
	}

	TextView mTxtcang;

	private TextView tvMaxPrice;
	private TextView tvMinPrice;
	private TextView tvNewPrice;
	private TextView tvAmount;
	private TextView tvUseable;
	private TextView tvFreeze;
	/**
	 * Set by `loadData`, and read by `showAllFragment` and the underlined-text click.
	 */
	OwnProductResponse.OwnProductInfo ownProductInfo;

	public void getWareHouseList() {
		// Uses the long cache model, so repeated opens may be served from cache.
		HttpManager.getInstance().sendObjectDialogWithoutReqWithCache(
				"http://203.0.113.10:8080/tea_interface/app/getWarehouseList", mActivity,
				new HttpManager.OnGetDataListener() {
					@Override
					public void onGetData(String result) {
						WarehouseAddressResponse res = new Gson().fromJson(result,
								WarehouseAddressResponse.class);
						// With null data the freshly inflated list keeps no adapter, but the popup
						// is still shown empty.
						if (res.getData() != null) {
							PopAdapter mAdapter = new PopAdapter(mActivity, res.getData());
							mListPop.setAdapter(mAdapter);
						}
						// Anchors the popup directly below the warehouse row once the response is
						// handled.
						pop.showAsDropDown(llpop);
					}
				}, ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_LONG);
	}

}
