/*
 * Wires the views of RecommendedShareDrawActivity. bind fills the toolbar, the tab strip and the
 * pager from the source by id, and unbind sets those three fields back to null.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class RecommendedShareDrawActivity$$ViewBinder<T extends RecommendedShareDrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    // The ids are generic: tab_head_base backs mTabInformation and vp_base backs mVpInformation,
    // so the layout must use these ids for the tabs and the pager.
    view = finder.findRequiredView(source, R.id.tab_head_base, "field 'mTabInformation'");
    target.mTabInformation = finder.castView(view, R.id.tab_head_base, "field 'mTabInformation'");
    view = finder.findRequiredView(source, R.id.vp_base, "field 'mVpInformation'");
    target.mVpInformation = finder.castView(view, R.id.vp_base, "field 'mVpInformation'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTabInformation = null;
    target.mVpInformation = null;
  }
}
