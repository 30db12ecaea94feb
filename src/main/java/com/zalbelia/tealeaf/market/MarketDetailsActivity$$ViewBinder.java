/*
 * Fills the view fields of MarketDetailsActivity from its inflated layout and routes taps on the
 * previous and next arrows to the activity's onClick. bind looks up each id with findRequiredView,
 * which fails with the quoted description if the id is absent, then casts the view to the field's
 * type and assigns it. unbind clears the same eleven fields, so views are not held after the
 * activity lets go of them. The binder writes the fields directly, so they must stay non-private
 * and the binder must stay in the same package.
 */
package com.zalbelia.tealeaf.market;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class MarketDetailsActivity$$ViewBinder<T extends MarketDetailsActivity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each lookup replaces the previous view before its
        // listener is attached.
        View view;
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
        // The description names both the field and the method, so a missing iv_previous is
        // reported against both bindings.
        view = finder.findRequiredView(source, R.id.iv_previous, "field 'ivPrevious' and method 'onClick'");
        target.ivPrevious = finder.castView(view, R.id.iv_previous, "field 'ivPrevious'");
        // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, so
        // fast double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_No, "field 'mTvNo'");
        target.mTvNo = finder.castView(view, R.id.tv_No, "field 'mTvNo'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_upOrdown, "field 'mTvUpOrDown'");
        target.mTvUpOrDown = finder.castView(view, R.id.tv_upOrdown, "field 'mTvUpOrDown'");
        view = finder.findRequiredView(source, R.id.iv_arrows, "field 'mIvArrows'");
        target.mIvArrows = finder.castView(view, R.id.iv_arrows, "field 'mIvArrows'");
        view = finder.findRequiredView(source, R.id.ll_tea_title, "field 'llTitle'");
        target.llTitle = finder.castView(view, R.id.ll_tea_title, "field 'llTitle'");
        // iv_next is bound like iv_previous, and both listeners send taps to the same onClick,
        // which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
        target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field named fragment is a FrameLayout container, not a Fragment.
        view = finder.findRequiredView(source, R.id.fragment, "field 'fragment'");
        target.fragment = finder.castView(view, R.id.fragment, "field 'fragment'");
        view = finder.findRequiredView(source, R.id.tab_common, "field 'mTabMarketDetail'");
        target.mTabMarketDetail = finder.castView(view, R.id.tab_common, "field 'mTabMarketDetail'");
        view = finder.findRequiredView(source, R.id.vp_common, "field 'mVpMarketDetail'");
        target.mVpMarketDetail = finder.castView(view, R.id.vp_common, "field 'mVpMarketDetail'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field, including those with click listeners, lets the views be
        // collected after unbinding.
        target.mToolbar = null;
        target.ivPrevious = null;
        target.mTvNo = null;
        target.mTvName = null;
        target.mTvUpOrDown = null;
        target.mIvArrows = null;
        target.llTitle = null;
        target.ivNext = null;
        target.fragment = null;
        target.mTabMarketDetail = null;
        target.mVpMarketDetail = null;
    }
}
