/*
 * Binds the toolbar of DeliveryRecordFragment through ButterKnife, after the base binder's views,
 * and nulls it on unbind.
 */
package com.zalbelia.tealeaf.home.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder;

public class DeliveryRecordFragment$$ViewBinder<T extends DeliveryRecordFragment> extends BaseRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails if R.id.tool_bar is absent instead of leaving mToolbar null.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mToolbar = null;
  }
}
