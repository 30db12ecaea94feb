/*
 * Binds the confirmation screen's button, ID label, toolbar and tip label onto
 * RegistrationConfirmationActivity, and forwards button clicks to its onClick. unbind nulls the
 * same four fields.
 */
package com.zalbelia.tealeaf.register;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class RegistrationConfirmationActivity$$ViewBinder<T extends com.zalbelia.tealeaf.register.RegistrationConfirmationActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The button is the only view here with a click handler, and the debouncing listener drops
    // rapid repeat taps.
    view = finder.findRequiredView(source, R.id.btn_all_img, "field 'mButton' and method 'onClick'");
    target.mButton = finder.<Button>castView(view, R.id.btn_all_img, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup throws with the quoted description when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.showID, "field 'mId'");
    target.mId = finder.<TextView>castView(view, R.id.showID, "field 'mId'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.<Toolbar>castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = finder.<TextView>castView(view, R.id.tip, "field 'tip'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these lets the views be released once the activity is torn down.
    target.mButton = null;
    target.mId = null;
    target.mToolBar = null;
    target.tip = null;
  }
}
