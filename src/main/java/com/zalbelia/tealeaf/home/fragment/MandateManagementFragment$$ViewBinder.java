/*
 * Binds the management fragment's toolbar by id on top of the base binder's views, and clears that
 * field again on unbind so no view reference outlives the views.
 */
package com.zalbelia.tealeaf.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class MandateManagementFragment$$ViewBinder<T extends com.zalbelia.tealeaf.home.fragment.MandateManagementFragment> extends com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mToolbar = null;
  }
}
