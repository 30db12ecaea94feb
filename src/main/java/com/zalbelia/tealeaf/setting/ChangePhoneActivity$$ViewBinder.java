/*
 * Wires ChangePhoneActivity's views from the layout into its fields and sends clicks on four of
 * those views to the activity's single onClick. bind looks up each id with findRequiredView, which
 * fails when the id is missing from the layout, then casts the view to the field's type. unbind
 * clears the same eight fields so the activity no longer holds the views.
 */
package com.zalbelia.tealeaf.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class ChangePhoneActivity$$ViewBinder<T extends com.zalbelia.tealeaf.setting.ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so each listener below attaches to whichever view was
    // looked up just before it.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTxtitle'");
    target.mTxtitle = finder.castView(view, R.id.title, "field 'mTxtitle'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.oldnumber, "field 'oldNumber'");
    target.oldNumber = finder.castView(view, R.id.oldnumber, "field 'oldNumber'");
    // This view and lichangecall, showVoice and btn_updatephone each get a
    // DebouncingOnClickListener, which suppresses rapid repeat taps before they reach the shared
    // onClick switch.
    view = finder.findRequiredView(source, R.id.btn_oldcaptcha, "field 'btnOldcaptcha' and method 'onClick'");
    target.btnOldcaptcha = finder.castView(view, R.id.btn_oldcaptcha, "field 'btnOldcaptcha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lichangecall, "field 'lichangecall' and method 'onClick'");
    target.lichangecall = finder.castView(view, R.id.lichangecall, "field 'lichangecall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.changecall, "field 'changecall'");
    target.changecall = finder.castView(view, R.id.changecall, "field 'changecall'");
    view = finder.findRequiredView(source, R.id.oldcaptcha, "field 'EditOldcaptcha'");
    target.EditOldcaptcha = finder.castView(view, R.id.oldcaptcha, "field 'EditOldcaptcha'");
    view = finder.findRequiredView(source, R.id.showVoice, "field 'showVoice' and method 'onClick'");
    target.showVoice = finder.castView(view, R.id.showVoice, "field 'showVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_updatephone has a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_updatephone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mTxtitle = null;
    target.mToolBar = null;
    target.oldNumber = null;
    target.btnOldcaptcha = null;
    target.lichangecall = null;
    target.changecall = null;
    target.EditOldcaptcha = null;
    target.showVoice = null;
  }
}
