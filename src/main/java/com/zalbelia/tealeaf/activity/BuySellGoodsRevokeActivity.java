/*
 * Shows one product header from a server-loaded title list, with previous/next arrows and four
 * tabs (buy, sell, pick, revoke) that swap fragments in one container. onCreate picks or restores
 * the starting tab id, and initView wires the views. initView then sends the title request for the
 * scope named by the intent, and dealIntent opens the first tab. The title list arrives
 * asynchronously: initDefaultTitle finds the stored product in it, and setTitle renders it. Arrow
 * clicks slide the header, and when the animation ends they move currentTitlePos, re-render, force
 * the buy tab and push the new productId into the buy fragment.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.fragment.BuyInFragment;
import com.zalbelia.tealeaf.activity.fragment.PickGoodsFragmemt;
import com.zalbelia.tealeaf.activity.fragment.RevokeFrament;
import com.zalbelia.tealeaf.activity.fragment.TipFragment;
import com.zalbelia.tealeaf.base.BaseSearchActivity;
import com.zalbelia.tealeaf.bean.BuySellTitleInfo;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.FindAllTitleRequest;
import com.zalbelia.tealeaf.network.response.FindAllTitleResponse;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BuySellGoodsRevokeActivity extends BaseSearchActivity
        implements View.OnClickListener {
	/**
	 * Replaced wholesale by each title response, and set to null in releaseResource; it stays
	 * empty if no request was sent.
	 */
	private List<BuySellTitleInfo> mTitles;

	/**
	 * Index into mTitles of the shown product; the end-of-animation handlers clamp it to
	 * 0..size-1.
	 */
	private int currentTitlePos;

	private TextView mTxtBuy;
	private TextView mTxtSell;
	private TextView mTxtPick;
	private TextView mTxtrevoke;

	private ImageView ivPrevious;
	private ImageView ivNext;

	private LinearLayout llTilte;

	private TextView mTvNo;
	private TextView mTvName;
	private TextView mTvUpOrDown;
	private ImageView mIvArrows;

	/**
	 * Underline bars for the buy, sell, pick and revoke tabs, in that order; the selected tab's
	 * bar is painted red.
	 */
	View v1, v2, v3, v4;

	private BuyInFragment buy;

	private PickGoodsFragmemt pickshow;

	private TipFragment pickgood;

	/**
	 * Buy and sell both use BuyInFragment under the same tag, so this usually ends up as the same
	 * instance as buy; Constants.inOutFlag is what tells the two modes apart.
	 */
	private BuyInFragment out;

	private RevokeFrament revokegood;
	private int currentId;
	/**
	 * Tag of the fragment now shown, so updateContent can hide it before showing the next one.
	 */
	private String currentContentFragmentTag = null;
	/**
	 * Tab id read back from the saved state bundle.
	 */
	private int DestoryId = -1;
	private String SAVE_ID = "saveBuy_id";
	private String SAVE_TAG = "saveBuy_tag";
	/**
	 * Time of the last arrow click; a click within duration milliseconds of it skips its own
	 * animation.
	 */
	private long oneClickTime;
	/**
	 * Milliseconds for next() and the fast-click window; preivious() uses a literal 200 for its
	 * animation.
	 */
	private long duration = 200;
	/**
	 * Starts from the "product_id" preference, is overwritten by setTitle, and is put into new
	 * BuyInFragment arguments.
	 */
	private String productId;

	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// When the activity is only brought to the front, it finishes at once without setting a
		// layout.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
		} else {
			setContentView(R.layout.activity_buy_sell_goods_revoke);

			if (paramBundle != null) {
				this.DestoryId = paramBundle.getInt(this.SAVE_ID);
				this.currentContentFragmentTag = paramBundle
						.getString(this.SAVE_TAG);
				this.currentId = this.DestoryId;
			} else {
				this.currentId = R.id.txtbuy;
			}
		}
	}

	protected void initView(View paramView) {
		super.initView(paramView);

		mTitles = new ArrayList<>();

		mTxtBuy = ((TextView) paramView.findViewById(R.id.txtbuy));
		mTxtSell = ((TextView) paramView.findViewById(R.id.txtsell));
		mTxtPick = ((TextView) paramView.findViewById(R.id.txtpick));
		mTxtrevoke = ((TextView) paramView.findViewById(R.id.txtrevoke));

		ivPrevious = (ImageView) paramView.findViewById(R.id.iv_previous);
		ivNext = (ImageView) paramView.findViewById(R.id.iv_next);

		llTilte = (LinearLayout) paramView.findViewById(R.id.ll_tea_title);

		mTvNo = (TextView) paramView.findViewById(R.id.tv_No);
		mTvName = (TextView) paramView.findViewById(R.id.tv_name);
		mTvUpOrDown = (TextView) paramView.findViewById(R.id.tv_upOrdown);
		mIvArrows = (ImageView) paramView.findViewById(R.id.iv_arrows);

		v1 = paramView.findViewById(R.id.v1);
		v2 = paramView.findViewById(R.id.v2);
		v3 = paramView.findViewById(R.id.v3);
		v4 = paramView.findViewById(R.id.v4);

		mTxtBuy.setOnClickListener(this);
		mTxtSell.setOnClickListener(this);
		mTxtPick.setOnClickListener(this);
		mTxtrevoke.setOnClickListener(this);

		ivPrevious.setOnClickListener(this);
		ivNext.setOnClickListener(this);

		// The flag selects the scope code sent as expand1. With a missing or unknown flag no
		// request is sent, mTitles stays empty, and both arrows only show their boundary toast.
		if (null != getIntent()) {
			String flag = getIntent().getStringExtra("flag_to_buy_sell_activity");
			if (flag != null) {
				if (flag.equals("from_tea_list_fragment")) {// 从当前列表
					getAllTitles("001");

				} else if (flag.equals("from_owner_goods_activity")) {// 从我的仓库
					getAllTitles("002");

				} else if (flag.equals("from_tea_market_fragment")) {
					getAllTitles("003");
				}
			}
		}

		// This runs before the title response can arrive, so the first tab opens with the
		// productId from preferences.
		dealIntent();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stores the tab id and the fragment tag that onCreate reads back on recreation.
		outState.putInt(this.SAVE_ID, this.currentId);
		outState.putString(this.SAVE_TAG, this.currentContentFragmentTag);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onLoad() {

	}

	public void onClick(View view) {
		int i = view.getId();
		changeUI(i);
	}

	/**
	 * Arrow ids check bounds and navigate, and tab ids recolor the tabs and swap content; any
	 * other id does nothing.
	 */
	public void changeUI(int paramInt) {

		switch (paramInt) {

		case R.id.iv_previous:
			if (currentTitlePos <= 0) {
				ToastUtils.showShort(mContext, "已达最前");
			} else {
				preivious();
			}

			break;
		case R.id.iv_next:
			// With 3 titles the last index is 2, so a click at position 2 only shows the toast.
			if (currentTitlePos >= mTitles.size() - 1) {
				ToastUtils.showShort(mContext, "已达最后");
			} else {
				next();
			}
			break;
		// Each tab case paints its own text and underline red, resets the other three, then swaps
		// the content.
		case R.id.txtbuy:
			this.mTxtBuy.setTextColor(getResources().getColor(R.color.red));
			this.mTxtSell.setTextColor(getResources().getColor(
					R.color.indextextcolor));
			this.mTxtPick.setTextColor(getResources().getColor(
					R.color.indextextcolor));
			this.mTxtrevoke.setTextColor(getResources().getColor(
					R.color.indextextcolor));

			this.v1.setBackgroundColor(getResources().getColor(R.color.red));
			this.v2.setBackgroundColor(getResources().getColor(R.color.line));
			this.v3.setBackgroundColor(getResources().getColor(R.color.line));
			this.v4.setBackgroundColor(getResources().getColor(R.color.line));

			updateContent(paramInt);

			break;
		case R.id.txtsell:
			this.mTxtBuy.setTextColor(getResources().getColor(
					R.color.indextextcolor));
			this.mTxtSell.setTextColor(getResources().getColor(R.color.red));
			this.mTxtPick.setTextColor(getResources().getColor(
					R.color.indextextcolor));
			this.mTxtrevoke.setTextColor(getResources().getColor(
					R.color.indextextcolor));

			this.v1.setBackgroundColor(getResources().getColor(R.color.line));
			this.v2.setBackgroundColor(getResources().getColor(R.color.red));
			this.v3.setBackgroundColor(getResources().getColor(R.color.line));
			this.v4.setBackgroundColor(getResources().getColor(R.color.line));

			updateContent(paramInt);

			break;
		case R.id.txtpick:
			this.mTxtBuy.setTextColor(getResources().getColor(
					R.color.indextextcolor));
			this.mTxtSell.setTextColor(getResources().getColor(
					R.color.indextextcolor));
			this.mTxtPick.setTextColor(getResources().getColor(R.color.red));
			this.mTxtrevoke.setTextColor(getResources().getColor(
					R.color.indextextcolor));

			this.v1.setBackgroundColor(getResources().getColor(R.color.line));
			this.v2.setBackgroundColor(getResources().getColor(R.color.line));
			this.v3.setBackgroundColor(getResources().getColor(R.color.red));
			this.v4.setBackgroundColor(getResources().getColor(R.color.line));

			updateContent(paramInt);
			break;
		case R.id.txtrevoke:
			this.mTxtBuy.setTextColor(getResources().getColor(
					R.color.indextextcolor));
			this.mTxtSell.setTextColor(getResources().getColor(
					R.color.indextextcolor));
			this.mTxtPick.setTextColor(getResources().getColor(
					R.color.indextextcolor));
			this.mTxtrevoke
					.setTextColor(getResources().getColor(R.color.red));

			this.v1.setBackgroundColor(getResources().getColor(R.color.line));
			this.v2.setBackgroundColor(getResources().getColor(R.color.line));
			this.v3.setBackgroundColor(getResources().getColor(R.color.line));
			this.v4.setBackgroundColor(getResources().getColor(R.color.red));

			updateContent(paramInt);
			break;
		}
	}

	private void next() {

		// Slides the header one full width to the right. Because fillAfter is false, it snaps
		// back, and the new title is drawn in onAnimationEnd.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setDuration(duration);
		animation.setFillAfter(false);// true:图片停在动画结束位置

		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				loadNextTitle();
			}

			// buy is non-null here because changeUI(R.id.txtbuy) has just run updateContent, which
			// assigns it.
			private void loadNextTitle() {
				BuySellGoodsRevokeActivity.this.currentTitlePos++;

				if (BuySellGoodsRevokeActivity.this.currentTitlePos > BuySellGoodsRevokeActivity.this.mTitles
						.size() - 1) {
					ToastUtils.showShort(mContext, "已达最后");
					BuySellGoodsRevokeActivity.this.currentTitlePos = BuySellGoodsRevokeActivity.this.mTitles
							.size() - 1;
				}

				BuySellGoodsRevokeActivity.this.setTitle();
				BuySellGoodsRevokeActivity.this
						.changeUI(R.id.txtbuy);

				BuySellGoodsRevokeActivity.this.buy.setProductId(productId);
			}

		});

		// A fast second click only bumps the index, and the running animation's end handler adds
		// one more and clamps. For example, clicks at 0 ms and 100 ms from position 0 re-render
		// once, at position 2.
		if (System.currentTimeMillis() - oneClickTime <= duration) {
			animation.cancel();
			currentTitlePos++;
			oneClickTime = System.currentTimeMillis();
		} else {
			llTilte.startAnimation(animation);
			oneClickTime = System.currentTimeMillis();
		}

	}

	private void preivious() {

		// Mirror of next(): slides left and moves the index down, clamping at 0.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setDuration(200);
		animation.setFillAfter(false);// true:图片停在动画结束位置

		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				loadPreviousTitle();
			}

			// A fast-click decrement plus this one can go below 0; the clamp resets it to the
			// first title.
			private void loadPreviousTitle() {
				BuySellGoodsRevokeActivity.this.currentTitlePos--;

				if (BuySellGoodsRevokeActivity.this.currentTitlePos < 0) {
					ToastUtils.showShort(mContext, "已达最前");
					BuySellGoodsRevokeActivity.this.currentTitlePos = 0;
				}

				BuySellGoodsRevokeActivity.this.setTitle();
				BuySellGoodsRevokeActivity.this
						.changeUI(R.id.txtbuy);
				BuySellGoodsRevokeActivity.this.buy.setProductId(productId);
			}

		});

		if (System.currentTimeMillis() - oneClickTime <= duration) {
			animation.cancel();
			currentTitlePos--;
			oneClickTime = System.currentTimeMillis();
		} else {
			llTilte.startAnimation(animation);
			oneClickTime = System.currentTimeMillis();
		}

	}

	/**
	 * Hides the current fragment, then finds the target by its class-name tag or creates it. It
	 * shows the target if it is already added, otherwise adds it to R.id.fragment. It then records
	 * the new tag and id. Any exception is printed and swallowed, so the tab colors can change
	 * while the content does not.
	 */
	public void updateContent(int paramInt) {
		try {
			Fragment localFragment1;
			FragmentManager localFragmentManager = getSupportFragmentManager();
			FragmentTransaction localFragmentTransaction = localFragmentManager
					.beginTransaction();
			if (this.currentContentFragmentTag != null) {
				localFragment1 = localFragmentManager
						.findFragmentByTag(this.currentContentFragmentTag);
			} else {
				localFragment1 = null;
			}
			if (localFragment1 != null)
				localFragmentTransaction.hide(localFragment1);

			Fragment localFragment2;
			String tag = null;
			switch (paramInt) {
			case R.id.txtbuy:
				tag = BuyInFragment.class.getSimpleName();
				localFragment2 = localFragmentManager.findFragmentByTag(tag);
				if (localFragment2 != null) {

				} else {
					localFragment2 = new BuyInFragment();
					Bundle b = new Bundle();
					// Arguments are set only on creation; an existing fragment gets new products
					// through setProductId from the arrow handlers.
					b.putString("buy_product_id", productId);
					localFragment2.setArguments(b);
				}
				this.buy = ((BuyInFragment) localFragment2);
				// 0 marks buy mode and 1 marks sell mode for the shared BuyInFragment; the default
				// branch leaves it unchanged.
				Constants.inOutFlag = 0;
				break;
			case R.id.txtsell:
				tag = BuyInFragment.class.getSimpleName();
				localFragment2 = localFragmentManager.findFragmentByTag(tag);
				if (localFragment2 != null) {

				} else {
					localFragment2 = new BuyInFragment();
					Bundle b = new Bundle();
					b.putString("buy_product_id", productId);
					localFragment2.setArguments(b);
				}
				this.out = ((BuyInFragment) localFragment2);
				Constants.inOutFlag = 1;
				break;
			case R.id.txtpick:
				// A true "buytip" preference shows TipFragment, otherwise PickGoodsFragmemt.
				// onDestroy sets it back to true.
				if (MyPreference.getIntance().readBoolean("buytip")) {
					tag = TipFragment.class.getSimpleName();
					localFragment2 = localFragmentManager
							.findFragmentByTag(tag);
					if (localFragment2 != null) {

					} else {
						localFragment2 = new TipFragment();
					}
					this.pickgood = ((TipFragment) localFragment2);
				} else {
					tag = PickGoodsFragmemt.class.getSimpleName();
					localFragment2 = localFragmentManager
							.findFragmentByTag(tag);
					if (localFragment2 != null) {

					} else {
						localFragment2 = new PickGoodsFragmemt();
					}

					this.pickshow = ((PickGoodsFragmemt) localFragment2);
				}
				break;

			case R.id.txtrevoke:
				tag = RevokeFrament.class.getSimpleName();
				localFragment2 = localFragmentManager.findFragmentByTag(tag);
				if (localFragment2 != null) {

				} else {
					localFragment2 = new RevokeFrament();
				}
				this.revokegood = ((RevokeFrament) localFragment2);
				break;
			default:
				tag = BuyInFragment.class.getSimpleName();
				localFragment2 = localFragmentManager.findFragmentByTag(tag);
				if (localFragment2 != null) {

				} else {
					localFragment2 = new BuyInFragment();
				}
				this.buy = ((BuyInFragment) localFragment2);
				break;
			}

			// Every switch branch assigns localFragment2, so only isAdded decides between show and
			// add.
			if ((localFragment2 != null) && (localFragment2.isAdded()))
				localFragmentTransaction.show(localFragment2);
			else
				localFragmentTransaction.add(R.id.fragment, localFragment2, tag);

			// Allows the commit even after onSaveInstanceState, so the transaction is not rejected
			// when state is already saved.
			localFragmentTransaction.commitAllowingStateLoss();

			this.currentContentFragmentTag = tag;
			this.currentId = paramInt;

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Maps intentID to a tab. "tv_buy", any unknown value or a missing value opens buy; no value
	 * opens revoke.
	 */
	private void dealIntent() {
		if (null != getIntent()) {
			productId = MyPreference.getIntance().readString("product_id");
		}
		String intentID = getIntent().getStringExtra("intentID");
		if (intentID != null) {
			if (intentID.equals("tv_buy")) {
				changeUI(R.id.txtbuy);
			} else if (intentID.equals("tv_sell")) {// 卖出
				changeUI(R.id.txtsell);
			} else if (intentID.equals("tv_get")) {
				changeUI(R.id.txtpick);
			} else {
				changeUI(R.id.txtbuy);
			}
		} else {
			changeUI(R.id.txtbuy);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseResource();
		// Resets the preference so the pick tab shows TipFragment again on the next visit.
		MyPreference.getIntance().saveBoolean("buytip", true);
	}

	public void releaseResource() {
		mTitles.clear();
		mTitles = null;
	}

	/**
	 * Sends the user id and scope code. On response, it replaces mTitles with the parsed data and
	 * positions the header.
	 */
	private void getAllTitles(final String expand1) {
		FindAllTitleRequest req = new FindAllTitleRequest();
		req.setExpand(UserInfoManager.getUserId());
		req.setExpand1(expand1);
		HttpManager.getInstance().sendObjectDialog("http://203.0.113.1:8080/tea_interface/app/findAllTitle",
				req, mContext, new HttpManager.OnGetDataListener() {
					@Override
					public void onGetData(String result) {
						FindAllTitleResponse res = new Gson().fromJson(result,
								FindAllTitleResponse.class);
						mTitles = res.getData();

						initDefaultTitle();
					}
				});
	}

	/**
	 * The last matching index wins; with no match, currentTitlePos keeps its earlier value, 0 on
	 * first load.
	 */
	private void initDefaultTitle() {

		for (int i = 0; i < mTitles.size(); i++) {
			if (productId.equals(mTitles.get(i).getProductId())) {
				currentTitlePos = i;
			}
		}

		if (!mTitles.isEmpty()) {
			setTitle();
		}
	}

	/**
	 * Makes the shown title's id the current productId, so the next fragment update uses it.
	 */
	private void setTitle() {
		productId = mTitles.get(currentTitlePos).getProductId();
		mTvNo.setText(mTitles.get(currentTitlePos).getProductNo());// 编码
		mTvName.setText(mTitles.get(currentTitlePos).getProductName());// 名称

		String floated = mTitles.get(currentTitlePos).getFloated();
		String openPrice = mTitles.get(currentTitlePos).getOpenPrice();
		mTvUpOrDown.setText(floated == null ? "--" : floated);

		// Missing values show black with no arrow. If floated is below openPrice it shows green
		// with the down icon, above shows red with the up icon, and equal shows black. For
		// example, floated "12.5" and openPrice "12.0" give red and up.
		if (TextUtils.isEmpty(floated) || TextUtils.isEmpty(openPrice)) {
			mTvUpOrDown.setTextColor(Color.parseColor("#000000"));
			mIvArrows.setVisibility(View.GONE);
		} else {
			// Double.parseDouble throws NumberFormatException for non-numeric text.
			double floatedDouble = Double.parseDouble(floated);
			double openPriceDouble = Double.parseDouble(openPrice);
			if (floatedDouble < openPriceDouble) {
				mTvUpOrDown.setTextColor(getResources().getColor(R.color.green));
				mIvArrows.setImageResource(R.drawable.xiadie);
			} else if (floatedDouble > openPriceDouble) {
				mTvUpOrDown.setTextColor(getResources().getColor(
						R.color.app_base_red));
				mIvArrows.setVisibility(View.VISIBLE);
				mIvArrows.setImageResource(R.drawable.up);
			} else {
				mTvUpOrDown.setTextColor(Color.parseColor("#000000"));
				mIvArrows.setVisibility(View.GONE);
			}
		}

	}

}
