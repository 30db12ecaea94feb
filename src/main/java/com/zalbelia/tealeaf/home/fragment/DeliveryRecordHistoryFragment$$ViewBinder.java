/*
 * Binds the toolbar and the combined search layout of DeliveryRecordHistoryFragment through
 * ButterKnife, after the base binder's views. Both fields are cleared on unbind.
 */
package com.zalbelia.tealeaf.home.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder;
import com.zalbelia.tealeaf.widget.CombinedSearchLayout;

public class DeliveryRecordHistoryFragment$$ViewBinder<T extends DeliveryRecordHistoryFragment> extends BaseRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Each view is required, so a layout that lacks R.id.tool_bar or R.id.csl fails here instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.csl, "field 'mCsl'");
    target.mCsl = finder.castView(view, R.id.csl, "field 'mCsl'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // The fields are cleared after the base unbind so the fragment holds no views afterwards.
    target.mToolbar = null;
    target.mCsl = null;
  }
}
