/*
 * Binds the forgot-password screen's six views to the target activity's fields by id, using
 * findRequiredView so a missing id is an error rather than a null field. The submit button and the
 * voice-code text also get debounced click listeners that both forward to the target's single
 * onClick(View), which tells them apart by view id. unbind clears the same six fields.
 */
package com.zalbelia.tealeaf.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.GetCodeButton;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.btnpass, "field 'mBtnpass' and method 'onClick'");
    target.mBtnpass = finder.castView(view, R.id.btnpass, "field 'mBtnpass'");
    // DebouncingOnClickListener collapses rapid repeat taps, so one burst of taps on the submit
    // button sends one code check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtcode, "field 'mTxtcode'");
    target.mTxtcode = finder.castView(view, R.id.txtcode, "field 'mTxtcode'");
    view = finder.findRequiredView(source, R.id.editphone, "field 'mEditphone'");
    target.mEditphone = finder.castView(view, R.id.editphone, "field 'mEditphone'");
    view = finder.findRequiredView(source, R.id.editcode, "field 'mEditcode'");
    target.mEditcode = finder.castView(view, R.id.editcode, "field 'mEditcode'");
    view = finder.findRequiredView(source, R.id.showVoice, "field 'showVoice' and method 'onClick'");
    target.showVoice = finder.castView(view, R.id.showVoice, "field 'showVoice'");
    // Same forwarding as the submit button, so onClick must handle both R.id.showVoice and
    // R.id.btnpass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mBtnpass = null;
    target.mTxtcode = null;
    target.mEditphone = null;
    target.mEditcode = null;
    target.showVoice = null;
  }
}
