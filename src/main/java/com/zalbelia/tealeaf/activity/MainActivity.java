/*
 * Hosts a bottom bar of four tabs and swaps one content area among four fragments. A tab click
 * goes through onClick to changeUI, which sets every icon and label color and then calls
 * updateContent. updateContent hides the fragment named by the stored tag and shows or adds the
 * chosen one. The fields currentId and currentContentFragmentTag carry the selection between taps,
 * the broadcast receiver, onResume and saved state, and onResume reapplies currentId each time. A
 * HOME_ACTION broadcast returns to the home tab, and onDestroy unregisters that receiver and stops
 * the chat service.
 */
package com.zalbelia.tealeaf.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.fragment.HomeIndexFragment;
import com.zalbelia.tealeaf.activity.fragment.PersonalCenterFragment;
import com.zalbelia.tealeaf.activity.fragment.TeaListFragment;
import com.zalbelia.tealeaf.activity.fragment.TeaMarketFragment;
import com.zalbelia.tealeaf.base.BaseMainActivity;
import com.zalbelia.tealeaf.websocket.ChatService;

/**
 * 首页
 */
@SuppressLint("SimpleDateFormat") public class MainActivity extends BaseMainActivity implements View.OnClickListener {

	private LinearLayout homeindex;
	private LinearLayout Trade;
	private LinearLayout goods;
	private LinearLayout our;

	private ImageView imgHomeindex;
	private ImageView imgTrade;
	private ImageView imgGoods;
	private ImageView imgOur;
	private TextView txtHomeindex;
	private TextView txtTrade;
	private TextView txtGoods;
	private TextView txtOur;

	private HomeIndexFragment homeIndex;
	private TeaMarketFragment trAde;
	public PersonalCenterFragment personal;
	private TextView text;
	/**
	 * Defaults to -1 and is set only from the saved bundle in onCreate.
	 */
	private int DestoryId = -1;
	/**
	 * Bundle keys shared by onSaveInstanceState and the restore branch of onCreate.
	 */
	private String SAVE_ID = "save_id";
	private String SAVE_TAG = "save_tag";

	public static final String HOME_ACTION = "com.zalbelia.tealeaf.activity.MainActivity.HomeAction";
	private HomeBroadCastRevceiver mRevceiver;
	private Intent socketIntent;

	//选中的tab id

	private int currentId;
	//切换页面的tag
	private String currentContentFragmentTag = null;

