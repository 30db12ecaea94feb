/*
 * Binds the required tool_bar view to mToolbar, and unbind clears it. A layout without tool_bar
 * fails in bind.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

// Generated code from Butter Knife. Do not modify!
public class WithdrawChooseBandCardActivity$$ViewBinder<T extends com.zalbelia.tealeaf.personal.activity.WithdrawChooseBandCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.<Toolbar>castView(view, R.id.tool_bar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
