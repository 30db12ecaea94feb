/*
 * Holds the activity's views from a bound layout in its fields and releases them afterwards. bind
 * looks up each id in source through the finder and casts the result before storing it in the
 * matching field of target. unbind clears the same fields, so the two methods must stay in step
 * with the fields annotated in TradingDetailsActivity. Every one of the fourteen lookups is
 * required, so the layout must contain all of these ids with matching widget types.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

/**
 * The type bound T lets one binder serve TradingDetailsActivity and any subclass of it, writing
 * straight into its package-visible fields.
 */
public class TradingDetailsActivity$$ViewBinder<T extends TradingDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup, since every found view is cast and stored
    // before the next lookup runs.
    View view;
    // In ButterKnife, findRequiredView fails with an error when the id is absent, and castView
    // fails when the view has a different type; the quoted field name is used in that error
    // message.
    view = (View) finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.tv_orderNo, "field 'mTvOrderNo'");
    target.mTvOrderNo = (TextView) finder.castView(view, R.id.tv_orderNo, "field 'mTvOrderNo'");
    view = (View) finder.findRequiredView(source, R.id.tv_productNo, "field 'mTvProductNo'");
    target.mTvProductNo = (TextView) finder.castView(view, R.id.tv_productNo, "field 'mTvProductNo'");
    view = (View) finder.findRequiredView(source, R.id.tv_productName, "field 'mTvProductName'");
    target.mTvProductName = (TextView) finder.castView(view, R.id.tv_productName, "field 'mTvProductName'");
    view = (View) finder.findRequiredView(source, R.id.tv_dealTime, "field 'mTvDealTime'");
    target.mTvDealTime = (TextView) finder.castView(view, R.id.tv_dealTime, "field 'mTvDealTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_wtwtsl, "field 'mTvWtwtsl'");
    target.mTvWtwtsl = (TextView) finder.castView(view, R.id.tv_wtwtsl, "field 'mTvWtwtsl'");
    view = (View) finder.findRequiredView(source, R.id.tv_cost_price, "field 'mTvCostPrice'");
    target.mTvCostPrice = (TextView) finder.castView(view, R.id.tv_cost_price, "field 'mTvCostPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_deal_cost_price, "field 'mtvDealCostPrice'");
    target.mtvDealCostPrice = (TextView) finder.castView(view, R.id.tv_deal_cost_price, "field 'mtvDealCostPrice'");
    view = (View) finder.findRequiredView(source, R.id.txthandlingCharge, "field 'mTxtHandlingCharge'");
    target.mTxtHandlingCharge = (TextView) finder.castView(view, R.id.txthandlingCharge, "field 'mTxtHandlingCharge'");
    view = (View) finder.findRequiredView(source, R.id.txtTurnover, "field 'mTxtTurnover'");
    target.mTxtTurnover = (TextView) finder.castView(view, R.id.txtTurnover, "field 'mTxtTurnover'");
    view = (View) finder.findRequiredView(source, R.id.txtrelocate, "field 'mTxtrelocate'");
    target.mTxtrelocate = (TextView) finder.castView(view, R.id.txtrelocate, "field 'mTxtrelocate'");
    view = (View) finder.findRequiredView(source, R.id.tv_isBuy, "field 'mTvIsBuy'");
    target.mTvIsBuy = (TextView) finder.castView(view, R.id.tv_isBuy, "field 'mTvIsBuy'");
    view = (View) finder.findRequiredView(source, R.id.txtcang, "field 'mTxtcang'");
    target.mTxtcang = (TextView) finder.castView(view, R.id.txtcang, "field 'mTxtcang'");
    // The layout id rv_base is stored in the field rvBarCode, so the id and the field name differ
    // here.
    view = (View) finder.findRequiredView(source, R.id.rv_base, "field 'rvBarCode'");
    target.rvBarCode = (RecyclerView) finder.castView(view, R.id.rv_base, "field 'rvBarCode'");
  }

  /**
   * Clearing every field drops the view references once target no longer needs them; any use of
   * these fields after this call sees null.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mTvOrderNo = null;
    target.mTvProductNo = null;
    target.mTvProductName = null;
    target.mTvDealTime = null;
    target.mTvWtwtsl = null;
    target.mTvCostPrice = null;
    target.mtvDealCostPrice = null;
    target.mTxtHandlingCharge = null;
    target.mTxtTurnover = null;
    target.mTxtrelocate = null;
    target.mTvIsBuy = null;
    target.mTxtcang = null;
    target.rvBarCode = null;
  }
}
