/*
 * Connects the withdraw screen's layout to the activity's fields. bind looks up each view by id in
 * the source, casts it to the field's widget type and stores it on the target. For four of these
 * views it also installs a debouncing click listener, and every listener forwards to the target's
 * single onClick method, which dispatches on the view id. unbind clears the ten view fields. bind
 * has to run before the target reads any of these fields.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

// Generated code from Butter Knife. Do not modify!
public class WithdrawActivity$$ViewBinder<T extends com.zalbelia.tealeaf.personal.activity.WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks one of these ids fails here rather
   * than leaving a null field. The quoted text names the field or method in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.<Toolbar>castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_recorder, "field 'mTvWithdrawRecorder' and method 'onClick'");
    target.mTvWithdrawRecorder = finder.<TextView>castView(view, R.id.tv_withdraw_recorder, "field 'mTvWithdrawRecorder'");
    // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap is delivered to
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_restrict, "field 'mTvithdrawRestrict' and method 'onClick'");
    target.mTvithdrawRestrict = finder.<TextView>castView(view, R.id.tv_withdraw_restrict, "field 'mTvithdrawRestrict'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_IdNumber, "field 'mTvIdNumber'");
    target.mTvIdNumber = finder.<TextView>castView(view, R.id.tv_IdNumber, "field 'mTvIdNumber'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'mTvWithdraw' and method 'onClick'");
    target.mTvWithdraw = finder.<TextView>castView(view, R.id.tv_withdraw, "field 'mTvWithdraw'");
    // A debounced listener on the withdraw button keeps a quick double tap from starting the
    // validation and password flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chooseBank, "field 'mTvChooseBank'");
    target.mTvChooseBank = finder.<TextView>castView(view, R.id.tv_chooseBank, "field 'mTvChooseBank'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
    target.mEtMoney = finder.<EditText>castView(view, R.id.et_money, "field 'mEtMoney'");
    view = finder.findRequiredView(source, R.id.iv_bank_icon, "field 'mIvBankIcon'");
    target.mIvBankIcon = finder.<ImageView>castView(view, R.id.iv_bank_icon, "field 'mIvBankIcon'");
    view = finder.findRequiredView(source, R.id.tv_choose_bank, "field 'mTvhooseBank'");
    target.mTvhooseBank = finder.<TextView>castView(view, R.id.tv_choose_bank, "field 'mTvhooseBank'");
    view = finder.findRequiredView(source, R.id.tv_pick_on, "field 'mTvPickOn'");
    target.mTvPickOn = finder.<TextView>castView(view, R.id.tv_pick_on, "field 'mTvPickOn'");
    // The choose-bank row is only a click target and is not stored on the target, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_choose_bank, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mTvWithdrawRecorder = null;
    target.mTvithdrawRestrict = null;
    target.mTvIdNumber = null;
    target.mTvWithdraw = null;
    target.mTvChooseBank = null;
    target.mEtMoney = null;
    target.mIvBankIcon = null;
    target.mTvhooseBank = null;
    target.mTvPickOn = null;
  }
}
