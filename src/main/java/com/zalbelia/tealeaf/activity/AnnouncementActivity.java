/*
 * Shows five announcement lists as tabs in a swipeable pager. initView finds the pager and calls
 * initPagerViewer, which builds the page list, sets an adapter that adds each page's root view to
 * the pager, and hooks page selection to that page's initData. Selection also records the page in
 * currentPage, the state onLoad uses to refresh only the visible tab. Page 0 is set, initialised
 * and recorded at the end, so currentPage is already set before the first onLoad.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.CommonPagerAdapter;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.page.ListPage;
import com.zalbelia.tealeaf.page.MarketListPage;
import com.zalbelia.tealeaf.page.PickupGoodsListPage;
import com.zalbelia.tealeaf.page.PreSellListPage;
import com.zalbelia.tealeaf.page.StopSellListPage;
import com.zalbelia.tealeaf.page.SystemListPage;
import com.zalbelia.tealeaf.view.CommonViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯中心
 *
 */
public class AnnouncementActivity extends BaseTextActivity {

    private CommonViewPager page;
    /**
     * Null until initPagerViewer runs; onLoad dereferences it, so it must be set before any load.
     */
    private ListPage currentPage;
    private List<ListPage> pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce);
    }

    @Override
    public void onLoad() {
        currentPage.onRefresh();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText(getResources().getString(R.string.center_gaosu));
        page = (CommonViewPager) view.findViewById(R.id.viewPager);

        initPagerViewer();
    }

    public void initPagerViewer()
    {
        initListView();

        page.setAdapter(new CommonPagerAdapter(mContext,pages){

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The page's own root view is added to the container and also returned as the key
                // object for that position.
                container.addView(pages.get(position).getViewRoot());
                return pages.get(position).getViewRoot();
            }
        });
        page.setOnPageSelectedListener(new CommonViewPager.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int page) {
                // A page's data is loaded only when its tab is selected, not when it is created.
                pages.get(page).initData();
                currentPage=pages.get(page);
            }
        });
        // The titles are matched to pages by index, so they must follow initListView's order:
        // presale, market, pickup, stop-sell, system.
        page.setIndicatorData(pages,new String[]{
                getString(R.string.booking_notice),
                getString(R.string.into_the_treasury_announcement),
                getString(R.string.the_notice_to_pick_up_the),
                getString(R.string.stop_selling_announcement),
                getString(R.string.federal_feserve_ulletin)
        },R.drawable.selector_indicator_announ,R.color.selector_indicator_textcolor);
        page.setPage(0);
        // Page 0 is initialised here directly, so the first tab gets data and currentPage is set
        // without relying on the selection listener.
        pages.get(0).initData();
        currentPage=pages.get(0);
    }

    private void initListView() {
        pages = new ArrayList<>();
        pages.add(new PreSellListPage(mContext));
        pages.add(new MarketListPage(mContext));
        pages.add(new PickupGoodsListPage(mContext));
        pages.add(new StopSellListPage(mContext));
        pages.add(new SystemListPage(mContext));
    }
}
