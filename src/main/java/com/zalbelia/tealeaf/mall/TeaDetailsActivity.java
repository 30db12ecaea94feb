/*
 * Displays one product's quote page and places orders for it. The page holds the price header, the
 * rise and fall limits, price and quantity steppers, and K-line and volume fragments. The intent
 * supplies type, marketYear and a 1-based index within total. initView asks TeaDetailsPresenter
 * for the detail and the balance, and the presenter answers through the ITeaDetailsView callbacks
 * here, which fill the views. Edits in the price and quantity steppers recompute fee, total and
 * buyable amount from the shared state detailInfo, useMoney, limitSell and unit. RxBus events
 * refresh the buy-one and sell-one lines. Swipe paging changes index and reloads the whole page
 * through load.
 */
package com.zalbelia.tealeaf.mall;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.contract.TeaDetailsContract;
import com.zalbelia.tealeaf.home.activity.AnnouncementDetailActivity;
import com.zalbelia.tealeaf.home.activity.MandateManagementActivity;
import com.zalbelia.tealeaf.mall.fragment.KChartFragment;
import com.zalbelia.tealeaf.mall.fragment.VolumeTradeFragment;
import com.zalbelia.tealeaf.market.DetailsDataActivity;
import com.zalbelia.tealeaf.market.TipActivity;
import com.zalbelia.tealeaf.network.response.MallListResponse;
import com.zalbelia.tealeaf.network.response.EnshrineResponse;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;
import com.zalbelia.tealeaf.presenter.TeaDetailsPresenter;
import com.zalbelia.tealeaf.setting.UpdateTradePwdActivity;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.websocket.WebSocketUtil;
import com.zalbelia.tealeaf.websocket.bean.SocketTeaInfo;
import com.zalbelia.tealeaf.widget.AddSubtractView;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zalbelia.tealeaf.widget.InputMethodDialog;
import com.zalbelia.tealeaf.widget.OnLoadListener;
import com.zalbelia.tealeaf.widget.ScrollLinearLayout;
import com.zalbelia.tealeaf.widget.ScrollRelativeLayout;
import com.zalbelia.tealeaf.widget.SlideFromBottomPopup;
import com.zalbelia.tealeaf.widget.ToastDialog;
import com.zero.kchart.view.ChartConfig;
import com.zero.zeroframe.adapt.ScreenSizeUtils;
import com.zero.zeroframe.guideview.Guide;
import com.zero.zeroframe.guideview.GuideBuilder;
import com.zero.zeroframe.network.BaseResponse;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.MathUtils;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 详情界面
 */
public class TeaDetailsActivity extends BaseActivity implements TeaDetailsContract.ITeaDetailsView {
	/**
	 * Created in initView. Every callback below is invoked by this presenter, and its
	 * getProductDetail and getRefresh calls start the two data flows.
	 */
	TeaDetailsPresenter presenter;
	@Bind(R.id.tool_bar)
	Toolbar mToolbar;
	@Bind(R.id.iv_pic)
	ImageView ivPic;
	@Bind(R.id.iv_collect)
	ImageView ivCollect;
	@Bind(R.id.tv_teaCurPrice)
	TextView tvTeaCurPrice;
	@Bind(R.id.tv_unit)
	TextView tvUnit;
	@Bind(R.id.tv_teaMaxPrice)
	TextView tvTeaMaxPrice;
	@Bind(R.id.tv_teaMinPrice)
	TextView tvTeaMinPrice;
	@Bind(R.id.tv_teaBuyOne)
	TextView tvTeaBuyOne;
	@Bind(R.id.tv_teaSellOne)
	TextView tvTeaSellOne;
	@Bind(R.id.tv_introduce)
	TextView tvIntroduce;
	@Bind(R.id.fl_details_model2)
	FrameLayout f2;