	/**
	 * Passed on as the view argument each time onScrollChanged forwards to the market fragment.
	 */
	public HorizontalScrollView mTouchView;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//被带到前台时直接结束
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
		} else {
			setContentView(R.layout.mainfragment);
			// On restore, currentId takes the saved tab so the next onResume reselects it through
			// changeUI.
			if (savedInstanceState != null) {
				DestoryId = savedInstanceState.getInt(SAVE_ID);
				currentContentFragmentTag = savedInstanceState.getString(SAVE_TAG);
				currentId = DestoryId;
				//去除所有的fragment
				removeAllFragment();
			} else {
				// A fresh start always opens on the home tab.
				currentId = R.id.homeindex;
			}
			// This intent is used only to stop ChatService in onDestroy.
			socketIntent = new Intent(this, ChatService.class);
		}
	}

	/**
	 * trAde is assigned only when updateContent shows the goods tab, so this should be called only
	 * after that tab has been shown.
	 */
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		trAde.onScrollChanged(mTouchView, l, t, oldl, oldt);
	}

	/**
	 * Looks fragments up by class simple name, the same tags updateContent uses when adding them.
	 */
	private void removeAllFragment() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction tr = fm.beginTransaction();
		Fragment home = fm.findFragmentByTag(HomeIndexFragment.class.getSimpleName());
		Fragment fragment1 = fm.findFragmentByTag(TeaListFragment.class.getSimpleName());
		Fragment fragment2 = fm.findFragmentByTag(TeaMarketFragment.class.getSimpleName());
		Fragment fragment3 = fm.findFragmentByTag(PersonalCenterFragment.class.getSimpleName());
		if (home != null) tr.show(home);
		if (fragment1 != null) tr.hide(fragment1);
		if (fragment2 != null) tr.hide(fragment2);
		if (fragment3 != null) tr.hide(fragment3);
		// commitAllowingStateLoss lets the commit go through even if the state has already been
		// saved, rather than throwing.
		tr.commitAllowingStateLoss();
	}

	@Override protected void initView(View view) {
		super.initView(view);
		homeindex = (LinearLayout) findViewById(R.id.homeindex);
		Trade = (LinearLayout) findViewById(R.id.trade);
		goods = (LinearLayout) findViewById(R.id.goods);
		our = (LinearLayout) findViewById(R.id.our);
		imgHomeindex = (ImageView) findViewById(R.id.img_homeindex);
		imgTrade = (ImageView) findViewById(R.id.img_trade);
		imgGoods = (ImageView) findViewById(R.id.img_goods);
		imgOur = (ImageView) findViewById(R.id.img_our);
		txtHomeindex = (TextView) findViewById(R.id.text_homeindex);
		txtTrade = (TextView) findViewById(R.id.text_trade);
		txtGoods = (TextView) findViewById(R.id.text_goods);
		txtOur = (TextView) findViewById(R.id.text_our);
		initlistener();

		mRevceiver = new HomeBroadCastRevceiver();
		// Registered on mContext here and unregistered in onDestroy, so the two must stay paired.
		mContext.registerReceiver(mRevceiver, new IntentFilter(HOME_ACTION));
	}

	private void initlistener() {
		homeindex.setOnClickListener(this);
		Trade.setOnClickListener(this);
		goods.setOnClickListener(this);
		our.setOnClickListener(this);
	}

	@Override public void onClick(View v) {
		int id = v.getId();
		changeUI(id);
	}

	public void changeUI(int checkid) {
		// The goods and our tabs need a login, so when judgeLogin returns false nothing on screen
		// changes.
		if ((checkid == R.id.goods || checkid == R.id.our) && !mActivity.judgeLogin()) {
			return;
		}
		// Each case marks the chosen tab with the click icon and red text and resets the other
		// three. Ids outside these four cases do nothing.
		switch (checkid) {
			case R.id.homeindex:
				imgHomeindex.setImageDrawable(getResources().getDrawable(R.drawable.icon_click_home));
				imgTrade.setImageDrawable(getResources().getDrawable(R.drawable.icon_normal_shop));
				imgGoods.setImageDrawable(getResources().getDrawable(R.drawable.icon_normal_deal));
				imgOur.setImageDrawable(getResources().getDrawable(R.drawable.icon_normal_user));
				txtHomeindex.setTextColor(getResources().getColor(R.color.red));
				txtTrade.setTextColor(getResources().getColor(R.color.indextextcolor));
				txtGoods.setTextColor(getResources().getColor(R.color.indextextcolor));
				txtOur.setTextColor(getResources().getColor(R.color.indextextcolor));
				updateContent(checkid);
				break;
			case R.id.trade:
				imgHomeindex.setImageDrawable(getResources().getDrawable(R.drawable.icon_normal_home));
				imgTrade.setImageDrawable(getResources().getDrawable(R.drawable.icon_click_shop));
				imgGoods.setImageDrawable(getResources().getDrawable(R.drawable.icon_normal_deal));
				imgOur.setImageDrawable(getResources().getDrawable(R.drawable.icon_normal_user));
				txtHomeindex.setTextColor(getResources().getColor(R.color.indextextcolor));
				txtTrade.setTextColor(getResources().getColor(R.color.red));
				txtGoods.setTextColor(getResources().getColor(R.color.indextextcolor));
				txtOur.setTextColor(getResources().getColor(R.color.indextextcolor));
				updateContent(checkid);
				break;
			case R.id.goods:
				imgHomeindex.setImageDrawable(getResources().getDrawable(R.drawable.icon_normal_home));
				imgTrade.setImageDrawable(getResources().getDrawable(R.drawable.icon_normal_shop));
				imgOur.setImageDrawable(getResources().getDrawable(R.drawable.icon_normal_user));
				imgGoods.setImageDrawable(getResources().getDrawable(R.drawable.icon_click_deal));
				txtHomeindex.setTextColor(getResources().getColor(R.color.indextextcolor));
				txtTrade.setTextColor(getResources().getColor(R.color.indextextcolor));
				txtGoods.setTextColor(getResources().getColor(R.color.red));
				txtOur.setTextColor(getResources().getColor(R.color.indextextcolor));
				updateContent(checkid);
				break;
			case R.id.our:
				imgHomeindex.setImageDrawable(getResources().getDrawable(R.drawable.icon_normal_home));
				imgTrade.setImageDrawable(getResources().getDrawable(R.drawable.icon_normal_shop));
				imgOur.setImageDrawable(getResources().getDrawable(R.drawable.icon_click_user));
				imgGoods.setImageDrawable(getResources().getDrawable(R.drawable.icon_normal_deal));
				txtHomeindex.setTextColor(getResources().getColor(R.color.indextextcolor));
				txtTrade.setTextColor(getResources().getColor(R.color.indextextcolor));
				txtGoods.setTextColor(getResources().getColor(R.color.indextextcolor));
				txtOur.setTextColor(getResources().getColor(R.color.red));
				updateContent(checkid);
				break;
		}
	}

	@Override protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the selected tab and the visible fragment's tag for the restore branch of
		// onCreate.
		outState.putInt(SAVE_ID, currentId);
		outState.putString(SAVE_TAG, currentContentFragmentTag);
	}

	//设置显示的fragment
	public void updateContent(int id) {
		try {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction tr = fm.beginTransaction();
			// Hides the fragment that was showing, found by the tag saved on the last successful
			// switch.
			if (currentContentFragmentTag != null) {
				Fragment currentFragment = fm.findFragmentByTag(currentContentFragmentTag);
				if (currentFragment != null) {
					tr.hide(currentFragment);
				}
			}
			String tag;
			Fragment fragment;
			// For example, tapping trade while home is showing hides the HomeIndexFragment tag,
			// then finds or creates a TeaListFragment tagged with its simple name.
			switch (id) {
				case R.id.homeindex:
					tag = HomeIndexFragment.class.getSimpleName();
					Fragment home = fm.findFragmentByTag(tag);
					if (home != null) {
						fragment = home;
					} else {
						fragment = new HomeIndexFragment();
					}
					homeIndex = (HomeIndexFragment) fragment;
					break;
				case R.id.trade:
					tag = TeaListFragment.class.getSimpleName();
					Fragment teaList = fm.findFragmentByTag(tag);
					if (teaList != null) {
						fragment = teaList;
					} else {
						fragment = new TeaListFragment();
					}
					break;
				case R.id.goods:
					// On this return the transaction is never committed, so the earlier hide is
					// dropped and currentId and the tag stay unchanged.
					if (mActivity.judgeLogin()) {
						tag = TeaMarketFragment.class.getSimpleName();
						Fragment trade = fm.findFragmentByTag(tag);
						if (trade != null) {
							fragment = trade;
						} else {
							fragment = new TeaMarketFragment();
						}
						trAde = (TeaMarketFragment) fragment;
					} else {
						return;
					}
					break;
				case R.id.our:
					tag = PersonalCenterFragment.class.getSimpleName();
					Fragment personal = fm.findFragmentByTag(tag);
					if (personal != null) {
						fragment = personal;
					} else {
						fragment = new PersonalCenterFragment();
					}
					break;
				// An unknown id falls back to the home fragment, but currentId still records that
				// raw id.
				default:
					tag = HomeIndexFragment.class.getSimpleName();
					Fragment home1 = fm.findFragmentByTag(tag);
					if (home1 != null) {
						fragment = home1;
					} else {
						fragment = new HomeIndexFragment();
					}
					homeIndex = (HomeIndexFragment) fragment;
					break;
			}

			// An existing fragment that is already added is shown again. A new one is added to the
			// R.id.fragment container under its tag, which is what later lookups find.
			if (fragment != null && fragment.isAdded()) {
				tr.show(fragment);
			} else {
				tr.add(R.id.fragment, fragment, tag);
			}
			tr.commitAllowingStateLoss();
			// Updated only after a commit, so the next call hides this fragment. If an exception
			// is thrown earlier, both fields keep their old values.
			currentContentFragmentTag = tag;
			currentId = id;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override protected void onResume() {
		super.onResume();
		// Reselects the stored tab on every resume. After a restore this brings back the saved
		// tab, unless the login check blocks the goods or our tab.
		changeUI(currentId);
	}

	private class HomeBroadCastRevceiver extends BroadcastReceiver {

		@Override public void onReceive(Context context, Intent intent) {
			// Only HOME_ACTION is registered, so this check matches every intent that arrives
			// through that filter. It then switches the screen back to the home tab.
			if (intent.getAction().equals(HOME_ACTION)) {
				currentId = R.id.homeindex;
				changeUI(currentId);
			}
		}
	}

	/**
	 * Empty implementation of the base class hook.
	 */
	@Override public void onLoad() {

	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration from initView and stops the service started for this screen.
		mContext.unregisterReceiver(mRevceiver);
		stopService(socketIntent);
	}
}
