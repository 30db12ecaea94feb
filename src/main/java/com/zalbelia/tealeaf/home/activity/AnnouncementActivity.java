/*
 * Shows announcements as five AnnounceFragment pages in a ViewPager with a linked TabLayout,
 * taking the tab titles from the tab_announce string array. initView builds the pages and the
 * adapter, and initToolBar sets the toolbar title.
 */
package com.zalbelia.tealeaf.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.home.fragment.AnnounceFragment;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.tabpager.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementActivity extends BaseActivity {

    @Bind(R.id.tool_bar) Toolbar mToolBar;
    @Bind(R.id.tab_head_base) TabLayout mTabAnnounce;
    @Bind(R.id.vp_base) ViewPager mVpAnnounce;

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_tab_viewpager_base;
    }

    @Override
    protected void initView() {
        String[] titles = getResources().getStringArray(R.array.tab_announce);
        List<AnnounceFragment> pages = new ArrayList<>();
        // The adapter pairs pages with titles by position, so this order must match the titles
        // array; the first tab gets the fragment built with "04", not "01".
        pages.add(AnnounceFragment.getInstance("04"));
        pages.add(AnnounceFragment.getInstance("01"));
        pages.add(AnnounceFragment.getInstance("02"));
        pages.add(AnnounceFragment.getInstance("03"));
        pages.add(AnnounceFragment.getInstance("05"));
        // With five pages, a limit of 4 keeps all four pages beside the current one alive, so all
        // five fragments stay created while the user switches tabs.
        mVpAnnounce.setOffscreenPageLimit(4);
        mTabAnnounce.setSelectedTabIndicatorColor(getResources().getColor(R.color.app_base_red));
        mTabAnnounce.setTabTextColors(getResources().getColorStateList(R.color.selector_indicator_textcolor));
        mVpAnnounce.setAdapter(new TabFragmentPagerAdapter<AnnounceFragment>(getSupportFragmentManager(), titles, pages));
        // Runs after setAdapter so the tabs are built from the adapter's titles.
        mTabAnnounce.setupWithViewPager(mVpAnnounce);
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, getResources().getString(R.string.center_gaosu), mToolBar);
    }


}
