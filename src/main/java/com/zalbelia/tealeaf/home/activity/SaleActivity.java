/*
 * Presents two tabbed pages, a SaleFragment and a SaleShowFragment, under a tool bar titled from
 * the sale_num string. initView builds the page list and styles the tab strip with the base red
 * indicator. It then gives the pager an adapter that pairs each page with a title from the
 * tab_sale array, and links the tab strip to that pager.
 */
package com.zalbelia.tealeaf.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.home.fragment.SaleFragment;
import com.zalbelia.tealeaf.home.fragment.SaleShowFragment;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.tabpager.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 购销承接
 */
public class SaleActivity extends BaseActivity {

    @Bind(R.id.tool_bar) Toolbar mToolBar;
    @Bind(R.id.tab_head_base) TabLayout mTabSale;
    @Bind(R.id.vp_base) ViewPager mVpSale;

    /**
     * The order of entries decides which title from tab_sale labels each page: the first title
     * goes to the first page, and so on.
     */
    private List<Fragment> pages;

    @Override
    protected void initView() {
        String[] titles = getResources().getStringArray(R.array.tab_sale);
        pages = new ArrayList<>();
        pages.add(SaleFragment.newInstance());
        pages.add(SaleShowFragment.newInstance());
        mTabSale.setSelectedTabIndicatorColor(getResources().getColor(R.color.app_base_red));
        mTabSale.setTabTextColors(getResources().getColorStateList(R.color.selector_indicator_textcolor));
        // The adapter is set before setupWithViewPager so the tab strip can build its tabs from
        // the adapter's titles.
        mVpSale.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), titles, pages));
        mTabSale.setupWithViewPager(mVpSale);
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, getResources().getString(R.string.sale_num),mToolBar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_tab_viewpager_base;
    }

    /**
     * Only defers to the base class and adds no behavior of its own.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
