/*
 * Shows two swipeable list pages, latest listings and industry news, under a titled bar. Selecting
 * a tab loads that page and records it as currentPage, so onLoad refreshes only the page the user
 * is looking at.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.CommonPagerAdapter;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.page.IndustryInformationPage;
import com.zalbelia.tealeaf.page.LatestListingPage;
import com.zalbelia.tealeaf.page.ListPage;
import com.zalbelia.tealeaf.view.CommonViewPager;

import java.util.ArrayList;
import java.util.List;

public class TeaInformationActivity extends BaseTextActivity {

    private CommonViewPager mViewPager;
    private List<ListPage> pages;
    /**
     * Set to page 0 in initPagerViewer and changed on every selection; onLoad relies on it being
     * set, so it must not run before initView.
     */
    private ListPage currentPage;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tea_info);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText(getResources().getString(R.string.tea_info));
        mViewPager = (CommonViewPager) view.findViewById(R.id.viewPager);
        initPagerViewer();
    }

    public void initPagerViewer() {
        initListView();
        mViewPager.setIndicatorData(pages, new String[]{getString(R.string.new_in), getString(R.string
                .industry_news)}, R.drawable.selector_indicator_announ, R.color.selector_indicator_textcolor);
        mViewPager.setOnPageSelectedListener(new CommonViewPager.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int page) {
                // Data loads when a page is selected; page 0 is loaded directly after setPage(0).
                pages.get(page).initData();
                currentPage = pages.get(page);
            }
        });
        mViewPager.setAdapter(new CommonPagerAdapter(mContext, pages) {

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position).getViewRoot());
                return pages.get(position).getViewRoot();
            }
        });
        mViewPager.setPage(0);
        pages.get(0).initData();
        currentPage = pages.get(0);
    }


    /**
     * The list order fixes tab order: index 0 matches the first title, new_in, and index 1 matches
     * industry_news.
     */
    private void initListView() {
        pages = new ArrayList<>();
        pages.add(new LatestListingPage(mContext));
        pages.add(new IndustryInformationPage(mContext));
    }


    @Override
    public void onLoad() {
        currentPage.onRefresh();
    }
}
