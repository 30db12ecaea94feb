/*
 * Shows a product's holdings and hosts two child pages in a tabbed pager. initView builds the
 * pager, then each lazy resume fetches product details for the product id saved in preferences.
 * loadData writes the usable, frozen, position and unit values to preferences and reads them back
 * into the text views.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseLazyFragment;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.GetProductDetailRequest;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.tabpager.TabFragmentPagerAdapter;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PickGoodsFragment extends BaseLazyFragment {

	@Bind(R.id.tv_total)
	TextView mTvTotal;
	@Bind(R.id.tv_use)
	TextView mTvUse;
	@Bind(R.id.tv_freeze_money)
	TextView mTvFreeze;
	@Bind(R.id.tab_common)
	TabLayout mTabPickGoods;
	@Bind(R.id.vp_common)
	ViewPager mVpPickGoods;
	@Bind(R.id.unit)
	TextView mUnit;
	@Bind(R.id.tv_unit)
	TextView mTv_unit;
	@Bind(R.id.show_unit)
	TextView mTv_show_unit;
	TradeInstitutionFragment mTradeInstitutionfragment;
	TradeMailFragment mTradeMailfragment;
	List<Fragment> pages;
	String[] titles;

	PickGoodsFragment fragment;

	/**
	 * The fragment needs no arguments; the product comes from preferences when it resumes.
	 */
	public static PickGoodsFragment newInstance() {
		PickGoodsFragment fr = new PickGoodsFragment();
		return fr;
	}

	public void loadData(GetProductDetailResponse.GetProductDetailInfo data) {
		// Values are stored in preferences before being displayed, so other screens can read the
		// latest balances. data must be non-null or the first getter throws.
		PreferencesUtils.putString("useable", data.getUsable());
		PreferencesUtils.putString("freeze", data.getFrozen());
		PreferencesUtils.putString("position", data.getPosition());
		PreferencesUtils.putString("unit", data.getUnit());
		// The same unit string fills three labels.
		mTv_show_unit.setText(PreferencesUtils.getString("unit"));
		mTv_unit.setText(PreferencesUtils.getString("unit"));
		mUnit.setText(PreferencesUtils.getString("unit"));
		mTvTotal.setText(PreferencesUtils.getString("position"));
		mTvUse.setText(PreferencesUtils.getString("useable"));
		mTvFreeze.setText(PreferencesUtils.getString("freeze"));

	}

	@Override
	protected int setBaseContentView() {
		return R.layout.fragment_pick_up;
	}

	@Override
	public void initView() {
		// Titles come from a string array, matched by position to the two pages added below.
		titles = mContext.getResources().getStringArray(R.array.tab_pick_goods);
		pages = new ArrayList<Fragment>();
		mTradeInstitutionfragment = new TradeInstitutionFragment();
		mTradeMailfragment = new TradeMailFragment();
		pages.add(mTradeInstitutionfragment);
		pages.add(mTradeMailfragment);
		mVpPickGoods.setAdapter(new TabFragmentPagerAdapter<>(
				getChildFragmentManager(), titles, pages));
		// The tab strip is linked after the adapter is set, so the tabs take their titles from it.
		mTabPickGoods.setupWithViewPager(mVpPickGoods);
	}

	@Override
	protected void onResumeLazy() {
		super
				.onResumeLazy();
		// Balances are fetched again on every lazy resume, using the product id that other code
		// saved under "product_id".
		getProductDetail(PreferencesUtils.getString("product_id"));
	}

	public void getProductDetail(String pid) {
		GetProductDetailRequest req = new GetProductDetailRequest();
		req.setProductId(pid);
		// The request pairs the product id with the current user's id.
		req.setUserNo(DaoHelper.getInstance().getUserId());
		HttpUtils
				.getInstance()
				.getProductDetail(req)
				.subscribe(
						new Action1<GetProductDetailResponse>() {
							@Override
							public void call(
									GetProductDetailResponse getProductDetailResponse) {
								loadData(getProductDetailResponse.getData());
							}
						}, new AbsErrorAction() {
							// Both error handlers are empty, so on failure the views keep whatever
							// values they showed before.
							@Override
							protected void onException(ApiException exception) {
							}

							@Override
							protected void onResultError(
									ApiException exception) {
							}
						});

	}

}
