/*
 * Wires the views of an UpdatePasswordActivity to its fields and clears them again on unbind. bind
 * looks up each view by id through the finder, casts it to the field's type and stores it on the
 * target. Three of the views also get a click listener that forwards to the target's single
 * onClick handler. unbind only undoes the field assignments, so it pairs with a preceding bind.
 */
package com.zalbelia.tealeaf.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class UpdatePasswordActivity$$ViewBinder<T extends com.zalbelia.tealeaf.setting.UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup; the description string passed with each id is
    // what the finder reports if a required view is absent.
    View view;
    view = finder.findRequiredView(source, R.id.btnLoginpwd, "field 'btnLoginpwd'");
    target.btnLoginpwd = finder.castView(view, R.id.btnLoginpwd, "field 'btnLoginpwd'");
    view = finder.findRequiredView(source, R.id.newPassword, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.newPassword, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.againpass, "field 'againpass'");
    target.againpass = finder.castView(view, R.id.againpass, "field 'againpass'");
    view = finder.findRequiredView(source, R.id.etCaptcha, "field 'etCaptcha'");
    target.etCaptcha = finder.castView(view, R.id.etCaptcha, "field 'etCaptcha'");
    view = finder.findRequiredView(source, R.id.phonenumber, "field 'phonenumber'");
    target.phonenumber = finder.castView(view, R.id.phonenumber, "field 'phonenumber'");
    view = finder.findRequiredView(source, R.id.passwordSave, "field 'passwordSave' and method 'onClick'");
    target.passwordSave = finder.castView(view, R.id.passwordSave, "field 'passwordSave'");
    // passwordSave, updatecall and showVoice all forward to the same target.onClick, which tells
    // them apart by view id; DebouncingOnClickListener ignores clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The field mTxtitle is bound to the view with id title, so the field name and the id differ
    // here.
    view = finder.findRequiredView(source, R.id.title, "field 'mTxtitle'");
    target.mTxtitle = finder.castView(view, R.id.title, "field 'mTxtitle'");
    view = finder.findRequiredView(source, R.id.updatecall, "field 'updatecall' and method 'onClick'");
    target.updatecall = finder.castView(view, R.id.updatecall, "field 'updatecall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.showVoice, "field 'showVoice' and method 'onClick'");
    target.showVoice = finder.castView(view, R.id.showVoice, "field 'showVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set during bind stay on the
    // views.
    target.btnLoginpwd = null;
    target.newPassword = null;
    target.againpass = null;
    target.etCaptcha = null;
    target.phonenumber = null;
    target.passwordSave = null;
    target.mTxtitle = null;
    target.updatecall = null;
    target.mToolbar = null;
    target.showVoice = null;
  }
}
