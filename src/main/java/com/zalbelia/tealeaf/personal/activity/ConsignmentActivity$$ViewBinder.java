/*
 * Binds ConsignmentActivity's toolbar and checkbox fields to their required views, and routes
 * clicks on btn_next to the activity's onClick. Unbind clears the two fields.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class ConsignmentActivity$$ViewBinder<T extends ConsignmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.cb_consign, "field 'cbConsign'");
    target.cbConsign = finder.castView(view, R.id.cb_consign, "field 'cbConsign'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // on the next button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listener set on btn_next stays on the view; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.cbConsign = null;
  }
}
