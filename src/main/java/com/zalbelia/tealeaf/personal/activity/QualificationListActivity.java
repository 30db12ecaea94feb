/*
 * Lists qualifications in three tabs (usable, awaiting activation, expired), each with a custom
 * tab view. The selected tab gets a position-specific background and white text, while unselected
 * tabs get a white background and gray text. The intent extra "to_shengou" chooses the tab that
 * opens first, defaulting to 0. initEvent must run before that selection so the chosen tab is
 * restyled by the listener.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.personal.fragment.HasFailureQualificationListFragmemt;
import com.zalbelia.tealeaf.personal.fragment.ToActivateQualificationListFragmemt;
import com.zalbelia.tealeaf.personal.fragment.UseQualificationListFragmemt;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.tabpager.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QualificationListActivity extends BaseActivity {

    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.tab_head_base)
    TabLayout mTabInformation;
    @Bind(R.id.vp_base)
    ViewPager mVpInformation;

    @Override
    protected void initView() {
        String title_use = "可用";
        String title_used = "待激活";
        String title_winning = "已失效";
        String[] titles = {title_use, title_used, title_winning};
        List<Fragment> pages = new ArrayList<>();
        pages.add(UseQualificationListFragmemt.newInstance());
        pages.add(ToActivateQualificationListFragmemt.newInstance());
        pages.add(HasFailureQualificationListFragmemt.newInstance());

        // A white indicator is used because the custom tab views do the highlighting.
        mTabInformation.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        mVpInformation.setAdapter(new TabFragmentPagerAdapter<>(getSupportFragmentManager(), titles, pages));
        mTabInformation.setupWithViewPager(mVpInformation);
        // This must come after setupWithViewPager, which creates the tabs from the adapter. Custom
        // views set earlier would belong to tabs that are no longer in use.
        for (int i = 0; i < mTabInformation.getTabCount(); i++) {
            TabLayout.Tab tab = mTabInformation.getTabAt(i);
            if (null != tab) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The listener is attached before the initial tab is selected, so selecting a tab other
        // than 0 restyles both the old tab and the new one.
        initEvent();

        // An out-of-range value makes getTabAt return null, which leaves tab 0 selected.
        int typeToFragment = getIntent().getIntExtra("to_shengou", 0);
        TabLayout.Tab tab = mTabInformation.getTabAt(typeToFragment);
        if (null != tab) {
            tab.select();
        }
    }

    private void initEvent() {
        mTabInformation.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView is set for every tab in initView, so it is not null here. Position
                // 0 gets the red background, 1 the plain one and 2 the gray one.
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
                if (tab.getPosition() == 0) {
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_tal_red));
                    tv.setTextColor(getResources().getColor(R.color.white));
                } else if (tab.getPosition() == 1) {
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_tal));
                    tv.setTextColor(getResources().getColor(R.color.white));
                } else if (tab.getPosition() == 2) {
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_tal_gray));
                    tv.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
                // Undoes the selected styling: white background and gray text.
                tv.setBackground(mContext.getResources().getDrawable(R.color.white));
                tv.setTextColor(getResources().getColor(R.color.gray));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * position must be 0 to 2 to index titles. Only position 0 gets the selected styling here,
     * because tab 0 is selected before the listener exists. Other tabs keep the layout's default
     * look.
     */
    public View getTabView(int position) {
        String title_use = "可用";
        String title_used = "待激活";
        String title_winning = "已失效";
        String[] titles = {title_use, title_used, title_winning};
        // Inflated with no parent; the TabLayout attaches the view when it is set as the custom
        // view.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_title);
        tv.setText(String.format(Locale.CHINA, "%s", titles[position]));
        if (position == 0) {
            tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_tal_red));
            tv.setTextColor(getResources().getColor(R.color.white));
        }
        return v;
    }


    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity, "资格列表", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_qualification_list;
    }

}
