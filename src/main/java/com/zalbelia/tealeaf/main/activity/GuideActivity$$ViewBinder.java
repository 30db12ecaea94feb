/*
 * Finds the guide screen's pager and dot container in the given source and stores them in
 * GuideActivity's fields. findRequiredView fails if either id is absent from the layout. unbind
 * clears both fields so the views are not held after unbinding.
 */
package com.zalbelia.tealeaf.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.GuideViewPager;

public class GuideActivity$$ViewBinder<T extends com.zalbelia.tealeaf.main.activity.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.dot_layout, "field 'mDotLayout'");
    target.mDotLayout = finder.castView(view, R.id.dot_layout, "field 'mDotLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mDotLayout = null;
  }
}
