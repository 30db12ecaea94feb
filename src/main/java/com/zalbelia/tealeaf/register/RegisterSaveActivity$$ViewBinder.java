/*
 * Binds the save screen's two buttons and its toolbar onto RegisterSaveActivity. Clicks on both
 * buttons go to its single onClick, which tells them apart by view id. unbind releases the same
 * three fields.
 */
package com.zalbelia.tealeaf.register;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class RegisterSaveActivity$$ViewBinder<T extends com.zalbelia.tealeaf.register.RegisterSaveActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnAfter, "field 'mBtnAfter' and method 'onClick'");
    target.mBtnAfter = finder.<Button>castView(view, R.id.btnAfter, "field 'mBtnAfter'");
    // Both buttons use this debouncing listener, which drops rapid repeat clicks before it calls
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnmodified, "field 'mBtnmodified' and method 'onClick'");
    target.mBtnmodified = finder.<Button>castView(view, R.id.btnmodified, "field 'mBtnmodified'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws with the quoted description if the layout has no view with that id, so
    // the ids and field names must match the layout.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.<Toolbar>castView(view, R.id.tool_bar, "field 'mToolBar'");
  }

  @Override
  public void unbind(T target) {
    target.mBtnAfter = null;
    target.mBtnmodified = null;
    target.mToolBar = null;
  }
}
