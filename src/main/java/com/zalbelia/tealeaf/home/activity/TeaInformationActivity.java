/*
 * Shows tea news as two tabs, each an AnnounceFragment created with a type code, under a tool bar
 * titled from the tea_info string. Tab titles come from the tab_tea_info array and are matched to
 * pages by position through TabFragmentPagerAdapter. The tab strip takes the base red indicator
 * and is then linked to the pager.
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

/**
 * 茶叶资讯
 */
public class TeaInformationActivity extends BaseActivity {

    @Bind(R.id.tool_bar) Toolbar mToolBar;
    @Bind(R.id.tab_head_base) TabLayout mTabInformation;
    @Bind(R.id.vp_base) ViewPager mVpInformation;

    @Override
    protected void initView() {
        String[] titles = getResources().getStringArray(R.array.tab_tea_info);
        // "06" and "07" are the two codes that AnnouncementAdapter shows with the information
        // icon. The page for "06" sits under the first title of tab_tea_info.
        List<AnnounceFragment> pages = new ArrayList<>();
        pages.add(AnnounceFragment.getInstance("06"));
        pages.add(AnnounceFragment.getInstance("07"));
        mTabInformation.setSelectedTabIndicatorColor(getResources().getColor(R.color.app_base_red));
        mTabInformation.setTabTextColors(getResources().getColorStateList(R.color.selector_indicator_textcolor));
        // Setting the adapter first lets setupWithViewPager read the titles when it creates the
        // tabs.
        mVpInformation.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), titles, pages));
        mTabInformation.setupWithViewPager(mVpInformation);
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, getResources().getString(R.string.tea_info),mToolBar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_tea_info;
    }
}
