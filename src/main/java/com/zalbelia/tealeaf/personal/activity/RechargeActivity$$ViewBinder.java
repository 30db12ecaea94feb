/*
 * Connects the recharge layout's views to RechargeActivity's fields and forwards clicks from three
 * of them to its onClick. bind finds each view by id and casts it to the field's type. For the two
 * underlined links and the confirm button, it attaches a debouncing listener that calls
 * target.onClick with the clicked view, so onClick tells them apart by id.
 * RechargeActivity.initView dereferences these fields, so bind has to run before it.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class RechargeActivity$$ViewBinder<T extends com.zalbelia.tealeaf.personal.activity.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so every
    // view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_recorder, "field 'mTvWithdraw_recorder' and method 'onClick'");
    target.mTvWithdraw_recorder = finder.castView(view, R.id.tv_withdraw_recorder, "field 'mTvWithdraw_recorder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_withdraw_restrict, "field 'mTvWithdraw_restrict' and method 'onClick'");
    target.mTvWithdraw_restrict = finder.castView(view, R.id.tv_withdraw_restrict, "field 'mTvWithdraw_restrict'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.cb_ali_pay, "field 'cbAlipay'");
    target.cbAlipay = finder.castView(view, R.id.cb_ali_pay, "field 'cbAlipay'");
    view = finder.findRequiredView(source, R.id.cb_bank, "field 'cbBank'");
    target.cbBank = finder.castView(view, R.id.cb_bank, "field 'cbBank'");
    // The confirm button gets only a listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_ensure_recharge, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the six fields but leaves the click listeners attached to their views.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mTvWithdraw_recorder = null;
    target.mTvWithdraw_restrict = null;
    target.etPrice = null;
    target.cbAlipay = null;
    target.cbBank = null;
  }
}
