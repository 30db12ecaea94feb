/*
 * Attaches the owner-goods activity's toolbar field to the tool_bar view and clears it on unbind;
 * the lookup is required, so a layout without tool_bar fails to bind.
 */
package com.zalbelia.tealeaf.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class OwnerGoodsActivity$$ViewBinder<T extends OwnerGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
