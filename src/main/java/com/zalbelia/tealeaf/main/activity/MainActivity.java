/*
 * Main screen with four fragments in a ViewPager tied to a bottom TabLayout; tabs 2 and 3 open
 * only for a logged-in user. initView builds the pages and installs the tab icons and the tap and
 * swipe login checks. It also fetches a banner to show in a dialog, and in the background it
 * connects the websocket and copies a share image to storage. Registering with RxBus in onCreate
 * lets bus events switch pages or trigger re-login here. onDestroy unregisters and deletes all
 * stored users, and onNewIntent can pick a tab from an extra.
 */
package com.zalbelia.tealeaf.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.main.fragment.MainHomeFragment;
import com.zalbelia.tealeaf.main.fragment.PersonalCenterFragment;
import com.zalbelia.tealeaf.main.fragment.TeaListChangeFragment;
import com.zalbelia.tealeaf.main.fragment.TeaMarketFragment;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.WindowBannerResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.websocket.RxBusEvent;
import com.zalbelia.tealeaf.websocket.WebSocketUtil;
import com.zalbelia.tealeaf.widget.BannerDialog;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.zero.zeroframe.tabpager.TabFragmentPagerAdapter;
import com.zero.zeroframe.utils.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @description: 主页面
 */
public class MainActivity extends BaseActivity {
    @Bind(R.id.tab_bottom)
    TabLayout mTabBottom;
    @Bind(R.id.vp_main)
    ViewPager mVpMain;

    TeaListChangeFragment mTeaListChangeFragment;
    TeaMarketFragment teaMarketFragment;  //茶市场Fg, 接收滚动变化

    /**
     * Public and not assigned in this class; onScrollChanged forwards whatever it holds.
     */
    public HorizontalScrollView mTouchView;

    BannerDialog bannerDialog;

    /**
     * Icons in tab order; index i must match the fragment added at position i in initTab.
     */
    int[] tabDrawables = new int[]{
            R.drawable.selector_home_tab,
            R.drawable.selector_tea_list_tab,
            R.drawable.selector_market_tab,
            R.drawable.selector_personal_tab
    };

    @Override
    protected void initView() {
        // initTab must run first, because tabs exist only after setupWithViewPager and
        // setCustomTabLayout reads them.
        initTab();
        setCustomTabLayout();
        getBannerDialog();
        saveShareIcon();
    }

