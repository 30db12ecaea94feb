/*
 * Hosts a tabbed pager of three tea-list pages (全部, 2016, 2017) under a toolbar, plus an add
 * button that drops a grid popup of the same three labels for jumping between pages. initView
 * builds the tab titles and pages in matching order, links the tabs to the pager, then builds the
 * popup so mTeaAdapter exists before its type is set. Each button click rebuilds the popup, so its
 * adapter starts from the current tab's text. Picking a label moves the pager. The button passes
 * 0.8 to Utils.backgroundAlpha before showing the popup, and dismissing it passes 1.0 back.
 */
package com.zalbelia.tealeaf.main.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseLazyFragment;
import com.zalbelia.tealeaf.main.adapter.TeaListAdapter;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zero.zeroframe.recyclerview.BaseQuickAdapter;
import com.zero.zeroframe.tabpager.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * def:茶叶列表ViewPager切换
 */

public class TeaListChangeFragment extends BaseLazyFragment {

    @Bind(R.id.tab_head_base)
    TabLayout mTabMarket;
    @Bind(R.id.vp_base)
    ViewPager mVpMarket;
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.add)
    ImageView btnAdd;

    /**
     * The popup's labels come from this array, and its item click maps that text back to a page
     * index.
     */
    String[] title;
    /**
     * Replaced on every initPopWindow call, so it always belongs to the newest popup.
     */
    TeaListAdapter mTeaAdapter;
    LayoutInflater inf;
    View view;
    /**
     * Null before the first build and after closePopupWindow. The button handler builds a fresh
     * one in either case.
     */
    PopupWindow pop;
    RecyclerView recycler;

    public static TeaListChangeFragment newInstance() {
        TeaListChangeFragment fragment = new TeaListChangeFragment();
        return fragment;
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_tab_viewpager_base;
    }

    @Override
    protected void initView() {
        // Entry i must be the title of pages entry i. The popup's switch also hard-codes indexes 0
        // to 2 for these same strings.
        title = new String[]{"全部", "2016", "2017"};

        //这个List用来存放tabFragment。
        List<TeaListFragment> pages = new ArrayList<>();
        pages.add(TeaListFragment.newInstance("全部"));
        pages.add(TeaListFragment.newInstance("2016"));
        pages.add(TeaListFragment.newInstance("2017"));

        mTabMarket.setSelectedTabIndicatorColor(getResources().getColor(R.color.app_base_red));
        mTabMarket.setTabTextColors(getResources().getColor(R.color.text_color1), getResources().getColor(R.color.app_base_red));
        //初始化ViewPager
        mVpMarket.setAdapter(new TabFragmentPagerAdapter<>(getChildFragmentManager(), title, pages));
        //让tablayout和Viewpager建立联系，注意设置后tablayout的文字会随着viewpager的滑动而变化。
        mTabMarket.setupWithViewPager(mVpMarket);
        initToolbar();
        initPopWindow();
        // mTeaAdapter is only created inside initPopWindow, so this call must stay after it. The
        // value passed is the selected tab's text, e.g. "全部" on first show.
        mTeaAdapter.setType(mTabMarket.getTabAt(mTabMarket.getSelectedTabPosition()).getText().toString());
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.backgroundAlpha(0.8f, getActivity());
                // Both branches end with a freshly built popup shown under the toolbar. An
                // existing one is dismissed and dropped first, so its dismiss listener runs before
                // the rebuild.
                if (pop != null) {
                    pop.dismiss();
                    pop = null;
                    initPopWindow();
                    pop.showAsDropDown(mToolbar);
                } else {
                    initPopWindow();
                    pop.showAsDropDown(mToolbar);
                }

            }
        });
        // Fixed mode makes the three tabs share the bar's width instead of scrolling.
        mTabMarket.setTabMode(TabLayout.MODE_FIXED);
    }

    protected void initToolbar() {
        //初始化Toolbar
        ToolbarUtils.setMainToolBar(getActivity(), mToolbar, "商城");
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Re-applied each time this fragment lazily starts, so the toolbar is set again whenever
        // the page returns.
        ToolbarUtils.retainMainToolBar(mToolbar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pop != null) {
            pop = null;
        }
    }

    /**
     * Acts only while the popup is showing. The 1.0 passed here repeats what the dismiss listener
     * already passes.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
            Utils.backgroundAlpha(1.0f, getActivity());
        }
    }

    /**
     * 添加菜单，顶部弹出的PopupWindow
     */
    private void initPopWindow() {
        inf = LayoutInflater.from(getContext());
        view = inf.inflate(R.layout.dialog_tea_list, null);
        // Created non-focusable, then made focusable further down before it is shown.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Given all three labels and the current tab text, e.g. "2016" while the 2016 tab is
        // selected.
        mTeaAdapter = new TeaListAdapter(Arrays.asList(title), mTabMarket.getTabAt(mTabMarket.getSelectedTabPosition()).getText().toString());
        recycler = (RecyclerView) view.findViewById(R.id.rv_base);
        // Three columns, so the three labels sit in one row.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycler.setAdapter(mTeaAdapter);

        pop.setFocusable(true);// 这个很重要
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(1.0f, getActivity());
            }
        });
        // The second call replaces this one, leaving a fully transparent background.
        pop.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(0x00000000);
        pop.setBackgroundDrawable(dw);

        // A touch that reaches the popup's root view closes it. Returning false leaves the event
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                return false;
            }
        });

        mTeaAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                pop.dismiss();
                TextView tv = (TextView) view.findViewById(R.id.tv_home);
                // Maps the tapped label to its page, e.g. "2016" goes to index 1. Any other text
                // leaves the page unchanged.
                switch (tv.getText().toString().trim()) {
                    case "全部":
                        mVpMarket.setCurrentItem(0);
                        break;
                    case "2016":
                        mVpMarket.setCurrentItem(1);
                        break;
                    case "2017":
                        mVpMarket.setCurrentItem(2);
                        break;
                }
                closePopupWindow();
                Utils.backgroundAlpha(1.0f, getActivity());
            }
        });

    }
}
