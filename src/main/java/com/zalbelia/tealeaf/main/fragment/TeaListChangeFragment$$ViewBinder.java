/*
 * Binds the fragment's four view fields from the inflated layout and clears them again. bind looks
 * up each required id through the finder, then casts the view to the field's declared type. unbind
 * nulls the same four fields so the fragment stops holding the views.
 */
package com.zalbelia.tealeaf.main.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class TeaListChangeFragment$$ViewBinder<T extends TeaListChangeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup. The quoted field name labels the error the finder
        // raises when an id is absent from the layout.
        View view;
        view = finder.findRequiredView(source, R.id.tab_head_base, "field 'mTabMarket'");
        target.mTabMarket = finder.castView(view, R.id.tab_head_base, "field 'mTabMarket'");
        view = finder.findRequiredView(source, R.id.vp_base, "field 'mVpMarket'");
        target.mVpMarket = finder.castView(view, R.id.vp_base, "field 'mVpMarket'");
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.add, "field 'btnAdd'");
        target.btnAdd = finder.castView(view, R.id.add, "field 'btnAdd'");
    }

    @Override
    public void unbind(T target) {
        // This must clear the same fields that bind sets. A field added to bind needs a matching
        // line here.
        target.mTabMarket = null;
        target.mVpMarket = null;
        target.mToolbar = null;
        target.btnAdd = null;
    }
}
