/*
 * Builds the home tab: a search title bar, a banner pager that advances itself on a timer, a row
 * of indicator dots under a sliding caption, and a nine-entry grid of shortcuts to other screens.
 * initViewRoot finds the views, fills the grid from the paired name and icon arrays, and calls
 * requestBanner. The parsed BannerResponse is kept in res, and initData then builds the dots and
 * the pager adapter and starts the timer. Every page change, whether from a swipe or from the
 * handler, goes through updateIntroAndDot, which reads res to pick the caption and the lit dot, so
 * res must be set before the pager gets an adapter.
 */
package com.zalbelia.tealeaf.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.AlreadyBuyActivity;
import com.zalbelia.tealeaf.activity.AnnouncementActivity;
import com.zalbelia.tealeaf.activity.DeliveryrecordActivity;
import com.zalbelia.tealeaf.activity.HelpCenterActivity;
import com.zalbelia.tealeaf.activity.MandateManagementActivity;
import com.zalbelia.tealeaf.activity.OwnerGoodsActivity;
import com.zalbelia.tealeaf.activity.RegisterActivity;
import com.zalbelia.tealeaf.activity.SaleActivity;
import com.zalbelia.tealeaf.activity.TeaInformationActivity;
import com.zalbelia.tealeaf.activity.adapter.ViewPagerAdapter;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.base.BaseFragment;
import com.zalbelia.tealeaf.bean.BannerInfo;
import com.zalbelia.tealeaf.bean.Gride;
import com.zalbelia.tealeaf.interfaces.DefaultOnDeleteImp;
import com.zalbelia.tealeaf.interfaces.DefaultOnSearchImp;
import com.zalbelia.tealeaf.interfaces.DefaultOnTitleRightClickImp;
import com.zalbelia.tealeaf.interfaces.DefaultTextWatchImp;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.network.response.BannerResponse;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zalbelia.tealeaf.utils.ConfigCacheUtil;
import com.zalbelia.tealeaf.view.MyGridView;
import com.zalbelia.tealeaf.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class HomeIndexFragment extends BaseFragment {

	private ViewPager mViewPager;
	private ViewPagerAdapter mViewPagerAdapter;
	private TitleView mTitleView;
	private DefaultTextWatchImp mTextWatchImp;
	private TextView mTextshow;
	private ImageView imageshow,imageshowright;
	private TextView mIntroTv;// 简介
	private LinearLayout mDotLayout;
	private MyGridViewAdapter adapter;
	private MyGridView mGridView;
	LinearLayout lishow;
	/**
	 * Last parsed banner response. It stays null until the first request returns, and
	 * onHiddenChanged uses that null to decide whether to ask again.
	 */
	BannerResponse res;

	public static HomeIndexFragment newInstance() {
		HomeIndexFragment fragment = new HomeIndexFragment();
		return fragment;
	}

	private ArrayList<BannerInfo> listbuttom = new ArrayList<BannerInfo>();
	List<Gride> gridlist = new ArrayList<Gride>();
	/**
	 * Grid labels. Index j pairs with gridimage[j] when initViewRoot builds gridlist, and the same
	 * index is the position handled by the grid click switch, so all three must be reordered
	 * together.
	 */
	String[] gridname = { "公告中心", "预售商品", "自选商品", "注册开户", "已购商品", "委托管理", "茶叶资讯",
			"提货服务", "帮助中心" };
	/**
	 * Drawable ids matching gridname by index. Both arrays must keep the same length, because the
	 * build loop indexes gridimage using gridname's bounds.
	 */
	int[] gridimage = { R.drawable.icon_zxgg, R.drawable.icon_yssp,
			R.drawable.icon_zxsp, R.drawable.icon_zckh, R.drawable.icon_ygsp,
			R.drawable.icon_wtgl, R.drawable.icon_cyzx, R.drawable.icon_thfw2,
			R.drawable.icon_bzzx };

	

	/**
	 * Drives the banner auto-advance. Each message with what 198 moves the pager one page forward
	 * and posts the next 198 after 2500 ms, so a single pending message keeps the loop going until
	 * removeMessages(198) stops it.
	 */
	private Handler mMyHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 198) {
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
				mMyHandler.sendEmptyMessageDelayed(198, 2500);
			}
			// Returning false lets the Handler fall through to its own handleMessage, which is not
			// overridden here, so nothing else runs.
			return false;
		}
	});

	/* 获取首页banner数据 */
	public void requestBanner() {
		// Fetches the banner list through HttpManager with the long cache model. The listener
		// parses the JSON text into res with Gson and then calls initData, so any earlier res is
		// replaced before the pager is rebuilt.
		HttpManager.getInstance().getBannerList(
				"http://203.0.113.10:8080/tea_interface/app/getBanner", getActivity(),
				new HttpManager.OnGetDataListener() {
					@Override
					public void onGetData(String result) {
						res = (new Gson()).fromJson(
								result, BannerResponse.class);						
						initData();
					}
				}, ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_LONG);
	}


	@Override
	protected void initViewRoot(View root) {
		super.initViewRoot(root);
		mViewPager = (ViewPager) root.findViewById(R.id.viewPager);
		mTitleView = (TitleView) root.findViewById(R.id.base_header);
		mTitleView.setMiddleHint("输入名称或编号");
		mTitleView.setOnSearchClickListener(new DefaultOnSearchImp()); // 设置搜索监听
		mTitleView.setOnDeleteClickListener(new DefaultOnDeleteImp()); // 设置清空输入内容的监听
		mTitleView.setOnTitleClickListener(new DefaultOnTitleRightClickImp(mActivity)); // 设置右键监听
		// The text watcher is attached on the first global layout of the middle view rather than
		// straight away, and the null check makes this setup run at most once even if the callback
		// fires again.
		mTitleView.getMiddleViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if (mTextWatchImp == null) {
							mTextWatchImp = new DefaultTextWatchImp(mTitleView);
							ArrayList<String> lists = new ArrayList<String>();
							lists.add("红色");
							lists.add("红色");
							lists.add("红色");
							lists.add("红色");
							mTextWatchImp.setPopMenu(lists);
							mTitleView.setMiddleTextWatcher(mTextWatchImp);
							mTitleView.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						}
					}
				});
		mTextshow = (TextView) root.findViewById(R.id.textshow);
		mIntroTv = (TextView) root.findViewById(R.id.tv_intro);
		lishow = (LinearLayout) root.findViewById(R.id.lishow);
		imageshow = (ImageView) root.findViewById(R.id.imageshow);
		imageshowright = (ImageView) root.findViewById(R.id.imageshowright);
		mDotLayout = (LinearLayout) root.findViewById(R.id.dot_layout);
		// Builds one Gride per grid entry and stores the drawable id as its id. The adapter later
		// reads both values back by position.
		for (int j = 0; j < gridname.length; j++) {
			Gride gride = new Gride();
			gride.setId(gridimage[j]);
			gride.setName(gridname[j]);
			gridlist.add(gride);
		}
		mGridView = (MyGridView) root.findViewById(R.id.gridview);
		adapter = new MyGridViewAdapter(getActivity());
		mGridView.setAdapter(adapter);
		// initListener uses mViewPager and mGridView, so it must run after the lookups above.
		initListener();

		// The request starts once per view creation. Later, when the tab is shown again, it is
		// only repeated if res is still null.
		requestBanner();
	}

	public void initListener() {
		// Every selected page, whether swiped or advanced by mMyHandler, refreshes the caption and
		// the dots.
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				updateIntroAndDot();
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int arg2,
					long arg3) {
				// Positions follow gridname order: 0 opens AnnouncementActivity and 8 opens
				// HelpCenterActivity. Only position 7 is gated: it opens DeliveryrecordActivity
				// just when judgeLogin returns true, and otherwise the tap starts nothing here.
				switch (arg2) {
				case 0:
					Intent i = new Intent();
					i.setClass(getActivity(), AnnouncementActivity.class);
					startActivity(i);
					break;
				case 1:
					startActivity(new Intent(getActivity(),SaleActivity.class));
					break;
				case 2:
					startActivity(new Intent(getActivity(),OwnerGoodsActivity.class));
					break;
				case 3:
					startActivity(new Intent(getActivity(),RegisterActivity.class));
					break;
				case 4:
					startActivity(new Intent(getActivity(),AlreadyBuyActivity.class));
					break;
				case 5:
					startActivity(new Intent(getActivity(), MandateManagementActivity.class));
					break;
				case 6:
					startActivity(new Intent(getActivity(), TeaInformationActivity.class));
					break;
				case 7:
					// mActivity is cast to BaseActivity, so this fragment must be hosted by a
					// BaseActivity subclass, or the cast throws ClassCastException.
					if(((BaseActivity)mActivity).judgeLogin()){
						startActivity(new Intent(getActivity(),DeliveryrecordActivity.class));
						}
					break;
				case 8:
					startActivity(new Intent(getActivity(), HelpCenterActivity.class));
					break;

				default:
					break;
				}
			}
		});
	}

	/**
	 * 设置数据
	 */
	private void initData() {
		// Dots are built first so that updateIntroAndDot below finds one child per banner to
		// enable or disable.
		initDots();
		// res is non-null here because initData is only called from the request listener, right
		// after parsing.
		mViewPagerAdapter = new ViewPagerAdapter(res.getData(),
				getActivity());

		mViewPager.setAdapter(mViewPagerAdapter);
		// Clearing any pending 198 message before posting a new one keeps a single auto-advance
		// loop when initData runs again after a repeat request. The first step waits 3000 ms and
		// later steps wait 2500 ms.
		mMyHandler.removeMessages(198);
		mMyHandler.sendEmptyMessageDelayed(198, 3000);
		// Shows the caption and the lit dot for the starting page right away.
		updateIntroAndDot();
	}

	/**
	 * 初始化指示器
	 */
	private void initDots() {
		// Old dots are removed first so that a repeat request does not append a second set.
		mDotLayout.removeAllViews();
		for (int i = 0; i < res.getData().size(); i++) {
			View view = new View(getActivity());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					BitmapTool.dp2px(mActivity, 8), BitmapTool.dp2px(
							mActivity, 8));
			// Each dot is 8 dp square, and every dot but the first gets a 5 dp left gap, so three
			// banners give a row of 3*8 + 2*5 = 34 dp.
			if (i != 0) {
				params.leftMargin = BitmapTool.dp2px(mActivity, 5);
			}
			view.setLayoutParams(params);
			// Every dot shares the selector_dot background, and updateIntroAndDot sets which dot
			// is enabled.
			view.setBackgroundResource(R.drawable.selector_dot);
			mDotLayout.addView(view);
		}
	}

	@Override
	public void onDestroyView() {
		// Stops the auto-advance loop before the view goes away, so no pending message later calls
		// setCurrentItem on the pager of a destroyed view.
		mMyHandler.removeMessages(198);
		super.onDestroyView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// When the tab becomes visible and no banner data has arrived yet, the request is retried.
		// Once res is set, later shows reuse it.
		if (!hidden) {
			if (res == null) {
				requestBanner();
			}
		}
	}

	/**
	 * 根据导航点更新简介和点状态
	 */
	private void updateIntroAndDot() {
		// Maps the pager position back onto the banner list. For example, item 7 with 3 banners
		// gives index 1. An empty list is skipped, because the modulo would then divide by zero.
		if (res.getData().size() == 0) {
			return;
		}
		int desc = mViewPager.getCurrentItem() % res.getData().size();
		// 改变简介
		mTextshow.setText(res.getData().get((desc)).getSkip());
		// Slides the caption and both side images from 100 px below to 100 px above their place
		// over 4 s, slowing toward the end. fillAfter holds them at the end position until the
		// next page change restarts the animation.
		TranslateAnimation animation = new TranslateAnimation(0, 0, 100, -100);
		animation.setInterpolator(new DecelerateInterpolator(0.5f));
		animation.setDuration(4000);
		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			public void onAnimationEnd(Animation arg0) {

			}
		});
		// One Animation instance is shared by all three views, so they start and move together.
		mTextshow.startAnimation(animation);
		imageshow.startAnimation(animation);
		imageshowright.startAnimation(animation);
		// 改变点
		for (int j = 0; j < mDotLayout.getChildCount(); j++) {
			// Only the dot at desc is enabled. For example, item 5 with 3 banners gives desc 2,
			// which lights the third dot.
			View view = mDotLayout.getChildAt(j);
			view.setEnabled(j == desc);
		}
	}

	@Override
	public int setViewResource() {
		return R.layout.homeindex;
	}

	/**
	 * 首页网格适配器
	 */
	public class MyGridViewAdapter extends BaseAdapter {
		/**
		 * Used to inflate rows and to resolve the drawable ids stored in gridlist.
		 */
		private Context context;
		private LayoutInflater mInflater;
		private ViewHodler hodler;

		public MyGridViewAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			// Reads the fragment's gridlist directly, so the count is whatever initViewRoot added:
			// nine entries from the arrays.
			return gridlist.size();
		}

		@Override
		public Object getItem(int position) {
			return gridlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled convertView already carries its holder in its tag. Only a fresh view
			// inflates home_gridview_item and looks up the image and label.
			hodler = new ViewHodler();
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.home_gridview_item, parent, false);
				hodler.image = (ImageView) convertView
						.findViewById(R.id.imageView1);
				hodler.txt = (TextView) convertView
						.findViewById(R.id.textView1);
				convertView.setTag(hodler);
			} else {
				hodler = (ViewHodler) convertView.getTag();
			}
			hodler.txt.setText(gridlist.get(position).getName());
			// The Gride id is a drawable resource id from gridimage, resolved here through the
			// context's resources.
			hodler.image.setImageDrawable(context.getResources()
					.getDrawable(gridlist.get(position).getId()));
			return convertView;
		}

		/**
		 * Holds the looked-up row views so that recycled rows skip findViewById.
		 */
		class ViewHodler {
			ImageView image;
			TextView txt;
		}

	}
}
