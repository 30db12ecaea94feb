/*
 * Connects the SubmitPurchaseActivity layout to that activity's fields and its click handler. bind
 * looks up each view by id in the source, casts it to the field's declared type and stores it on
 * the target, then attaches listeners to three views that all forward to the activity's single
 * onClick. unbind later clears the same fields. bind has to run after the activity's content view
 * is set, because every lookup requires the view to exist.
 */
package com.zalbelia.tealeaf.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import cn.iwgang.countdownview.CountdownView;

/**
 * The type is parameterised on T so that subclasses of the activity can use it too. Because the
 * fields are assigned directly, they must stay visible to this package and cannot be private.
 */
public class SubmitPurchaseActivity$$ViewBinder<T extends SubmitPurchaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the field assignment keeps each view.
    View view;
    // findRequiredView fails with an error quoting the given field text when the id is absent from
    // the layout, and castView quotes the same text when the view's class does not match the field
    // type.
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
    view = finder.findRequiredView(source, R.id.tv_use_times, "field 'tv_use_times'");
    target.tv_use_times = finder.castView(view, R.id.tv_use_times, "field 'tv_use_times'");
    view = finder.findRequiredView(source, R.id.txtAccount, "field 'mTxtAccount'");
    target.mTxtAccount = finder.castView(view, R.id.txtAccount, "field 'mTxtAccount'");
    view = finder.findRequiredView(source, R.id.txtusemoney, "field 'mTxtUsemoney'");
    target.mTxtUsemoney = finder.castView(view, R.id.txtusemoney, "field 'mTxtUsemoney'");
    view = finder.findRequiredView(source, R.id.edmoney, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.edmoney, "field 'mEtMoney'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'mTxtShowAll'");
    target.mTxtShowAll = finder.castView(view, R.id.tv_total_money, "field 'mTxtShowAll'");
    view = finder.findRequiredView(source, R.id.tvsubmit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tvsubmit, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, R.id.cv_pre_sell, "field 'mCvPreSell'");
    target.mCvPreSell = finder.castView(view, R.id.cv_pre_sell, "field 'mCvPreSell'");
    // The li, tv_add and tv_subtract views get no field. They are looked up only to receive
    // listeners, and the activity's onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.li, "method 'onClick'");
    // Butter Knife's DebouncingOnClickListener ignores further clicks until its re-enable is
    // posted back to the main thread, so a quick double tap on any of these three views gives one
    // onClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_subtract, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the fourteen fields set in bind; the click listeners stay attached to their views.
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
    target.tv_use_times = null;
    target.mTxtAccount = null;
    target.mTxtUsemoney = null;
    target.mEtMoney = null;
    target.mTxtShowAll = null;
    target.mTvSubmit = null;
    target.mCvPreSell = null;
  }
}
