/*
 * Binds the toolbar, tab strip and pager of the qualification list screen into their activity
 * fields, and clears them again in unbind. No click handlers are attached, and a missing required
 * id makes the lookup fail.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class QualificationListActivity$$ViewBinder<T extends QualificationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tab_head_base, "field 'mTabInformation'");
    target.mTabInformation = finder.castView(view, R.id.tab_head_base, "field 'mTabInformation'");
    view = finder.findRequiredView(source, R.id.vp_base, "field 'mVpInformation'");
    target.mVpInformation = finder.castView(view, R.id.vp_base, "field 'mVpInformation'");
  }

  /**
   * Nulls exactly the three fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTabInformation = null;
    target.mVpInformation = null;
  }
}
