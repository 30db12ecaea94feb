/*
 * Wires the withdraw screen's layout views into the fields of a WithdrawFragment and hooks its
 * clickable views to the fragment's single onClick handler. bind looks up each view by resource id
 * in the given source, casts it to the field's type and stores it. unbind clears those ten fields
 * again so the fragment stops holding the views. The quoted descriptions only label the field or
 * method in the error ButterKnife raises when a required view is missing from the layout.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class WithdrawFragment$$ViewBinder<T extends WithdrawFragment> implements ViewBinder<T> {
  /**
   * target is final so the anonymous listeners below can capture it. One local view is reused for
   * every lookup, so each listener must be set right after its own lookup and before view is
   * reassigned.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.tv_use_amount, "field 'mTvUseable'");
    target.mTvUseable = finder.castView(view, R.id.tv_use_amount, "field 'mTvUseable'");
    view = finder.findRequiredView(source, R.id.tv_freeze_money, "field 'mTvFreeze'");
    target.mTvFreeze = finder.castView(view, R.id.tv_freeze_money, "field 'mTvFreeze'");
    view = finder.findRequiredView(source, R.id.tv_git_get, "field 'mTvGitGet'");
    target.mTvGitGet = finder.castView(view, R.id.tv_git_get, "field 'mTvGitGet'");
    // Three views get both a field and a click listener: tv_withdraw_recorder,
    // tv_withdraw_restrict and tv_withdraw.
    view = finder.findRequiredView(source, R.id.tv_withdraw_recorder, "field 'mTvWithdrawRecorder' and method 'onClick'");
    target.mTvWithdrawRecorder = finder.castView(view, R.id.tv_withdraw_recorder, "field 'mTvWithdrawRecorder'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once. The clicked view is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_restrict, "field 'mTvRestrict' and method 'onClick'");
    target.mTvRestrict = finder.castView(view, R.id.tv_withdraw_restrict, "field 'mTvRestrict'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'mTvWithdraw' and method 'onClick'");
    target.mTvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'mTvWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ping_an_account, "field 'mTvPingAnAccount'");
    target.mTvPingAnAccount = finder.castView(view, R.id.tv_ping_an_account, "field 'mTvPingAnAccount'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.et_money, "field 'mEtMoney'");
    view = finder.findRequiredView(source, R.id.tv_choose_bank, "field 'mTvChooseBank'");
    target.mTvChooseBank = finder.castView(view, R.id.tv_choose_bank, "field 'mTvChooseBank'");
    // ll_choose_bank has no field, only a click handler, which is why unbind has nothing to null
    // for it.
    view = finder.findRequiredView(source, R.id.ll_choose_bank, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views and still reference target.
   */
  @Override public void unbind(T target) {
    target.mTvTotal = null;
    target.mTvUseable = null;
    target.mTvFreeze = null;
    target.mTvGitGet = null;
    target.mTvWithdrawRecorder = null;
    target.mTvRestrict = null;
    target.mTvWithdraw = null;
    target.mTvPingAnAccount = null;
    target.mEtMoney = null;
    target.mTvChooseBank = null;
  }
}