	@Bind(R.id.asv_price)
	AddSubtractView asvPrice;
	@Bind(R.id.tv_limit_increase)
	TextView tvLimitIncrease;
	@Bind(R.id.tv_limit_decrease)
	TextView tvLimitDecrease;
	@Bind(R.id.asv_amount)
	AddSubtractView asvAmount;
	@Bind(R.id.tv_limit_buy)
	TextView tvLimitBuy;
	@Bind(R.id.tv_limit_sell)
	TextView tvLimitSell;
	@Bind(R.id.tv_fee)
	TextView tvFee;
	@Bind(R.id.tv_money)
	TextView tvMoney;
	@Bind(R.id.tv_use_money)
	TextView tvUseMoney;
	@Bind(R.id.tv_quote_change)
	TextView tvQuoteChange;
	@Bind(R.id.tv_today_open)
	TextView tvTodayOpen;
	@Bind(R.id.tv_yes_close)
	TextView tvYesClose;
	@Bind(R.id.sl_tea)
	ScrollRelativeLayout srl;
	@Bind(R.id.scroll_linear)
	ScrollLinearLayout sll;
	@Bind(R.id.scrollView)
	ScrollView mScrollView;
	@Bind(R.id.ll_details_model4)
	LinearLayout ll4;
	private String type;
	private String marketYear;
	private String unit;
	/**
	 * Quantity available to sell, taken from the detail's usable value. It caps sell orders in
	 * entrust and fills the can-sell label.
	 */
	private long limitSell;
	/**
	 * Loaded once in initView: red for prices above yesterday's close, green for below, gray for
	 * equal or zero.
	 */
	private int decreaseColor, increaseColor, natureColor;
	/**
	 * 1-based position of the current product in the list the screen was opened from. It is valid
	 * from 1 to total, and OnLoadListenerImp keeps it in that range.
	 */
	private int index;
	private int total;
	private int screenHeight;
	private KChartFragment kChartFragment;
	private VolumeTradeFragment volumeTradeFragment;
	/**
	 * Static, so it is shared by every instance of this activity. Once true it stops live prices
	 * in setCurPrice from overwriting the price stepper, until reGetCurPrice clears it.
	 */
	private static boolean isInEdit = false;
	private String curPrice;
	private String useMoney;
	private String skuId;
	private GetProductDetailResponse.GetProductDetailInfo detailInfo;
	/**
	 * Kept as a field so onEntrustFail can call clearConstants on the dialog that submitted the
	 * order. It is null until entrust first opens one.
	 */
	InputMethodDialog dialogHelper;
	@Override
	protected void initView() {
		// Makes network calls on this thread get logged rather than stay silent. penaltyLog only
		// writes to the log and does not stop the call.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyLog().build();
		StrictMode.setThreadPolicy(policy);
		// Full screen height in pixels, used as the baseline in getKeyboardHeight to measure how
		// much of the window the keyboard covers.
		screenHeight = ScreenSizeUtils.getScreenHeightPX(mContext);
		increaseColor = getResources().getColor(R.color.k_red);
		decreaseColor = getResources().getColor(R.color.k_green);
		natureColor = getResources().getColor(R.color.dim_gray);
		// The order below matters. Placeholders are shown before the detail request, so stale
		// values never remain visible while the request is in flight. This method reads type,
		// marketYear, index and skuId, which initToolBar is expected to have filled already.
		presenter = new TeaDetailsPresenter(this);
		resetDefault();
		presenter.getProductDetail(type, marketYear, index);
		presenter.getRefresh();
		showTip();
		OnLoadListenerImp imp = new OnLoadListenerImp();
		srl.setOnLoadListener(imp);
		sll.setOnLoadListener(imp);
		// When either stepper reports that the soft keyboard is opening, a one-shot layout
		// listener waits for the keyboard and then scrolls the order area into view.
		asvPrice.setOnSoftShowListener(new AddSubtractView.OnSoftShowListener() {
			@Override
			public void onSoftShowListener() {
				getKeyboardHeight();
			}
		});
		asvAmount.setOnSoftShowListener(new AddSubtractView.OnSoftShowListener() {
			@Override
			public void onSoftShowListener() {
				getKeyboardHeight();
			}
		});
		// With ADJUST_PAN the window is panned rather than resized for the keyboard, so the
		// visible display frame shrinks. getKeyboardHeight relies on that shrink to detect the
		// keyboard.
		mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// First sends an empty list, then this product's skuId, so the socket subscription is
		// narrowed to the product on screen. onDestroy sends the empty list again.
		WebSocketUtil.getWebClientManager().sendTeaList(new ArrayList<MallListResponse.MallInfo>());
		WebSocketUtil.getWebClientManager().sendTeaList(skuId);
		RxBus.get().register(this);
	}
	/**
	 * Registers a layout listener that checks on every layout pass whether the keyboard is up. It
	 * removes itself only after a pass where the keyboard is detected, so until then it keeps
	 * firing.
	 */
	private void getKeyboardHeight() {
		getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
				// heightDifference is the part of the screen not in the visible frame. For
				// example, with screenHeight 1920 and a visible frame of 1100, the difference is
				// 820. That is more than 1920/3 = 640, so the keyboard counts as shown. A frame of
				// 1800 gives 120, which does not count.
				int heightDifference = screenHeight - (r.bottom - r.top);
				boolean isKeyboardShowing = heightDifference > screenHeight / 3;
				if (isKeyboardShowing) {//软键盘显示
					changeScrollView();
					if (Build.VERSION.SDK_INT >= 16) {
						// removeOnGlobalLayoutListener exists only from API 16. Older releases
						// need the removeGlobalOnLayoutListener spelling.
						getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}else{
						getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				}
			}
		});
	}
	/**
	 * Scrolls the page so that the bottom block, made of ll4 and sll, sits at the bottom of the
	 * visible area. The scroll runs 100 ms later rather than inside the layout callback that
	 * triggered it.
	 */
	private void changeScrollView() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// The target offset is content height minus the heights of ll4 and sll. For
				// example, with content 2400, ll4 500 and sll 300, the page scrolls to y = 1600.
				// getChildAt(0) assumes the ScrollView already has its single child.
				mScrollView.scrollTo(0, (mScrollView.getChildAt(0).getHeight() - ll4.getHeight() - sll.getHeight()));
			}
		}, 100);
	}
	/**
	 * The guide shows at most once per process, because Constants.IS_TIP_SHOW is cleared after the
	 * first display. It waits for the first layout pass so that srl has a size and position to
	 * highlight.
	 */
	private void showTip() {
		if (Constants.IS_TIP_SHOW) {
			getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if (Build.VERSION.SDK_INT >= 16) {
						getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}else{
						getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
					showGuideView();
					Constants.IS_TIP_SHOW = false;
				}
			});
		}
	}
	public void showGuideView() {
		GuideBuilder builder = new GuideBuilder();
		builder.setTargetView(srl)
				.setAlpha(150)
				.setHighTargetCorner(0)
				.setOverlayTarget(false)
				.setAutoDismiss(true)
				.setOutsideTouchable(false);
		// The highlight padding is only adjusted on API levels above 20. Lower levels keep the
		// builder's default padding.
		if (Build.VERSION.SDK_INT > 20) {
			builder.setHighTargetPaddingTop(-25)
					.setHighTargetPaddingBottom(30);
		}
		builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
			@Override
			public void onShown() {

			}
			@Override
			public void onDismiss() {

			}
		});
		builder.addComponent(new MutiComponent());
		Guide guide = builder.createGuide();
		// Setting this makes the guide check where srl sits in the window before drawing the
		// highlight.
		guide.setShouldCheckLocInWindow(true);
		guide.show(mActivity);
	}
	/**
	 * Switches the page to the product at index. Pending presenter requests are dropped first, so
	 * a slow reply for the old product cannot overwrite the new one.
	 */
	private void load(int index) {
		presenter.unSubscribe();
		reGetCurPrice();
		resetDefault();
		presenter.getProductDetail(type, marketYear, index);
	}
	/**
	 * Clears the edit latch and takes focus off the price field, so the next live price fills the
	 * stepper again.
	 */
	private void reGetCurPrice() {
		isInEdit = false;
		asvPrice.loseEtFocus(tvFee);
	}
	/**
	 * Reads the launch parameters, which initView later uses. skuId comes from preferences, which
	 * onGetDetailSuccess rewrites on every successful load. index and total default to 1, so
	 * without extras paging has nowhere to go.
	 */
	@Override
	protected void initToolBar() {
		skuId = PreferencesUtils.getString("product_id");
		type = getIntent().getStringExtra("type");
		marketYear = getIntent().getStringExtra("marketYear");
		index = getIntent().getIntExtra("index", 1);
		total = getIntent().getIntExtra("total", 1);
		ToolbarUtils.setThreeMessageToolBar(mActivity, "", mToolbar);
	}
	@Override
	protected int setBaseContentView() {
		return R.layout.activitiy_tea_details;
	}

	/**
	 * Sizes the K-line container to 35/83 of the screen height, minus its top margin, and returns
	 * that height. Multiplying before dividing keeps integer precision, because 35/83 alone would
	 * be 0. For example, 1660 * 35 / 83 = 700, and a topMargin of 20 gives 680.
	 */
	private int setDetailsWidthAndHeight() {
		int detailsHeight;
		int screenHeight = BitmapTool.getScreenHeightPX(this);
		// The cast expects f2 to sit inside a LinearLayout. The new params carry no margins, so
		// after the first call f2's topMargin is 0.
		detailsHeight = screenHeight * 35 / 83 - ((LinearLayout.LayoutParams) f2.getLayoutParams()).topMargin;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, detailsHeight);
		f2.setLayoutParams(params);
		// Stores the full 700-style value, before the margin is subtracted, under volumeBarHeight.
		// Other code can read it from preferences.
		PreferencesUtils.putInt("volumeBarHeight", screenHeight * 35 / 83);
		return detailsHeight;
	}
	/**
	 * Creates the two fragments if their fields are null, then adds each one the first time or
	 * shows it if already added. Both changes go in one transaction. destroyAllFragment runs
	 * before this on each detail load, so in that path fresh instances are always built with the
	 * current skuId.
	 */
	public void showAllFragment(int detailsHeight) {
		if (kChartFragment == null) {
			kChartFragment = KChartFragment.newInstance(detailsHeight, skuId, false);
		}
		if (volumeTradeFragment == null) {
			volumeTradeFragment = VolumeTradeFragment.newInstance(skuId);
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.right_in, R.anim.right_out);
		if (!kChartFragment.isAdded()) {
			transaction.add(R.id.fl_details_model2, kChartFragment);
		}else{
			transaction.show(kChartFragment);
		}
		if(!volumeTradeFragment.isAdded()){
			transaction.add(R.id.f1, volumeTradeFragment);
		}else{
			transaction.show(volumeTradeFragment);
		}
		// commitAllowingStateLoss lets the commit proceed even after the activity state has been
		// saved, for example when a reply arrives in the background.
		transaction.commitAllowingStateLoss();
	}
	/**
	 * Nulling the fields forces showAllFragment to build new instances, so they pick up the
	 * current height and skuId. Fragments that the fragment manager restored are removed too.
	 */
	public void destroyAllFragment() {
		if (kChartFragment == null) kChartFragment = (KChartFragment) getSupportFragmentManager().findFragmentById(R.id.fl_details_model2);
		if (volumeTradeFragment == null) volumeTradeFragment = (VolumeTradeFragment) getSupportFragmentManager().findFragmentById(R.id.f1);
		// Only builds a transaction when at least one fragment exists. On the very first load both
		// are null, so nothing is committed.
		if (kChartFragment != null || volumeTradeFragment != null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.right_in, R.anim.right_out);
			if (kChartFragment != null) {
				transaction.remove(kChartFragment);
				kChartFragment = null;
			}
			if (volumeTradeFragment != null) {
				transaction.remove(volumeTradeFragment);
				volumeTradeFragment = null;
			}
			transaction.commitAllowingStateLoss();
		}
	}
	@OnClick({R.id.tv_alarm, R.id.tv_share
			, R.id.tv_pick, R.id.iv_collect
			, R.id.tv_buy, R.id.tv_sell
			, R.id.tv_introduce, R.id.tv_more_quotation, R.id.tv_get})
	public void onClick(View view) {
		// Every listed view passes through here. Alarm, share, pick, collect, get and both order
		// buttons require a login, checked by judgeLogin, before they act. Introduce and more
		// quotation do not.
		switch (view.getId()) {
			case R.id.tv_alarm:{
				if (judgeLogin()){
					IntentUtils.toActivity(mActivity, AlarmSettingActivity.class, "first_Tea_Details", null);
				}
				break;
			}
			case R.id.tv_share:{
				if (judgeLogin()) {
					SlideFromBottomPopup popup = new SlideFromBottomPopup(mActivity);
					popup.showPopupWindow();
				}
				break;
			}
			case R.id.tv_pick:{
				if (judgeLogin()) {
					Intent intent = new Intent(mActivity, TipActivity.class);
					// detailInfo is null until a detail has loaded. In that case TipActivity
					// receives a null extra.
					intent.putExtra("get_product_detail_info", detailInfo);
					mActivity.startActivity(intent);
				}
				break;
			}
			case R.id.iv_collect:{
				if (judgeLogin()) {
					// The id comes from the loaded detail, falling back to the launching intent's
					// goods_id extra before any detail has loaded.
					String proId = detailInfo == null ? getIntent().getStringExtra("goods_id") : detailInfo.getGoodsId();
					presenter.collect(proId);
				}
				break;
			}
			case R.id.tv_buy:{
				entrust(true);
				break;
			}
			case R.id.tv_sell:{
				entrust(false);
				break;
			}
			case R.id.tv_introduce: {
				// Before the detail loads, the announcement page is opened with an empty id.
				String id = detailInfo == null ? "" : detailInfo.getGoodsId();
				IntentUtils.toActivity(mActivity, AnnouncementDetailActivity.class,
						new String[]{"web_type", "web_url"}, new String[]{"SaleAdapter", id});
				break;
			}
			case R.id.tv_more_quotation:{
				IntentUtils.toActivity(mActivity, DetailsDataActivity.class, "get_product_detail_info", detailInfo);
				break;
			}
			case R.id.tv_get:
				if (judgeLogin()){
					IntentUtils.toActivity(mActivity, MandateManagementActivity.class);
				}
				break;
		}
	}

	/**
	 * Checks run in this order: price entered, amount entered, amount not the literal "0", then
	 * whether a trade password exists. If there is none, a dialog offers to set one instead of
	 * ordering. The password dialog comes last, and only its success callback submits the order.
	 */
	private void entrust(final boolean isBuying) {
		if (judgeLogin()) {
			if (TextUtils.isEmpty(asvPrice.getCurrentText())) {
				showSnackBar(asvPrice, R.string.please_input_price);
			}else if (TextUtils.isEmpty(asvAmount.getCurrentText())) {
				showSnackBar(asvAmount, R.string.please_input_total);
			}else if(asvAmount.getCurrentText().equals("0")){
				showSnackBar(asvAmount,"数量不能为0");
			}else{
				if (DaoHelper.getInstance().getIsTrade()) {
					if (isBuying) {
						// The total is parsed back from tvMoney's text after stripping its label
						// prefix, so the check uses whatever setMoneyFee last displayed. Buying is
						// refused when that total exceeds useMoney.
						if (StringUtils.toDouble(useMoney) < StringUtils.toDouble(tvMoney.getText().toString().replace("总金额：", ""))) {
							showSnackBar(tvUseMoney, "可用余额不足");
							return;
						}
					}else {
						// Sell orders are capped by limitSell. For example, with usable 500,
						// entering 600 is refused and 500 passes.
						long num = StringUtils.toLong(asvAmount.getCurrentText());
						if (num > limitSell) {
							showSnackBar(asvAmount, R.string.buy_out_num);
							return;
						}
					}
					dialogHelper = new InputMethodDialog(mContext);
					dialogHelper.setOnPwdCorrectListener(new InputMethodDialog.OnPwdCorrectListener() {
						@Override
						public void onPwdCorrect(String encryptPwd) {
							// Amount and price are read when the password is confirmed, not when
							// the dialog opens. 01 goes with the buy button and 02 with the sell
							// button.
							presenter.entrust(isBuying ? "01" : "02", asvAmount.getCurrentText(), asvPrice.getCurrentText(), encryptPwd);
						}
					});

					dialogHelper.show();
				}else{
					HelpCenterDialog dialog = new HelpCenterDialog(mContext, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							IntentUtils.toActivity(mActivity, UpdateTradePwdActivity.class);
						}
					}, "是否设置交易密码", HelpCenterDialog.Style.TWO_BUTTON, "确定");
					dialog.show();
				}
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		RxBus.get().unregister(this);
		// Sends an empty product list, undoing the subscription made in initView.
		WebSocketUtil.getWebClientManager().sendTeaList(new ArrayList<MallListResponse.MallInfo>());
	}

	@Override
	public void onCollectSuccess(EnshrineResponse collectResponse) {
		showSnackBar(ivCollect, collectResponse.getDeclare());
		if (collectResponse.isCollect()) {
			ivCollect.setImageResource(R.drawable.like_selected);
		}else {
			ivCollect.setImageResource(R.drawable.like_unselected);
		}
		// Posts to TAG_COLLECT_LIST so that subscribers to that tag can refresh after the collect
		// state changes.
		RxBus.get().post("TAG_COLLECT_LIST", new RxBusEvent.CollectRefresh());
	}

	@Override
	public void onCollectFail(String failMsg) {
		showSnackBar(ivCollect, failMsg);
	}

	@Override
	public void onGetDetailSuccess(GetProductDetailResponse getProductDetailResponse) {
		detailInfo = getProductDetailResponse.getData();
		// Null data leaves the placeholders from resetDefault in place and skips the fragment
		// rebuild.
		if (detailInfo == null) {
			return;
		}
		// The loaded skuId replaces the one from preferences and is saved back. The fragments
		// built below use it.
		skuId = detailInfo.getSkuId();
		setTitle();
		PreferencesUtils.putString("product_id", skuId);
		GlideUtils.loadKchartImg(Glide.with(this), detailInfo.getCover()).into(ivPic);
		unit = detailInfo == null ? "" : detailInfo.getUnit();
		if (detailInfo.isEnshrine()) {
			ivCollect.setImageResource(R.drawable.like_selected);
		}else{
			ivCollect.setImageResource(R.drawable.like_unselected);
		}
		tvTodayOpen.setText(colorFrom(StringFormatHelper.getTodayOpen(detailInfo.getOpeningPrice()),setOHLCColor(StringUtils.toFloat(detailInfo.getOpeningPrice())), 3));
		tvYesClose.setText(grayLabel(StringFormatHelper.getYesClose(detailInfo.getColsingPrice())));
		// Limits are yesterday's close times 1.12 and 0.88, rounded to two decimals. For example,
		// a close of 10.00 gives 11.20 and 8.80. Those limits bound the price stepper, which moves
		// in steps of 0.01.
		float maxLimit = StringUtils.toFloat(detailInfo.getColsingPrice()) * 1.12f;
		float minLimit = StringUtils.toFloat(detailInfo.getColsingPrice()) * 0.88f;
		maxLimit = MathUtils.setTwoDecimal(maxLimit);
		minLimit = MathUtils.setTwoDecimal(minLimit);
		tvLimitIncrease.setText(colorFrom(StringFormatHelper.getMaxLimit(maxLimit), increaseColor));
		tvLimitDecrease.setText(colorFrom(StringFormatHelper.getMinLimit(minLimit), decreaseColor));
		// Each valid price change recomputes the buyable quantity and then the fee and total.
		// setCurrentText runs after the listener is set.
		asvPrice.setMinLimit(minLimit).setMaxLimit(maxLimit).setTemp(0.01f).setLong(false)
		.setOnTextValidChangeListener(new AddSubtractView.OnTextValidChangeListener() {
			@Override
			public void onTextValidChange(String value) {
				setLimitBuy();
				setMoneyFee();
			}
		}).setCurrentText(detailInfo.getConstantPrice());
		tvIntroduce.setText(detailInfo.getProductIntroduce());
		tvTeaMinPrice.setText(colorFrom(StringFormatHelper.getLowPrice(StringUtils.toDouble(detailInfo.getLowPrice())), setOHLCColor(StringUtils.toFloat(detailInfo.getLowPrice())), 3));
		tvTeaMaxPrice.setText(colorFrom(StringFormatHelper.getHighPrice(StringUtils.toDouble(detailInfo.getHighPrice())), setOHLCColor(StringUtils.toFloat(detailInfo.getHighPrice())), 3));
		// A usable value that cannot be parsed is handled by StringUtils.toLong, and whatever it
		// returns becomes the sell cap in entrust.
		limitSell = StringUtils.toLong(detailInfo.getUsable());
		tvLimitSell.setText(colorFrom(StringFormatHelper.getCanSell(limitSell, unit), increaseColor));
		// Removing the fragments before showing them again makes showAllFragment build new
		// instances for the new skuId.
		destroyAllFragment();
		showAllFragment(setDetailsWidthAndHeight());
	}

	/**
	 * For example, with a close of 10, a price of 10.5 is red, 9.8 is green, and 10 is gray. A
	 * price of 0, meaning no value, is gray whatever the close. This method requires detailInfo to
	 * be non-null.
	 */
	private int setOHLCColor(float price) {
		return price == 0 ? natureColor : StringUtils.toFloat(detailInfo.getColsingPrice()) < price ? increaseColor
				: StringUtils.toFloat(detailInfo.getColsingPrice()) > price ? decreaseColor : natureColor;
	}

	/**
	 * Same comparison as above but with no special case for 0. An equal price keeps the given
	 * textColor.
	 */
	private int setOHLCColor(float price, int textColor) {
		textColor = StringUtils.toFloat(detailInfo.getColsingPrice()) < price ? increaseColor
				: StringUtils.toFloat(detailInfo.getColsingPrice()) > price ? decreaseColor : textColor;
		return textColor;
	}

	/**
	 * Without a detail, the price stepper gets a zero range and an empty value. The fragments are
	 * still rebuilt, so the chart area is sized.
	 */
	@Override
	public void onGetDetailFail(String msg) {
		asvPrice.setMinLimit(0.0f).setLong(false).setMaxLimit(0.0f).setTemp(0.01f).setOnTextValidChangeListener(new AddSubtractView.OnTextValidChangeListener() {
			@Override
			public void onTextValidChange(String value) {
				setLimitBuy();
				setMoneyFee();
			}
		}).setCurrentText("");
		destroyAllFragment();
		showAllFragment(setDetailsWidthAndHeight());
	}

	/**
	 * Sets the change percentage and colors it against yesterday's close. With no close the rate
	 * is fixed at 0.12, which shows +12.00%. For example, a current price of 10.5 against a close
	 * of 10 gives 0.05, shown as +5.00% in red. This method requires detailInfo to be non-null.
	 */
	private void setPriceRate() {
		float priceRate;
		if (StringUtils.isEmpty(detailInfo.getColsingPrice())) {
			priceRate = 0.12f;
		}else {
			priceRate = (StringUtils.toFloat(curPrice) - StringUtils.toFloat(detailInfo.getColsingPrice())) / StringUtils.toFloat(detailInfo.getColsingPrice());
		}
		if (priceRate > 0) {
			tvTeaCurPrice.setTextColor(increaseColor);
			tvUnit.setTextColor(increaseColor);
			tvQuoteChange.setTextColor(increaseColor);
			// The explicit + appears only for rises. For falls, %.2f already prints the minus
			// sign.
			tvQuoteChange.setText(String.format(Locale.CHINA, "+%.2f%%", priceRate * 100));
		}else if(priceRate < 0) {
			tvTeaCurPrice.setTextColor(decreaseColor);
			tvUnit.setTextColor(decreaseColor);
			tvQuoteChange.setTextColor(decreaseColor);
			tvQuoteChange.setText(String.format(Locale.CHINA, "%.2f%%", priceRate * 100));
		}else {
			int color = getResources().getColor(R.color.black);
			tvTeaCurPrice.setTextColor(color);
			tvUnit.setTextColor(color);
			tvQuoteChange.setTextColor(color);
			tvQuoteChange.setText(String.format(Locale.CHINA, "%.2f%%",priceRate * 100));
		}
	}
	@Override
	public void showProgress() {
		showProgress("");
	}
	@Override
	public void dismissProgress() {
		hideProgress();
	}
	@Subscribe(
			tags = {@Tag("tag_tea_list")},
			thread = EventThread.MAIN_THREAD
	)
	public void loadMoney(RxBusEvent.RefreshTeaList event)
	{
		List<SocketTeaInfo> teaList = event.produceToTeaList();
		if (teaList != null && teaList.size() != 0){
			SocketTeaInfo teaPI = teaList.get(0);
			if (!teaPI.getPId().equals(skuId)){
			}
		}
	}
	/**
	 * The fee per unit is price times ChartConfig.FEE, rounded to 3 decimals. It is then
	 * multiplied by the amount. The total is price times amount plus that fee. Empty stepper text
	 * is parsed by StringUtils, whatever value that gives.
	 */
	private void setMoneyFee() {
		float unitFee = MathUtils.bigMultiply(StringUtils.toFloat(asvPrice.getCurrentText()), ChartConfig.FEE,3);
		float totalFee = MathUtils.twoBigMultiply(unitFee, StringUtils.toLong(asvAmount.getCurrentText()));
		tvFee.setText(StringFormatHelper.getFee(totalFee));
		double money = StringUtils.toDouble(asvPrice.getCurrentText()) * StringUtils.toLong(asvAmount.getCurrentText()) + totalFee;
		tvMoney.setText(StringFormatHelper.getTotalMoney(money));
	}
	private void setLimitBuy() {
		float price = StringUtils.toFloat(asvPrice.getCurrentText());
		float unitFee = MathUtils.bigMultiply(price, ChartConfig.FEE, 3);
		// canBuy is the balance divided by the per-unit cost including the fee. A zero cost gives
		// 0 rather than dividing by zero.
		long canBuy = price + unitFee == 0 ? 0 : MathUtils.bigDivide(StringUtils.toFloat(useMoney), price + unitFee);
		tvLimitBuy.setText(colorFrom(StringFormatHelper.getCanBuy(canBuy, unit), increaseColor));
		tvLimitSell.setText(colorFrom(StringFormatHelper.getCanSell(limitSell, unit), increaseColor));
	}
	@Subscribe(
			tags = {@Tag("tag_refresh_buy_sell_one")},
			thread = EventThread.MAIN_THREAD
	)
	public void loadSellBuyOne(RxBusEvent.RefreshBuySellOne event) {
		tvTeaSellOne.setText(event.getSellOne());
		tvTeaBuyOne.setText(event.getBuyOne());
	}
	/**
	 * Updates the price header and percentage from a live price. The colors set by setPriceRate
	 * for the price and unit are then replaced using the two-argument setOHLCColor. The price
	 * stepper follows the live price only until the user edits it.
	 */
	public void setCurPrice(String curPrice) {
		this.curPrice = curPrice;
		setPriceRate();
		tvTeaCurPrice.setTextColor(setOHLCColor(StringUtils.toFloat(curPrice), getResources().getColor(R.color.black)));
		tvUnit.setTextColor(setOHLCColor(StringUtils.toFloat(curPrice), getResources().getColor(R.color.black)));
		tvTeaCurPrice.setText(String.format("%s", StringUtils.formatMoney(curPrice, "")));
		// Once the stepper reports editing, the static latch stays true even after editing stops.
		// Only reGetCurPrice resets it.
		if (asvPrice.isInEdit()) {
			isInEdit = true;
		}
		if (!isInEdit) {
			asvPrice.setCurrentText(curPrice);
		}
		tvUnit.setText(String.format(Locale.CHINA, "/%s", unit));
	}
	/**
	 * Colors only the first two characters gray, so x must have at least 2 characters.
	 */
	private SpannableString grayLabel(String x){
		SpannableString ss = new SpannableString(x);
		ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.dim_gray));
		ss.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return ss;
	}
	private SpannableString colorFrom(String x,int textColor){
		return colorFrom(x, textColor, 3);
	}
	/**
	 * Colors from start to the end. x must have at least start characters, or setSpan throws.
	 * Callers use 3, or 5 for the balance label.
	 */
	private SpannableString colorFrom(String x, int textColor, int start){
		SpannableString ss = new SpannableString(x);
		ForegroundColorSpan span = new ForegroundColorSpan(textColor);
		ss.setSpan(span, start, x.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return ss;
	}

	@Override
	public void onEntrustSuccess(BaseResponse baseResponse) {
		new ToastDialog(mContext, baseResponse.getDeclare()).show();
		asvPrice.setCurrentText("");
		asvAmount.setCurrentText("");
		presenter.getRefresh();
		presenter.getProductDetail(type, marketYear, index);
	}

	@Override
	public void onEntrustFail(String failMsg) {
		showSnackBar(mToolbar, failMsg);
		dialogHelper.clearConstants();
	}

	/**
	 * An empty balance string is used when the reply has no data. The buyable quantity is computed
	 * from the current price exactly as in setLimitBuy, and the amount stepper is reset to whole
	 * numbers stepping by 1 with an empty value.
	 */
	@Override
	public void refreshMoney(PersonMoneyResponse personMoneyResponse) {
		PersonMoneyResponse.PersonMoney personMoney = personMoneyResponse.getData();
		useMoney =  personMoney == null ? "" : personMoney.getTotalBalance();
		float price = StringUtils.toFloat(asvPrice.getCurrentText());
		long canBuy = 0;
		float unitFee = MathUtils.bigMultiply(price, ChartConfig.FEE, 3);
		canBuy = price + unitFee == 0 ? 0 : MathUtils.bigDivide(StringUtils.toFloat(useMoney), price + unitFee);
		tvUseMoney.setText(colorFrom(StringFormatHelper.getUseMoney(useMoney), increaseColor, 5));
		asvAmount.setMaxLimit(canBuy).setLong(true).setMinLimit(0L).setMaxLimit(Long.MAX_VALUE).setTemp(1L).setOnTextValidChangeListener(new AddSubtractView.OnTextValidChangeListener() {
			@Override
			public void onTextValidChange(String value) {
				setMoneyFee();
			}
		}).setCurrentText("");
		tvLimitBuy.setText(colorFrom(StringFormatHelper.getCanBuy(canBuy, unit), increaseColor));
		tvLimitSell.setText(colorFrom(StringFormatHelper.getCanSell(limitSell, unit), increaseColor));
	}

	@Override
	public void refreshMoneyFail(String displayMessage) {
		// The null check covers a reply that arrives after unbind has cleared the fields.
		if (tvUseMoney != null){
			if (useMoney == null || useMoney.equals("")){
				tvUseMoney.setText(colorFrom(StringFormatHelper.getUseMoney(useMoney), increaseColor, 5));
			}else{
				tvUseMoney.setText(colorFrom(StringFormatHelper.getUseMoney(useMoney), increaseColor, 5));
			}
		}
		asvAmount.setMaxLimit(0L).setLong(true).setMinLimit(0L).setMaxLimit(Long.MAX_VALUE).setTemp(1L).setOnTextValidChangeListener(new AddSubtractView.OnTextValidChangeListener() {
			@Override
			public void onTextValidChange(String value) {
				setMoneyFee();
			}
		}).setCurrentText("");
		tvLimitBuy.setText(colorFrom(StringFormatHelper.getCanBuy(0L, unit), increaseColor));
		tvLimitSell.setText(colorFrom(StringFormatHelper.getCanSell(0L, unit), increaseColor));
	}

	/**
	 * Shows placeholders, -- and zero values, while a product loads. unit still holds the previous
	 * product's value here, since only onGetDetailSuccess updates it.
	 */
	private void resetDefault() {
		GlideUtils.loadKchartImg(Glide.with(this), null).into(ivPic);
		tvTeaBuyOne.setText(String.format("买一  %s", "--"));
		tvTeaSellOne.setText(String.format("卖一  %s", "--"));
		tvTeaCurPrice.setText("--");
		tvUnit.setText("");
		tvIntroduce.setText("");
		tvTeaMaxPrice.setText(StringFormatHelper.getHighPrice(0.0d));
		tvTeaMinPrice.setText(StringFormatHelper.getLowPrice(0.0d));
		tvTodayOpen.setText(StringFormatHelper.getTodayOpen(null));
		tvYesClose.setText(StringFormatHelper.getYesClose(null));
		tvLimitBuy.setText(colorFrom(StringFormatHelper.getCanBuy(0L, unit), increaseColor));
		tvLimitSell.setText(colorFrom(StringFormatHelper.getCanSell(0L, unit), increaseColor));
		tvQuoteChange.setText(String.format(Locale.CHINA, "+%.2f%%", 0.00d));
		asvAmount.setCurrentText("");
	}
	/**
	 * The title view lives inside the toolbar layout set up by ToolbarUtils. It shows product
	 * number and name, or blanks when no detail is loaded.
	 */
	private void setTitle() {
		TextView title = (TextView) mToolbar.findViewById(R.id.title_content);
		title.setText(String.format("%s %s", detailInfo == null ? "" : detailInfo.getProductNo(), detailInfo == null ? "" : detailInfo.getProductName()));
	}
	/**
	 * One instance serves both srl and sll. Locking on it serializes their page moves, so index
	 * changes once per request.
	 */
	private class OnLoadListenerImp implements OnLoadListener{
		@Override
		public void onNextLoad() {
			synchronized (this){
				// For example, with total 3 and index 3, next shows the end message. With index 2,
				// it loads 3. Previous stops at index 1 the same way.
				if ( index + 1 > total){
					showSnackBar(mToolbar, "已达最后");
				}else {
					load(++index);
				}
			}
		}
		@Override
		public void onPreviousLoad() {
			synchronized (this){
				if ( index - 1 < 1){
					showSnackBar(mToolbar, "已达最前");
				}else{
					load(--index);
				}
			}
		}
	}
}
