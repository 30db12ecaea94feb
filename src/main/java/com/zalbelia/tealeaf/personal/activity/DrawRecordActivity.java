/*
 * Shows the lottery records as two tabbed pages under a toolbar with a fixed title. Each page is a
 * DrawRecordFragment created for one record type.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.personal.fragment.DrawRecordFragment;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.tabpager.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * This code is for 抽奖记录
 */

public class DrawRecordActivity extends BaseActivity {
    @Bind(R.id.tool_bar) Toolbar mToolBar;//标题栏
    @Bind(R.id.tab_head_base) TabLayout mTabInformation;
    @Bind(R.id.vp_base) ViewPager mVpInformation;

    @Override
    protected void initView() {
        // The titles come from the draw_record string array and are handed to the adapter together
        // with the pages, with the CHANGE_GET page first and the CHANGE_RECORD page second.
        String[] titles = getResources().getStringArray(R.array.draw_record);
        List<DrawRecordFragment> pages = new ArrayList<>();
        pages.add(DrawRecordFragment.newInstance(Constants.CHANGE_GET));
        pages.add(DrawRecordFragment.newInstance(Constants.CHANGE_RECORD));

        mTabInformation.setSelectedTabIndicatorColor(getResources().getColor(R.color.app_base_red));
        mTabInformation.setTabTextColors(getResources().getColorStateList(R.color.selector_indicator_textcolor));
        mVpInformation.setAdapter(new TabFragmentPagerAdapter<DrawRecordFragment>(getSupportFragmentManager(), titles, pages));
        // This runs after the adapter is set because the tab strip builds its tabs from the
        // pager's adapter and then keeps the selected tab and the current page in step.
        mTabInformation.setupWithViewPager(mVpInformation);
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "抽奖记录", mToolBar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_draw_record;
    }
}
