/*
 * Hosts four recommendation-share pages in a ViewPager, each a fragment created with its own
 * Constants flag, under tabs linked to that pager. initView builds titles that start at a count of
 * zero, attaches the pager adapter, links the tabs and opens the page named by the
 * "to_draw_recorder" extra. setTabTitle later rewrites one tab's label from the share_title string
 * array plus a count.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.personal.fragment.RecommendedShareDrawFragment;
import com.zalbelia.tealeaf.personal.fragment.RecommendedShareDrawGifFragment;
import com.zalbelia.tealeaf.personal.fragment.RecommendedShareDrawUnUsedFragment;
import com.zalbelia.tealeaf.personal.fragment.RecommendedShareDrawUsedFragment;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.tabpager.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 推荐分享抽奖
 */
public class RecommendedShareDrawActivity extends BaseActivity {

    @Bind(R.id.tab_head_base) TabLayout mTabInformation;
    @Bind(R.id.vp_base) ViewPager mVpInformation;
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Override
    protected int setBaseContentView() {
        return R.layout.activity_recommended_share_draw;
    }

    @Override
    protected void initView() {
        String title_recommended="已推荐(0)";
        String title_use="未使用(0)";
        String title_used="已使用(0)";
        String title_effective_recommendation="有效推荐(0)";
        // The titles and pages are handed to the adapter side by side, so both lists must keep the
        // same order: recommended, unused, used, valid.
        String[] titles=new String[]{
                title_recommended,
                title_use,
                title_used,
                title_effective_recommendation
        };
        List<Fragment> pages = new ArrayList<>();
        pages.add(RecommendedShareDrawFragment.newInstance(Constants.FLAG_RECOMMENDED));
        pages.add(RecommendedShareDrawUnUsedFragment.newInstance(Constants.FLAG_RECOMMEND_NOT_USE));
        pages.add(RecommendedShareDrawUsedFragment.newInstance(Constants.FLAG_RECOMMEND_USED));
        pages.add(RecommendedShareDrawGifFragment.newInstance(Constants.FLAG_RECOMMEND_VALID));

        mTabInformation.setSelectedTabIndicatorColor(getResources().getColor(R.color.app_base_red));
        mVpInformation.setAdapter(new TabFragmentPagerAdapter<>(getSupportFragmentManager(),titles, pages));

        // setupWithViewPager takes its tab labels from the pager's adapter, so it has to run after
        // setAdapter.
        mTabInformation.setupWithViewPager(mVpInformation);
        mTabInformation.setTabGravity(TabLayout.GRAVITY_FILL);
        if (getIntent() != null) {
            // The extra defaults to 0, the first page. ViewPager clamps an out-of-range index to
            // the nearest valid page (0 to 3).
            mVpInformation.setCurrentItem(getIntent().getIntExtra("to_draw_recorder", 0));
        }
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity,"推荐分享",mToolbar);
    }


    /**
     * index chooses both the tab and the share_title entry, e.g. index 1 with count 5 gives
     * titles[1] followed by "(5)". An index past the end of the array throws, while an index with
     * no tab is skipped.
     */
    public void setTabTitle(int index, int count) {
        String[] titles = getResources().getStringArray(R.array.share_title);

        TabLayout.Tab tab = mTabInformation.getTabAt(index);
        if (tab != null) {
            tab.setText(String.format(Locale.CHINA, "%s(%d)", titles[index], count));
        }
    }
}
