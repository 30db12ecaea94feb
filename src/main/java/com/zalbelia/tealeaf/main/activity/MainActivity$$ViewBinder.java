/*
 * Finds the main screen's bottom TabLayout and page ViewPager in the given source and stores them
 * in MainActivity's fields, failing if either id is missing. unbind clears both fields so the
 * views are not held after unbinding.
 */
package com.zalbelia.tealeaf.main.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class MainActivity$$ViewBinder<T extends com.zalbelia.tealeaf.main.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_bottom, "field 'mTabBottom'");
    target.mTabBottom = finder.castView(view, R.id.tab_bottom, "field 'mTabBottom'");
    view = finder.findRequiredView(source, R.id.vp_main, "field 'mVpMain'");
    target.mVpMain = finder.castView(view, R.id.vp_main, "field 'mVpMain'");
  }

  @Override
  public void unbind(T target) {
    target.mTabBottom = null;
    target.mVpMain = null;
  }
}
