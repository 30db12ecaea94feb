/*
 * Connects the tool bar view of a PurchaseHistoryActivity to its mToolbar field on bind, and
 * clears that field on unbind so the activity stops holding the view.
 */
package com.zalbelia.tealeaf.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class PurchaseHistoryActivity$$ViewBinder<T extends PurchaseHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If R.id.tool_bar is absent from source, findRequiredView fails with an error naming the quoted
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
