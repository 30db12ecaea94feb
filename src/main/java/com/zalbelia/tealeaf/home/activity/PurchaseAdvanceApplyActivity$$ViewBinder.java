/*
 * Wires the activity's layout to its fields and its click handler. bind looks up each view by id
 * in the source, casts it to the field's declared type and stores it on the target. It also
 * attaches listeners that forward clicks to the target's single onClick. unbind clears only the
 * field references, so it must follow bind, and the listeners stay on the views. The quoted
 * descriptions name the field or method a view serves and appear only in the error raised when a
 * view is missing or of the wrong type.
 */
package com.zalbelia.tealeaf.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

/**
 * The type parameter lets one binder serve any subclass of the activity, because it touches only
 * the package-visible fields and the onClick declared on that activity.
 */
public class PurchaseAdvanceApplyActivity$$ViewBinder<T extends PurchaseAdvanceApplyActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each cast result is stored on the target
    // before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent from the source, so a layout missing any of
    // these ids fails here at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imageshow, "field 'mImageShow'");
    target.mImageShow = finder.castView(view, R.id.imageshow, "field 'mImageShow'");
    view = finder.findRequiredView(source, R.id.tv_productNo, "field 'mTvProductNo'");
    target.mTvProductNo = finder.castView(view, R.id.tv_productNo, "field 'mTvProductNo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_productIntroduce, "field 'mTvProductIntroduce'");
    target.mTvProductIntroduce = finder.castView(view, R.id.tv_productIntroduce, "field 'mTvProductIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.tv_initialPrice, "field 'mTvInitialPrice'");
    target.mTvInitialPrice = finder.castView(view, R.id.tv_initialPrice, "field 'mTvInitialPrice'");
    view = finder.findRequiredView(source, R.id.pb_cost, "field 'mPbCost'");
    target.mPbCost = finder.castView(view, R.id.pb_cost, "field 'mPbCost'");
    view = finder.findRequiredView(source, R.id.tv_soldNumber, "field 'mTvSoldNumber'");
    target.mTvSoldNumber = finder.castView(view, R.id.tv_soldNumber, "field 'mTvSoldNumber'");
    view = finder.findRequiredView(source, R.id.tv_goodsCirculate, "field 'mTvGoodsCirculate'");
    target.mTvGoodsCirculate = finder.castView(view, R.id.tv_goodsCirculate, "field 'mTvGoodsCirculate'");
    view = finder.findRequiredView(source, R.id.tv_remainder, "field 'mTvRemainder'");
    target.mTvRemainder = finder.castView(view, R.id.tv_remainder, "field 'mTvRemainder'");
    view = finder.findRequiredView(source, R.id.txtAccount, "field 'mTxtAccount'");
    target.mTxtAccount = finder.castView(view, R.id.txtAccount, "field 'mTxtAccount'");
    view = finder.findRequiredView(source, R.id.txtusemoney, "field 'mTxtUsemoney'");
    target.mTxtUsemoney = finder.castView(view, R.id.txtusemoney, "field 'mTxtUsemoney'");
    view = finder.findRequiredView(source, R.id.frozenBalance, "field 'mTxtFrozenBalance'");
    target.mTxtFrozenBalance = finder.castView(view, R.id.frozenBalance, "field 'mTxtFrozenBalance'");
    view = finder.findRequiredView(source, R.id.edmoney, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.edmoney, "field 'mEtMoney'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'mTxtShowAll'");
    target.mTxtShowAll = finder.castView(view, R.id.tv_total_money, "field 'mTxtShowAll'");
    // This view is both stored as a field and given a click listener, so its description names
    // both uses.
    view = finder.findRequiredView(source, R.id.txtrecharge, "field 'mTxtrecharge' and method 'onClick'");
    target.mTxtrecharge = finder.castView(view, R.id.txtrecharge, "field 'mTxtrecharge'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // then hands the clicked view to onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views are looked up only to attach listeners; no field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.li, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_subtract, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvsubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all 17 fields so the target no longer holds views after teardown; the listeners set in
   * bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mImageShow = null;
    target.mTvProductNo = null;
    target.mTvName = null;
    target.mTvProductIntroduce = null;
    target.mTvTotal = null;
    target.mTvInitialPrice = null;
    target.mPbCost = null;
    target.mTvSoldNumber = null;
    target.mTvGoodsCirculate = null;
    target.mTvRemainder = null;
    target.mTxtAccount = null;
    target.mTxtUsemoney = null;
    target.mTxtFrozenBalance = null;
    target.mEtMoney = null;
    target.mTxtShowAll = null;
    target.mTxtrecharge = null;
  }
}
