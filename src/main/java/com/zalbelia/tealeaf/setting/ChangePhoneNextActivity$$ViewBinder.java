/*
 * Wires ChangePhoneNextActivity's view fields to layout views and routes clicks back to the
 * activity. bind looks up each id in source through the finder, casts the view into the matching
 * target field, and for lichangecall, btn_newcaptcha, showVoice and btn_updatephone installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls the same nine fields, so
 * the activity must not touch them afterwards until bind runs again.
 */
package com.zalbelia.tealeaf.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class ChangePhoneNextActivity$$ViewBinder<T extends ChangePhoneNextActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one. The description string passed with each id names the field,
   * and the method where there is one, for the error raised when the view is missing or has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.changecall, "field 'changecall'");
    target.changecall = finder.castView(view, R.id.changecall, "field 'changecall'");
    view = finder.findRequiredView(source, R.id.lichangecall, "field 'lichangecall' and method 'onClick'");
    target.lichangecall = finder.castView(view, R.id.lichangecall, "field 'lichangecall'");
    // Each of the four click listeners is a separate instance, but all of them call the same
    // target.onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_newcaptcha, "field 'btnNewcaptcha' and method 'onClick'");
    target.btnNewcaptcha = finder.castView(view, R.id.btn_newcaptcha, "field 'btnNewcaptcha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.newNumber, "field 'newNumber'");
    target.newNumber = finder.castView(view, R.id.newNumber, "field 'newNumber'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTxtitle'");
    target.mTxtitle = finder.castView(view, R.id.title, "field 'mTxtitle'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.newcaptcha, "field 'newcaptcha'");
    target.newcaptcha = finder.castView(view, R.id.newcaptcha, "field 'newcaptcha'");
    view = finder.findRequiredView(source, R.id.showVoice, "field 'showVoice' and method 'onClick'");
    target.showVoice = finder.castView(view, R.id.showVoice, "field 'showVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_updatephone, "field 'btnUpdatephone' and method 'onClick'");
    target.btnUpdatephone = finder.castView(view, R.id.btn_updatephone, "field 'btnUpdatephone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.changecall = null;
    target.lichangecall = null;
    target.btnNewcaptcha = null;
    target.newNumber = null;
    target.mTxtitle = null;
    target.mToolBar = null;
    target.newcaptcha = null;
    target.showVoice = null;
    target.btnUpdatephone = null;
  }
}
