/*
 * Wires the history fragment's toolbar and combined search layout to their views by id, after the
 * base binder has bound the shared list views. Unbind clears both fields, so the fragment keeps no
 * view references once its views are released.
 */
package com.zalbelia.tealeaf.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class MandateHistoryFragment$$ViewBinder<T extends com.zalbelia.tealeaf.home.fragment.MandateHistoryFragment> extends com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.csl, "field 'mCsl'");
    target.mCsl = finder.castView(view, R.id.csl, "field 'mCsl'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mToolbar = null;
    target.mCsl = null;
  }
}
