/*
 * Wires the real-name authentication screen's views onto the activity's fields and sends clicks on
 * the submit button to the activity's onClick. unbind clears those same fields, so the activity no
 * longer holds the views once it is torn down.
 */
package com.zalbelia.tealeaf.register;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.DeleteEditText;

public class RegisterRealNameAuthenticationActivity$$ViewBinder<T extends com.zalbelia.tealeaf.register.RegisterRealNameAuthenticationActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if the layout has no view with that
    // id, so the layout ids and these field names must stay in step.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.<Toolbar>castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.showVoice, "field 'mTvtip'");
    target.mTvtip = finder.<TextView>castView(view, R.id.showVoice, "field 'mTvtip'");
    view = finder.findRequiredView(source, R.id.editpassword, "field 'mEditpassword'");
    target.mEditpassword = finder.<DeleteEditText>castView(view, R.id.editpassword, "field 'mEditpassword'");
    view = finder.findRequiredView(source, R.id.editpasswordagain, "field 'mEditpasswordagain'");
    target.mEditpasswordagain = finder.<DeleteEditText>castView(view, R.id.editpasswordagain, "field 'mEditpasswordagain'");
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = finder.<Button>castView(view, R.id.button, "field 'button'");
    // The debouncing listener drops clicks that arrive in quick succession before it forwards one
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the five fields that bind set.
    target.mToolBar = null;
    target.mTvtip = null;
    target.mEditpassword = null;
    target.mEditpasswordagain = null;
    target.button = null;
  }
}
