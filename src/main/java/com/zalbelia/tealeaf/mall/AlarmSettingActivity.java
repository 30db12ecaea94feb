/*
 * Hosts a tabbed pager of price-alarm settings for one product passed in the intent, under a
 * toolbar titled with the setting string. initView reads the product, builds the pages and
 * connects them to the tab strip. Nothing is built when the intent is null.
 */
package com.zalbelia.tealeaf.mall;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.mall.fragment.AlarmSettingFragment;
import com.zalbelia.tealeaf.network.response.MallListResponse;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.tabpager.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置价格提示限制
 *
 */

public class AlarmSettingActivity extends BaseActivity {
    @Bind(R.id.tv_productNo)
    TextView mTvProductNo;
    @Bind(R.id.tab_common)
    TabLayout mTabAnnounce;
    @Bind(R.id.vp_common)
    ViewPager mVpAnnounce;
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    @Override
    protected void initView() {
        final Intent intent = getIntent();

        if (intent != null) {

            // The product arrives as a Serializable under first_Tea_Details and is null if the
            // extra is absent; every page receives this same object.
            final MallListResponse.MallInfo teaIntroductionResponse = (MallListResponse.MallInfo) intent.getSerializableExtra("first_Tea_Details");

            final String[] tabAnnounce = getResources().getStringArray(R.array.tab_alarm);
            final List<AlarmSettingFragment> fragmentList = new ArrayList<>();
            // All three pages are made from the same product; their titles come from tab_alarm,
            // matched by index.
            fragmentList.add(AlarmSettingFragment.getInstance(teaIntroductionResponse));
            fragmentList.add(AlarmSettingFragment.getInstance(teaIntroductionResponse));
            fragmentList.add(AlarmSettingFragment.getInstance(teaIntroductionResponse));
            mTabAnnounce.setSelectedTabIndicatorColor(getResources().getColor(R.color.app_base_red));
            mTabAnnounce.setTabTextColors(getResources().getColorStateList(R.color.selector_indicator_textcolor));
            mVpAnnounce.setAdapter(new TabFragmentPagerAdapter<>(getSupportFragmentManager(), tabAnnounce, fragmentList));
            // Linking after setAdapter lets the tabs take their titles from the pager's adapter.
            mTabAnnounce.setupWithViewPager(mVpAnnounce);

            mTabAnnounce.setupWithViewPager(mVpAnnounce);
        }
    }

    @Override
    protected void initToolBar() {
        // The title is the setting string, passed with this activity and the bound toolbar.
        ToolbarUtils.setThreeMessageToolBar(mActivity, getResources().getString(R.string.setting), mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_alarm_setting;
    }
}
