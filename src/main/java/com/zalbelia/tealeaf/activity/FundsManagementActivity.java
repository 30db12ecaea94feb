/*
 * Hosts three funds pages (recharge, withdraw and bank card) in one CommonViewPager with a tab
 * indicator. initListView builds the page list; initPagerViewer then shares it with the adapter,
 * the indicator and the selection listener, so the list must exist before the pager is set up.
 * Each page loads its data through initData when selected. The bank card page is also kept in its
 * own field so that onLoad can refresh it.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.CommonPagerAdapter;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.page.BankCardPage;
import com.zalbelia.tealeaf.page.CommonPage;
import com.zalbelia.tealeaf.page.RechargePage;
import com.zalbelia.tealeaf.page.WithdrawPage;
import com.zalbelia.tealeaf.view.CommonViewPager;

import java.util.ArrayList;
import java.util.List;

public class FundsManagementActivity extends BaseTextActivity {

    private CommonViewPager mViewPager;
    private List<CommonPage> pages;
    private BankCardPage bankCardPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fundsmanagement);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("资金管理");
        mViewPager = (CommonViewPager) view.findViewById(R.id.viewPager);
        initPagerViewer();
    }

    private void initPagerViewer() {
        initListView();
        // Pages are never recreated: instantiateItem adds each page's existing root view to the
        // container and returns that same view as the item key.
        mViewPager.setAdapter(new CommonPagerAdapter(mContext, pages) {


            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position).getViewRoot());
                return pages.get(position).getViewRoot();
            }


        });

        mViewPager.setOnPageSelectedListener(new CommonViewPager.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                // initData runs on every selection, so switching back to a tab calls it again.
                pages.get(position).initData();
            }
        });

        // Titles are matched to pages by index, so a new page needs its title at the same position
        // in this array.
        mViewPager.setIndicatorData(pages, new String[]{"充值", "提现", "银行卡"}, R.drawable.selector_indicator_announ, R.color.selector_indicator_textcolor);
        mViewPager.setPage(0);
        // The first page's data is loaded directly here, not left to the selection listener after
        // setPage(0).
        pages.get(0).initData();
    }


    @Override
    public void onLoad() {
        // bankCardPage is only set in initListView, so this refresh relies on initView having run
        // first.
        bankCardPage.onRefresh();
    }


    private void initListView() {
        pages = new ArrayList<>();
        pages.add(new RechargePage(mContext));
        pages.add(new WithdrawPage(mContext));
        bankCardPage = new BankCardPage(mContext);
        pages.add(bankCardPage);

    }


}
