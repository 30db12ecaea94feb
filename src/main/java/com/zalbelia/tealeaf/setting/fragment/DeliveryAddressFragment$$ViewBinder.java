/*
 * Extends the base recycler binder. super.bind first wires the list views the parent declares;
 * then the toolbar is stored, and the add-address and call buttons get debounced listeners that
 * forward to onClick.
 */
package com.zalbelia.tealeaf.setting.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder;

public class DeliveryAddressFragment$$ViewBinder<T extends DeliveryAddressFragment> extends BaseRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    // These two views are bound only for their clicks and are never stored, so unbind has nothing
    // of theirs to clear.
    view = finder.findRequiredView(source, R.id.btn_addaddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.adddresscall, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Parent fields are cleared first, then the toolbar that this subclass added.
    super.unbind(target);

    target.mToolbar = null;
  }
}
