/*
 * Connects ChangePhoneNextChangeActivity to its layout. bind finds each view by ID, casts it into
 * the matching field of the activity and sends clicks on four of them to the activity's single
 * onClick. unbind clears those fields again. bind must run after the layout is in place, because
 * every lookup is required and none is optional.
 */
package com.zalbelia.tealeaf.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.GetCodeButton;

/**
 * T is bounded by the activity, so an instance of any subclass can be passed in and the field
 * assignments still compile.
 */
public class ChangePhoneNextChangeActivity$$ViewBinder<T extends ChangePhoneNextChangeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in and target receives them. The third string in
   * each call is only the description used when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.changecall, "field 'changecall'");
    target.changecall = finder.castView(view, R.id.changecall, "field 'changecall'");
    view = finder.findRequiredView(source, R.id.lichangecall, "field 'lichangecall' and method 'onClick'");
    target.lichangecall = finder.castView(view, R.id.lichangecall, "field 'lichangecall'");
    // The debouncing wrapper collapses rapid repeat clicks before it forwards the view to
    // target.onClick. That method switches on the view ID to tell the four click sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_newcaptcha, "field 'btnNewcaptcha' and method 'onClick'");
    target.btnNewcaptcha = finder.castView(view, R.id.btn_newcaptcha, "field 'btnNewcaptcha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.newNumber, "field 'newNumber'");
    target.newNumber = finder.castView(view, R.id.newNumber, "field 'newNumber'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTxtitle'");
    target.mTxtitle = finder.castView(view, R.id.title, "field 'mTxtitle'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.change_new_password, "field 'EditChangeNewPassword'");
    target.EditChangeNewPassword = finder.castView(view, R.id.change_new_password, "field 'EditChangeNewPassword'");
    view = finder.findRequiredView(source, R.id.newcaptcha, "field 'newcaptcha'");
    target.newcaptcha = finder.castView(view, R.id.newcaptcha, "field 'newcaptcha'");
    view = finder.findRequiredView(source, R.id.showVoice, "field 'showVoice' and method 'onClick'");
    target.showVoice = finder.castView(view, R.id.showVoice, "field 'showVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edpass, "field 'edpass'");
    target.edpass = finder.castView(view, R.id.edpass, "field 'edpass'");
    // The update button is looked up only to attach a listener. It has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_updatephone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the activity stops referencing its views. The click listeners set
   * in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.changecall = null;
    target.lichangecall = null;
    target.btnNewcaptcha = null;
    target.newNumber = null;
    target.mTxtitle = null;
    target.mToolBar = null;
    target.EditChangeNewPassword = null;
    target.newcaptcha = null;
    target.showVoice = null;
    target.edpass = null;
  }
}