    /**
     * 保存分享图片
     */
    private void saveShareIcon() {
        Observable<Integer> observable = Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // Both the websocket connect and the file copy run on the io thread, off the main
                // thread.
                connectWebSocket();
                try {
                    FileUtils.saveImageToSdCard(mContext, mContext.getAssets().open("share_icon.jpg"));
                } catch (IOException e) {
                    // A failed asset read or write is only logged; the stream still emits 1 and
                    // completes.
                    e.printStackTrace();
                }
                subscriber.onNext(1);
                subscriber.onCompleted();
            }
        });
        // The emitted value and any error are ignored; the subscription only drives the background
        // work.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        String[] tabTitles = getResources().getStringArray(R.array.tab_titles);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MainHomeFragment.newInstance());

        mTeaListChangeFragment = TeaListChangeFragment.newInstance();
        fragments.add(mTeaListChangeFragment);

        teaMarketFragment = TeaMarketFragment.newInstance();
        fragments.add(teaMarketFragment);

        fragments.add(PersonalCenterFragment.newInstance());
        // A limit of 3 with four pages keeps every fragment alive, so the market fragment keeps
        // receiving scroll changes while another tab shows.
        mVpMain.setOffscreenPageLimit(3);
        mVpMain.setAdapter(new TabFragmentPagerAdapter<>(getSupportFragmentManager(), tabTitles, fragments));
        // setupWithViewPager creates one tab per page title from the adapter.
        mTabBottom.setupWithViewPager(mVpMain);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is closed on pause and is not shown again on resume, since only initView
        // requests it.
        if (bannerDialog != null) {
            bannerDialog.dismissWindow();
        }
    }


    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (teaMarketFragment != null) {
            teaMarketFragment.onScrollChanged(mTouchView, l, t, oldl, oldt);
        }
    }

    /**
     * 连接websocket
     */
    private void connectWebSocket() {
        WebSocketUtil.connect();
    }

    private void setCustomTabLayout() {
        for (int i = 0; i < tabDrawables.length; i++) {
            // Relies on at least four tabs existing, since getTabAt returns null past the last
            // tab.
            TabLayout.Tab tab = mTabBottom.getTabAt(i);
            tab.setIcon(getResources().getDrawable(tabDrawables[i]));
        }
        // Drops the listener that setupWithViewPager installed, so tab taps change pages only
        // through the handler below.
        mTabBottom.clearOnTabSelectedListeners();
        mTabBottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 2 || tab.getPosition() == 3) {  //要登录才可以访问的tab
                    // If judgeLogin returns false, the pager stays where it was.
                    if (judgeLogin()) {
                        mVpMain.setCurrentItem(tab.getPosition());
                    }
                } else {
                    mVpMain.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mVpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // The last page the swipe check accepted, restored when a swipe into a gated page is
            // refused.
            private int lastPosition = mVpMain.getCurrentItem();
            // True only during a user drag, so pages set by code (tab taps, bus events, new
            // intents) skip this check.
            private boolean dragging;

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragging = true;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    dragging = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Pages 2 and 3 reached by swiping also need the login check.
                if (dragging && (position == 2 || position == 3) && TextUtils.isEmpty(DaoHelper.getInstance().getUserId())) {
                    // Example: on page 1 with no user id, a swipe to page 2 selects 2, then this
                    // jumps back to 1 and lastPosition stays 1.
                    mVpMain.setCurrentItem(lastPosition);
                    return;
                }
                lastPosition = position;
            }
        });
    }

    @Override
    protected void initToolBar() {
    }

    @Override
    public int setBaseContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String typeToFragment = intent.getStringExtra("to_main_fragment");
        if (!TextUtils.isEmpty(typeToFragment)) {
            int index = StringUtils.toInt(typeToFragment);
            // checkPosValid returns true for an index outside 0 to tabCount-1, so with four tabs
            // "3" selects tab 3, while "4" or "-1" does nothing.
            if (!checkPosValid(index)) {
                TabLayout.Tab tab = mTabBottom.getTabAt(index);
                if (tab != null) {
                    // Selecting the tab runs the tab listener, so its login check applies.
                    tab.select();
                }
            }
        }
    }

    /**
     * 是否无效的值
     */
    private boolean checkPosValid(int pos) {
        return pos < 0 || pos > mTabBottom.getTabCount() - 1;
    }


    @Subscribe(
            tags = {
                    @Tag("tag_to_market")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void toMarketFrament(RxBusEvent.ToMainFragment toMainFragment) {
        // Sets the page directly; the swipe check does not apply because no drag is in progress.
        mVpMain.setCurrentItem(toMainFragment.getPage());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so bus events arrive for the whole life
        // of the activity.
        RxBus.get().register(this);
    }

    // RxBus finds only the methods the registered class declares, so the re-login message comes here.
    @Override
    @Subscribe(tags = @Tag("tag_re_login"), thread = EventThread.MAIN_THREAD)
    public void reLogin(RxBusEvent.ReLogin reLogin) {
        super.reLogin(reLogin);
    }

    /**
     * 获取banner
     */
    private void getBannerDialog() {
        HttpUtils.getInstance().getWindowBanner().subscribe(new Action1<WindowBannerResponse>() {
            @Override
            public void call(WindowBannerResponse windowBannerResponse) {
                // Shows the single image URL from the response; the error handlers below do
                // nothing, so a failed request shows no dialog.
                showBannerDialog(windowBannerResponse.getData().getUrl());
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {

            }

            @Override
            protected void onResultError(ApiException ex) {

            }
        });
    }

    private void showBannerDialog(String url) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        bannerDialog = new BannerDialog(mContext, urls);
        bannerDialog.showWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Stored users are removed every time this activity is destroyed.
        DaoHelper.getInstance().deleteAllUser();  //清空用户数据
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that reaches the activity passes 1f to Utils.backgroundAlpha before the
        // default handling.
        Utils.backgroundAlpha(1f, this);
        return super.onTouchEvent(event);
    }
}
