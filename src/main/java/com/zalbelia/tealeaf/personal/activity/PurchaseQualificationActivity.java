/*
 * Shows the user's subscription qualifications in three tabs (unused, used, won), each backed by
 * its own fragment in a ViewPager linked to a TabLayout. Tab titles start with a count of zero.
 * Fragments or other callers can later replace each title with a real count through setTabTitle.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.personal.fragment.SubscribeQualificationNoUsedFragment;
import com.zalbelia.tealeaf.personal.fragment.SubscribeQualificationUsedFragment;
import com.zalbelia.tealeaf.personal.fragment.SubscribeQualificationWinningFragment;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.tabpager.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 申购资格
 */
public class PurchaseQualificationActivity extends BaseActivity {

    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.tab_head_base)
    TabLayout mTabInformation;
    @Bind(R.id.vp_base)
    ViewPager mVpInformation;

    @Override
    protected void initView() {
        // The counts read zero until setTabTitle rewrites them.
        String title_use = "未使用(0)";
        String title_used = "已使用(0)";
        String title_winning = "已中奖(0)";
        String[] titles = { title_use, title_used, title_winning };
        List<Fragment> pages = new ArrayList<>();
        pages.add(SubscribeQualificationNoUsedFragment.newInstance());
        pages.add(SubscribeQualificationUsedFragment.newInstance());
        pages.add(SubscribeQualificationWinningFragment.newInstance());
        mTabInformation.setSelectedTabIndicatorColor(getResources().getColor(R.color.app_base_red));
        // A limit of 3 covers both neighbouring pages, so all three fragments stay alive and keep
        // their loaded data while tabs change.
        mVpInformation.setOffscreenPageLimit(3);
        mVpInformation.setAdapter(new TabFragmentPagerAdapter<>(getSupportFragmentManager(), titles, pages));
        // Tabs are built from the adapter's titles, so their order matches pages.
        mTabInformation.setupWithViewPager(mVpInformation);
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity, "申购资格", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_subscribe_qualification;
    }

    /**
     * index must be a valid position in R.array.purchase_title. A tab missing at that index is
     * skipped. Example: index 1 with amount 5 sets the text to that array's entry 1 followed by
     * "(5)".
     */
    public void setTabTitle(int index, int amount) {
        String[] titles = getResources().getStringArray(R.array.purchase_title);
        TabLayout.Tab tab = mTabInformation.getTabAt(index);
        if(tab != null) {
            tab.setText(String.format(Locale.CHINA, "%s(%d)", titles[index], amount));
        }
    }

}
