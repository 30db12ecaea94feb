/*
 * Fills the tool bar, tab strip and pager fields of a SaleActivity from views with the shared ids
 * tool_bar, tab_head_base and vp_base, and nulls all three on unbind.
 */
package com.zalbelia.tealeaf.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class SaleActivity$$ViewBinder<T extends SaleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id stops binding with an error that names the field, so the
   * layout must contain all three views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.tab_head_base, "field 'mTabSale'");
    target.mTabSale = finder.castView(view, R.id.tab_head_base, "field 'mTabSale'");
    view = finder.findRequiredView(source, R.id.vp_base, "field 'mVpSale'");
    target.mVpSale = finder.castView(view, R.id.vp_base, "field 'mVpSale'");
  }

  /**
   * Clearing the fields lets the views be released once the activity is unbound.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mTabSale = null;
    target.mVpSale = null;
  }
}
