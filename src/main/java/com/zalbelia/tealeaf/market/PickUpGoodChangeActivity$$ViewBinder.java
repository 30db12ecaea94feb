/*
 * Binds PickUpGoodChangeActivity's toolbar field to the required tool_bar view, casting it to
 * Toolbar, and clears it to null on unbind.
 */
package com.zalbelia.tealeaf.market;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class PickUpGoodChangeActivity$$ViewBinder<T extends PickUpGoodChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
  }

  @Override public void unbind(T target) {
    target.mToolBar = null;
  }
}
