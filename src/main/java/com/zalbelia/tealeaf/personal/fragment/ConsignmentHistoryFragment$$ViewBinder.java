/*
 * Butter Knife binder for ConsignmentHistoryFragment. After the base binder runs, it looks up the
 * tool_bar and csl views, casts them and stores them in mToolbar and mCsl. unbind clears both to
 * null after the base unbind, so the fragment keeps no view references after teardown.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder;
import com.zalbelia.tealeaf.widget.CombinedSearchLayout;

public class ConsignmentHistoryFragment$$ViewBinder<T extends ConsignmentHistoryFragment> extends BaseRecyclerFragment$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);


    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.csl, "field 'mCsl'");
    target.mCsl = (CombinedSearchLayout) finder.castView(view, R.id.csl, "field 'mCsl'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);


    target.mToolbar = null;
    target.mCsl = null;
  }
}
