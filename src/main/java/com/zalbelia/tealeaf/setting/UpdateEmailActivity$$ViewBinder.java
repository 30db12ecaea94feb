/*
 * Binds the views of an UpdateEmailActivity to its fields and sets up its click handling, then
 * clears those fields again. bind looks up each view by resource id in source, casts it to the
 * field's declared type and stores it on target. The four clickable views also get a listener that
 * forwards every click to target.onClick. unbind nulls every field that bind set, so it belongs
 * after bind, once the view hierarchy is being torn down.
 */
package com.zalbelia.tealeaf.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class UpdateEmailActivity$$ViewBinder<T extends UpdateEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in source; the description string names the field
    // and method for that error message.
    view = finder.findRequiredView(source, R.id.btn_newcaptcha, "field 'btnNewcaptcha' and method 'onClick'");
    target.btnNewcaptcha = finder.castView(view, R.id.btn_newcaptcha, "field 'btnNewcaptcha'");
    // ButterKnife's DebouncingOnClickListener ignores a second click arriving right after the
    // first, so rapid taps reach target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_oldcaptcha, "field 'btnOldcaptcha' and method 'onClick'");
    target.btnOldcaptcha = finder.castView(view, R.id.btn_oldcaptcha, "field 'btnOldcaptcha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All clickable views share the single onClick, which switches on the clicked view's id.
    view = finder.findRequiredView(source, R.id.btn_updateEmail, "field 'mBtnUpdateEmail' and method 'onClick'");
    target.mBtnUpdateEmail = finder.castView(view, R.id.btn_updateEmail, "field 'mBtnUpdateEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.emailcall, "field 'emailcall' and method 'onClick'");
    target.emailcall = finder.castView(view, R.id.emailcall, "field 'emailcall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining six views are bound to fields only and get no click listener.
    view = finder.findRequiredView(source, R.id.newEmail, "field 'newEmail'");
    target.newEmail = finder.castView(view, R.id.newEmail, "field 'newEmail'");
    view = finder.findRequiredView(source, R.id.oldEmail, "field 'oldEmail'");
    target.oldEmail = finder.castView(view, R.id.oldEmail, "field 'oldEmail'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTxtitle'");
    target.mTxtitle = finder.castView(view, R.id.title, "field 'mTxtitle'");
    view = finder.findRequiredView(source, R.id.oldcaptcha, "field 'oldcaptcha'");
    target.oldcaptcha = finder.castView(view, R.id.oldcaptcha, "field 'oldcaptcha'");
    view = finder.findRequiredView(source, R.id.newcaptcha, "field 'newcaptcha'");
    target.newcaptcha = finder.castView(view, R.id.newcaptcha, "field 'newcaptcha'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
  }

  /**
   * Drops all ten view references set in bind, so target stops holding views after unbind.
   */
  @Override public void unbind(T target) {
    target.btnNewcaptcha = null;
    target.btnOldcaptcha = null;
    target.mBtnUpdateEmail = null;
    target.emailcall = null;
    target.newEmail = null;
    target.oldEmail = null;
    target.mTxtitle = null;
    target.oldcaptcha = null;
    target.newcaptcha = null;
    target.mToolbar = null;
  }
}
