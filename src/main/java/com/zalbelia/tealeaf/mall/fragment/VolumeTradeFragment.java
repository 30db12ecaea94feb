/*
 * Hosts a tab strip over a pager with two child pages, an order-book list and a recent-deals list,
 * both loaded for the same skuId. The id travels in the arguments bundle and is read back in
 * initView. The tab strip and pager get listeners in both directions, so swiping and tapping stay
 * in step.
 */
package com.zalbelia.tealeaf.mall.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseLazyFragment;
import com.zero.zeroframe.tabpager.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VolumeTradeFragment extends BaseLazyFragment {
    @Bind(R.id.tab_common)
    TabLayout mTabTrade;
    @Bind(R.id.vp_common)
    ViewPager mVpTrade;
    public static VolumeTradeFragment newInstance(String skuId) {
        Bundle args = new Bundle();
        VolumeTradeFragment fragment = new VolumeTradeFragment();
        args.putString("skuId", skuId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        String[] titles = getResources().getStringArray(R.array.tab_trade);

        List<Fragment> pages = new ArrayList<>();
        // Without arguments, the pages receive an empty skuId rather than null.
        String skuId = "";
        if (getArguments() != null) {
            skuId = getArguments().getString("skuId");
        }
        // The trade list is page 0 and the volume list is page 1; tabs are added below in index
        // order.
        pages.add(TradeListFragment.getInstance(skuId));
        pages.add(VolumeListFragment.getInstance(skuId));

        mVpTrade.setAdapter(new TabFragmentPagerAdapter<>(getChildFragmentManager(), titles, pages));

        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = mTabTrade.newTab();
            tab.setText(mVpTrade.getAdapter().getPageTitle(i));
            mTabTrade.addTab(tab);
        }

        mTabTrade.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mVpTrade));
        mVpTrade.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabTrade));
    }


    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_volume_trade;
    }
}
