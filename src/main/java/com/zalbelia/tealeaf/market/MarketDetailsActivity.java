/*
 * Shows one tradable product with buy, sell and revoke tabs in a ViewPager, under a header with
 * the product's number, name and price change. On start it builds the tab fragments, asks
 * MarketDetailsPresenter for the list of product titles, and picks the starting tab from the
 * launching intent. The presenter calls back setHeader with the title list and setHeaderValue with
 * the product detail, which is passed to the buy and sell fragments and stored in preferences. The
 * arrow buttons step currentTitlePos through mTitles with a slide animation. Each step reloads the
 * detail, saves product_id and sends the product to the web socket. Live prices arrive over RxBus
 * while the activity is registered between onCreate and onDestroy.
 */
package com.zalbelia.tealeaf.market;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.contract.MarketDetailsContract;
import com.zalbelia.tealeaf.market.adapter.MarketDetailsAdapter;
import com.zalbelia.tealeaf.market.fragment.BuyInOutFragment;
import com.zalbelia.tealeaf.market.fragment.PickGoodsFragment;
import com.zalbelia.tealeaf.market.fragment.RevokeFragment;
import com.zalbelia.tealeaf.network.response.MallListResponse;
import com.zalbelia.tealeaf.network.response.FindAllTitleResponse;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.presenter.MarketDetailsPresenter;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.websocket.WebSocketUtil;
import com.zalbelia.tealeaf.websocket.bean.SocketTeaInfo;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketDetailsActivity extends BaseActivity implements MarketDetailsContract.IMarketDetailsView {


    @Bind(R.id.tool_bar)
    Toolbar mToolbar;


    @Bind(R.id.tv_No)
    TextView mTvNo;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_upOrdown)
    TextView mTvUpOrDown;
    @Bind(R.id.ll_tea_title)
    LinearLayout llTitle;
    @Bind(R.id.iv_next)
    ImageView ivNext;
    @Bind(R.id.iv_previous)
    ImageView ivPrevious;
    @Bind(R.id.iv_arrows)
    ImageView mIvArrows;

    @Bind(R.id.tab_common)
    TabLayout mTabMarketDetail;
    @Bind(R.id.vp_common)
    ViewPager mVpMarketDetail;
    /**
     * Built in initView from titles and pages; setHeaderValue reads slot 2 back from it.
     */
    MarketDetailsAdapter adapter;
    String[] titles;
    /**
     * Holds four slots matching the tab indexes: 0 buy, 1 sell, 2 empty, 3 revoke.
     */
    List<Fragment> pages;

    @Bind(R.id.fragment)
    FrameLayout fragment;
    /**
     * Only saved in onSaveInstanceState; nothing shown here sets it, so it saves its default of 0.
     */
    private int currentId;

    @Override
    protected void initView() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        titles = getResources().getStringArray(R.array.tab_buy_sell);
        pages = new ArrayList<>();
        inFragment = BuyInOutFragment.newInstance();
        Bundle args1 = new Bundle();
        // IN_OUT_FLAG tells the shared BuyInOutFragment class which side it serves: 0 for buy, 1
        // for sell.
        args1.putInt(Constants.IN_OUT_FLAG, 0);
        inFragment.setArguments(args1);
        pickGoodsFragment = PickGoodsFragment.newInstance();//提货
        outFragment = BuyInOutFragment.newInstance();//出售
        revokeFragment = RevokeFragment.newInstance();//撤销
        Bundle args2 = new Bundle();
        args2.putInt(Constants.IN_OUT_FLAG, 1);
        outFragment.setArguments(args2);
        pages.add(inFragment);
        pages.add(outFragment);
        // Slot 2 is left null, so pickGoodsFragment is created but never added to the pager from
        // here.
        pages.add(null);
        pages.add(revokeFragment);

        adapter = new MarketDetailsAdapter(getSupportFragmentManager(), titles, pages);
        mVpMarketDetail.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every other page alive from any position, so all
        // fragments stay created while tabs are switched.
        mVpMarketDetail.setOffscreenPageLimit(3);
        mTabMarketDetail.setupWithViewPager(mVpMarketDetail);
        mVpMarketDetail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    inFragment.changeFragment(0);
                    mVpMarketDetail.setCurrentItem(0);
                } else if (position == 1) {
                    outFragment.changeFragment(1);
                    mVpMarketDetail.setCurrentItem(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        presenter = new MarketDetailsPresenter(this);
        mTitles = new ArrayList<>();
        // The intent extra is the id sent to the presenter to load the header title list.
        if (getIntent() != null) {
            String BundleId = getIntent().getStringExtra("flag_to_buy_sell_activity");
            presenter.getHeaderInfo(BundleId);
        }
        dealIntent();
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity,"",mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_buy_sell_goods_revoke;
    }

    private InputMethodManager inputMethodManager;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }

    private String SAVE_ID="saveBuy_id";
    private String SAVE_TAG="saveBuy_tag";
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(SAVE_ID,currentId);
        outState.putString(SAVE_TAG,currentContentFragmentTag);
        super.onSaveInstanceState(outState);
    }

    private long oneClickTime;
    /**
     * Animation length in milliseconds, and also the window in which a repeated arrow tap skips
     * the animation.
     */
    private long duration=200;
    @OnClick({R.id.iv_previous, R.id.iv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_previous:
                if (currentTitlePos <= 0) {
                    showSnackBar(ivPrevious,"已达最前");
                } else {
                    previous();
                }
                break;
            case R.id.iv_next:
                if (currentTitlePos >= mTitles.size() - 1) {
                    showSnackBar(ivNext,"已达最后");
                } else {
                    next();
                }
                break;
            default:
                break;
        }
    }

    private void next() {
        // Slides the title row from its place to one full width to the right. fillAfter false
        // makes it snap back when the animation ends.
        TranslateAnimation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF
                ,1.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(duration);
        animation.setFillAfter(false);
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

            // Runs only when the animation ends. It advances the index and clamps it to the last
            // title, then loads that product's detail, saves its id, sends it to the web socket,
            // redraws the header and returns the pager to the buy tab.
            private void loadNextTitle() {
                currentTitlePos++;
                if (currentTitlePos > mTitles.size() - 1) {
                    showSnackBar(ivNext,"已达最后");
                    currentTitlePos = mTitles.size() - 1;
                }
                presenter.getProductDetail(mTitles.get(currentTitlePos).getProductId());
                PreferencesUtils.putString("product_id", mTitles.get(currentTitlePos).getProductId());
                WebSocketUtil.getWebClientManager().sendTeaList(mTitles.get(currentTitlePos).getProductId());
                setTitle();
                mVpMarketDetail.setCurrentItem(0);
            }
        });
        // A tap within duration ms of the previous one starts no animation and only moves
        // currentTitlePos. The move takes effect on the next finished animation, which then adds
        // its own step. For example, at position 1 two quick taps and one slow tap end with the
        // detail loaded for position 4.
        if(System.currentTimeMillis()-oneClickTime<=duration){
            animation.cancel();
            currentTitlePos++;
            oneClickTime=System.currentTimeMillis();
        }else{
            llTitle.startAnimation(animation);
            oneClickTime= System.currentTimeMillis();
        }
    }

    private void previous() {
        // Mirrors next, but slides the row to the left and returns the pager to the sell tab. It
        // uses a literal 200, which matches duration.
        TranslateAnimation animation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF
                ,-1.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        animation.setFillAfter(false);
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

            // Decrements the index and clamps it at 0, showing the at-first snack bar when
            // clamped. It then reloads, saves and broadcasts the product the same way
            // loadNextTitle does.
            private void loadPreviousTitle() {
                currentTitlePos--;
                if (currentTitlePos < 0) {
                    showSnackBar(ivPrevious,"已达最前");
                    currentTitlePos = 0;
                }
                presenter.getProductDetail(mTitles.get(currentTitlePos).getProductId());
                PreferencesUtils.putString("product_id", mTitles.get(currentTitlePos).getProductId());
                WebSocketUtil.getWebClientManager().sendTeaList(mTitles.get(currentTitlePos).getProductId());
                setTitle();
                mVpMarketDetail.setCurrentItem(1);
            }
        });
        if(System.currentTimeMillis()-oneClickTime<=duration){
            animation.cancel();
            currentTitlePos--;
            oneClickTime=System.currentTimeMillis();
        }else{
            llTitle.startAnimation(animation);
            oneClickTime= System.currentTimeMillis();
        }
    }


    private String productId;

    /**
     * Reads the product id saved in preferences by the list or by an earlier arrow step; setHeader
     * then looks for that id in the titles. It picks the tab from the intentID extra: tv_buy 0,
     * tv_sell 1, tv_get 3, any other value 0, and a missing extra 1.
     */
    private void dealIntent() {
        if (getIntent() != null) {
            productId = PreferencesUtils.getString("product_id");
        }
        String intentTag = getIntent().getStringExtra("intentID");
        if (intentTag != null) {
            if (intentTag.equals("tv_buy")) {
                mVpMarketDetail.setCurrentItem(0);
            } else if (intentTag.equals("tv_sell")) {
                mVpMarketDetail.setCurrentItem(1);
            } else if (intentTag.equals("tv_get")) {
                mVpMarketDetail.setCurrentItem(3);
            } else {
                mVpMarketDetail.setCurrentItem(0);
            }
        } else {
            mVpMarketDetail.setCurrentItem(1);
        }

    }

    MarketDetailsPresenter presenter;
    /**
     * Stays empty until setHeader replaces it with the presenter's list; releaseResource sets it
     * to null on destroy.
     */
    private List<FindAllTitleResponse.BuySellTitleInfo> mTitles;
    private int currentTitlePos;
    PickGoodsFragment pickGoodsFragment;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        releaseResource();
        PreferencesUtils.putBoolean("buytip", true);
        WebSocketUtil.getWebClientManager().sendTeaList(new ArrayList<MallListResponse.MallInfo>());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate makes loadMoney receive tag_tea_list events from here
        // until onDestroy.
        RxBus.get().register(this);
    }

    public void releaseResource(){
        mTitles.clear();
        mTitles=null;
    }

    private void setTitle() {
        productId = mTitles.get(currentTitlePos).getProductId();
        mTvNo.setText(mTitles.get(currentTitlePos).getProductNo());
        mTvName.setText(mTitles.get(currentTitlePos).getProductName());
        String floated = mTitles.get(currentTitlePos).getFloated();
        String open = mTitles.get(currentTitlePos).getOpenPrice();
        mTvUpOrDown.setText(android.text.TextUtils.isEmpty(floated) ? "--" : floated);
        if (android.text.TextUtils.isEmpty(floated) || android.text.TextUtils.isEmpty(open)) {
            mTvUpOrDown.setTextColor(Color.parseColor("#000000"));
            mIvArrows.setVisibility(View.GONE);
        } else {
            double floatedNum = StringUtils.toDouble(floated);
            double openNum = StringUtils.toDouble(open);
            if (floatedNum < openNum) {
                mTvUpOrDown.setTextColor(getResources().getColor(R.color.green));
                mIvArrows.setVisibility(View.VISIBLE);
                mIvArrows.setImageResource(R.drawable.xiadie);
            } else if (floatedNum > openNum) {
                mTvUpOrDown.setTextColor(getResources().getColor(R.color.app_base_red));
                mIvArrows.setVisibility(View.VISIBLE);
                mIvArrows.setImageResource(R.drawable.up);
            } else {
                mTvUpOrDown.setTextColor(Color.parseColor("#000000"));
                mIvArrows.setVisibility(View.GONE);
            }

        }
    }

    /**
     * page is a ViewPager index. Page 0 is buy, 1 is sell, 3 is revoke.
     */
    public void changeFragment(int page) {
        // Any index the adapter holds is accepted; the javadoc lists the meaningful ones.
        mVpMarketDetail.setCurrentItem(page);
    }


    @Override
    public void setHeader(FindAllTitleResponse findAllTitleResponse) {
        // The loop keeps the last title whose id matches productId. If none matches,
        // currentTitlePos keeps its earlier value, which starts at 0. The detail is requested for
        // productId either way, and the header is drawn only when the list is not empty.
        mTitles = findAllTitleResponse.getData();
        for (int i = 0; i < mTitles.size(); i++) {
            if (productId.equals(mTitles.get(i).getProductId())) {
                currentTitlePos = i;
            }
        }
        presenter.getProductDetail(productId);
        if (!mTitles.isEmpty()) {
            setTitle();
        }
    }

    private BuyInOutFragment inFragment;
    private BuyInOutFragment outFragment;
    RevokeFragment revokeFragment;
    private String currentContentFragmentTag = null;

    @Override
    public void setHeaderValue(GetProductDetailResponse.GetProductDetailInfo data) {
        outFragment.productDetail(data);
        inFragment.productDetail(data);
        PreferencesUtils.putString("useable", data.getUsable());
        PreferencesUtils.putString("freeze", data.getFrozen());
        PreferencesUtils.putString("position", data.getPosition());
        // Only a PickGoodsFragment in slot 2 is loaded; anything else there, including null, is
        // skipped by the instanceof test.
        Fragment fragment = adapter.getItem(2);
        if (fragment instanceof PickGoodsFragment) {
            ((PickGoodsFragment) fragment).loadData(data);
        }
        PreferencesUtils.putString("unit", data.getUnit());
    }

    @Override
    public void showProgress() {
        showProgress("");
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }

    /**
     * Lets outside callers reload the revoke tab.
     */
    public void refreshRevoke() {
        revokeFragment.onRefresh();
    }


    @Subscribe(tags = {@Tag("tag_tea_list")}, thread = EventThread.MAIN_THREAD)
    public void loadMoney(RxBusEvent.RefreshTeaList refreshTeaList) {
        List<SocketTeaInfo> data = refreshTeaList.produceToTeaList();
        if (data==null||data.size()==0){
            return;
        }
        SocketTeaInfo socketTeaInfo = data.get(0);
        if (socketTeaInfo.getPId().equals(productId)) {
            mTvUpOrDown.setText(StringUtils.formatMoney(String.valueOf(socketTeaInfo.getConstantPrice()), ""));
        }
    }
}
