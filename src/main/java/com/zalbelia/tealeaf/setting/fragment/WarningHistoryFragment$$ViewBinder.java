/*
 * Binds the toolbar on top of the base recycler bindings, calling super.bind first so the parent's
 * views are wired before the toolbar.
 */
package com.zalbelia.tealeaf.setting.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder;

public class WarningHistoryFragment$$ViewBinder<T extends WarningHistoryFragment> extends BaseRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
  }

  /**
   * Clears the parent's fields first and then the toolbar, the only field this subclass adds.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mToolbar = null;
  }
}
