/*
 * Connects the activity's view fields to the views in its inflated layout, and clears them again.
 * bind looks up each id in the source, casts the view to the field's declared type and assigns it.
 * unbind sets the same five fields back to null.
 */
package com.zalbelia.tealeaf.home.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class PreSellActivity$$ViewBinder<T extends PreSellActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that names the quoted field when the id is absent, so a
   * layout missing any of these five ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_purchase, "field 'mRvPurchase'");
    target.mRvPurchase = finder.castView(view, R.id.rv_purchase, "field 'mRvPurchase'");
    view = finder.findRequiredView(source, R.id.ll_dot, "field 'mLlDot'");
    target.mLlDot = finder.castView(view, R.id.ll_dot, "field 'mLlDot'");
    view = finder.findRequiredView(source, R.id.rv_base, "field 'mRvBuy'");
    target.mRvBuy = finder.castView(view, R.id.rv_base, "field 'mRvBuy'");
    view = finder.findRequiredView(source, R.id.srl_pre_sell, "field 'mSrlPreSell'");
    target.mSrlPreSell = finder.castView(view, R.id.srl_pre_sell, "field 'mSrlPreSell'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
  }

  @Override public void unbind(T target) {
    target.mRvPurchase = null;
    target.mLlDot = null;
    target.mRvBuy = null;
    target.mSrlPreSell = null;
    target.mToolBar = null;
  }
}
