/*
 * Binds the tool_bar view of a BonusPointDetailsFragment into mToolbar after the base
 * recycler-fragment binding, and clears it after the base unbind. findRequiredView fails if the
 * layout has no tool_bar.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class BonusPointDetailsFragment$$ViewBinder<T extends BonusPointDetailsFragment> extends BaseRecyclerFragment$$ViewBinder<T> {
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
