/*
 * Finds the eight views of the pick-goods layout (three balance texts, the tab strip, the pager
 * and three unit labels) and stores them on the fragment. Each lookup is required, so a missing id
 * fails during bind rather than later.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class PickGoodsFragment$$ViewBinder<T extends PickGoodsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
        // Each view is first located by id and then cast to the field's declared type, for example
        // TextView for mTvTotal or TabLayout for mTabPickGoods. The description string names the
        // field in any failure.
        target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
        view = finder.findRequiredView(source, R.id.tv_use, "field 'mTvUse'");
        target.mTvUse = finder.castView(view, R.id.tv_use, "field 'mTvUse'");
        view = finder.findRequiredView(source, R.id.tv_freeze_money, "field 'mTvFreeze'");
        target.mTvFreeze = finder.castView(view, R.id.tv_freeze_money, "field 'mTvFreeze'");
        view = finder.findRequiredView(source, R.id.tab_common, "field 'mTabPickGoods'");
        target.mTabPickGoods = finder.castView(view, R.id.tab_common, "field 'mTabPickGoods'");
        view = finder.findRequiredView(source, R.id.vp_common, "field 'mVpPickGoods'");
        target.mVpPickGoods = finder.castView(view, R.id.vp_common, "field 'mVpPickGoods'");
        view = finder.findRequiredView(source, R.id.unit, "field 'mUnit'");
        target.mUnit = finder.castView(view, R.id.unit, "field 'mUnit'");
        view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTv_unit'");
        target.mTv_unit = finder.castView(view, R.id.tv_unit, "field 'mTv_unit'");
        view = finder.findRequiredView(source, R.id.show_unit, "field 'mTv_show_unit'");
        target.mTv_show_unit = finder.castView(view, R.id.show_unit, "field 'mTv_show_unit'");
    }

    @Override
    public void unbind(T target) {
        // All eight fields are set back to null so the fragment stops referring to views after its
        // layout is torn down.
        target.mTvTotal = null;
        target.mTvUse = null;
        target.mTvFreeze = null;
        target.mTabPickGoods = null;
        target.mVpPickGoods = null;
        target.mUnit = null;
        target.mTv_unit = null;
        target.mTv_show_unit = null;
    }
}
