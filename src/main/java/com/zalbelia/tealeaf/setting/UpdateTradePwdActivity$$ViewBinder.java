/*
 * Connects the activity's annotated fields to views in its layout and routes taps on four of them
 * (the code button, save, customer-service call and voice-code text) to the activity's single
 * onClick(View). bind must run before the activity reads any of these fields, and unbind clears
 * them again. Each lookup uses findRequiredView, so a layout missing any listed id fails at bind
 * time rather than leaving a null field.
 */
package com.zalbelia.tealeaf.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

/**
 * T is bounded by UpdateTradePwdActivity, so the binder can write the package-visible fields of
 * that activity or a subclass directly.
 */
public class UpdateTradePwdActivity$$ViewBinder<T extends UpdateTradePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is the text ButterKnife puts into its error when the id is absent.
    // The same view is then cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.tradebtnLoginpwd, "field 'btnTradePwd' and method 'onClick'");
    target.btnTradePwd = finder.castView(view, R.id.tradebtnLoginpwd, "field 'btnTradePwd'");
    // DebouncingOnClickListener collapses taps in quick succession into one doClick, so a double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, so no click listener is attached.
    view = finder.findRequiredView(source, R.id.tradenewPassword, "field 'tradenewPassword'");
    target.tradenewPassword = finder.castView(view, R.id.tradenewPassword, "field 'tradenewPassword'");
    view = finder.findRequiredView(source, R.id.tradepwdSave, "field 'tradepwdSave' and method 'onClick'");
    target.tradepwdSave = finder.castView(view, R.id.tradepwdSave, "field 'tradepwdSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tradeetCaptcha, "field 'tradeEtCaptcha'");
    target.tradeEtCaptcha = finder.castView(view, R.id.tradeetCaptcha, "field 'tradeEtCaptcha'");
    view = finder.findRequiredView(source, R.id.tradephonenumber, "field 'tradephonenumber'");
    target.tradephonenumber = finder.castView(view, R.id.tradephonenumber, "field 'tradephonenumber'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTxtitle'");
    target.mTxtitle = finder.castView(view, R.id.title, "field 'mTxtitle'");
    view = finder.findRequiredView(source, R.id.tradeupdatecall, "field 'updatecall' and method 'onClick'");
    target.updatecall = finder.castView(view, R.id.tradeupdatecall, "field 'updatecall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_again_pwd, "field 'etAgainPwd'");
    target.etAgainPwd = finder.castView(view, R.id.et_again_pwd, "field 'etAgainPwd'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.showVoice, "field 'showVoice' and method 'onClick'");
    target.showVoice = finder.castView(view, R.id.showVoice, "field 'showVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.btnTradePwd = null;
    target.tradenewPassword = null;
    target.tradepwdSave = null;
    target.tradeEtCaptcha = null;
    target.tradephonenumber = null;
    target.mTxtitle = null;
    target.updatecall = null;
    target.etAgainPwd = null;
    target.mToolbar = null;
    target.showVoice = null;
  }
}
