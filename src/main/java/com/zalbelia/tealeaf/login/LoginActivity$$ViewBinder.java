/*
 * Binds the login screen's toolbar, the forgot-password and register texts, and the account and
 * password fields to the target activity by id; a missing view is an error. The forgot-password
 * text, the register text and the login button all get debounced listeners that forward to the
 * target's single onClick(View), which must tell the three ids apart. The login button is bound
 * only for its click, so the activity holds no field for it, and unbind clears the five fields it
 * does hold.
 */
package com.zalbelia.tealeaf.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.txt_forget_password, "field 'mTxtForgetPassword' and method 'onClick'");
    target.mTxtForgetPassword = finder.castView(view, R.id.txt_forget_password, "field 'mTxtForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_register, "field 'mTxtRegister' and method 'onClick'");
    target.mTxtRegister = finder.castView(view, R.id.txt_register, "field 'mTxtRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_account, "field 'mEditAccount'");
    target.mEditAccount = finder.castView(view, R.id.edit_account, "field 'mEditAccount'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'mEditPwd'");
    target.mEditPwd = finder.castView(view, R.id.edit_pwd, "field 'mEditPwd'");
    // The description names only a method, because no field receives this view.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only field references; the three click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTxtForgetPassword = null;
    target.mTxtRegister = null;
    target.mEditAccount = null;
    target.mEditPwd = null;
  }
}
