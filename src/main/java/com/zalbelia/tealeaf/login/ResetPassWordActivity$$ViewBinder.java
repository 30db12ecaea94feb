/*
 * Binds the reset screen's toolbar, both password fields and the submit button to the target
 * activity by id, with findRequiredView making a missing id an error. The submit button's
 * debounced listener forwards to the target's onClick(View). unbind clears the four fields.
 */
package com.zalbelia.tealeaf.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.DeleteEditText;

public class ResetPassWordActivity$$ViewBinder<T extends ResetPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.editpassword, "field 'mEditpassword'");
    target.mEditpassword = finder.castView(view, R.id.editpassword, "field 'mEditpassword'");
    view = finder.findRequiredView(source, R.id.editpasswordagain, "field 'mEditpasswordagain'");
    target.mEditpasswordagain = finder.castView(view, R.id.editpasswordagain, "field 'mEditpasswordagain'");
    view = finder.findRequiredView(source, R.id.btnpass, "field 'mBtnpass' and method 'onClick'");
    target.mBtnpass = finder.castView(view, R.id.btnpass, "field 'mBtnpass'");
    // Collapses repeat taps into one click, so one burst sends one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mEditpassword = null;
    target.mEditpasswordagain = null;
    target.mBtnpass = null;
  }
}
