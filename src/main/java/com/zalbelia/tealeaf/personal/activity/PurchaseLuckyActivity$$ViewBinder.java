/*
 * Binds the lucky-order screen's views to its activity. bind looks up each required view by id in
 * the source, casts it into the matching field, and attaches debounced click listeners that
 * forward to the activity's onClick. unbind nulls those same fields. A required id that is missing
 * from the layout makes the lookup fail.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class PurchaseLuckyActivity$$ViewBinder<T extends PurchaseLuckyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tab_head_base, "field 'mTabInformation'");
    target.mTabInformation = finder.castView(view, R.id.tab_head_base, "field 'mTabInformation'");
    view = finder.findRequiredView(source, R.id.vp_base, "field 'mVpInformation'");
    target.mVpInformation = finder.castView(view, R.id.vp_base, "field 'mVpInformation'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'mTvTotalMoney'");
    target.mTvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'mTvTotalMoney'");
    // The total-amount view is both a field and a click target, so the view that was just looked
    // up also gets the listener.
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'mTvTotalAmount' and method 'onClick'");
    target.mTvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'mTvTotalAmount'");
    // The debouncing listener passes the clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.cb_check_all, "field 'mCbCheckAll'");
    target.mCbCheckAll = finder.castView(view, R.id.cb_check_all, "field 'mCbCheckAll'");
    // ll_cb_wrap is only a click target, and no field holds it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ll_cb_wrap, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields assigned in bind; the click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTabInformation = null;
    target.mVpInformation = null;
    target.mTvTotalMoney = null;
    target.mTvTotalAmount = null;
    target.mTvTotalPrice = null;
    target.mCbCheckAll = null;
  }
}
