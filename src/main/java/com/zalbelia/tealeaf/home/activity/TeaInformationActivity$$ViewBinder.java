/*
 * Binds the tool bar, tab strip and pager of a TeaInformationActivity to the same ids that
 * SaleActivity's binder uses. Both activities therefore rely on layouts that expose tool_bar,
 * tab_head_base and vp_base.
 */
package com.zalbelia.tealeaf.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class TeaInformationActivity$$ViewBinder<T extends TeaInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing view for any of the three ids ends binding with an error that names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.tab_head_base, "field 'mTabInformation'");
    target.mTabInformation = finder.castView(view, R.id.tab_head_base, "field 'mTabInformation'");
    view = finder.findRequiredView(source, R.id.vp_base, "field 'mVpInformation'");
    target.mVpInformation = finder.castView(view, R.id.vp_base, "field 'mVpInformation'");
  }

  /**
   * Nulling the fields on unbind drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mTabInformation = null;
    target.mVpInformation = null;
  }
}
