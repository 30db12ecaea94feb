/*
 * Wires the views of RechargeRecordDetailActivity: bind finds each view by its resource id in the
 * given source and casts it into the matching field of the target, and unbind clears those same
 * fields. Because findRequiredView is used for every id, bind needs a source that already holds
 * the inflated layout. The quoted field name passed with each id is the text the finder uses to
 * describe which field a failed lookup or cast was for.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class RechargeRecordDetailActivity$$ViewBinder<T extends RechargeRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps, a lookup and then a cast to the field's type. findRequiredView
    // throws when the id is absent rather than returning null, so every field set below is
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.merchant_name, "field 'mMerchantName'");
    target.mMerchantName = finder.castView(view, R.id.merchant_name, "field 'mMerchantName'");
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.is_success, "field 'mIsSuccess'");
    target.mIsSuccess = finder.castView(view, R.id.is_success, "field 'mIsSuccess'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'mOrderNumber'");
    target.mOrderNumber = finder.castView(view, R.id.order_number, "field 'mOrderNumber'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.type, "field 'mType'");
    target.mType = finder.castView(view, R.id.type, "field 'mType'");
    view = finder.findRequiredView(source, R.id.pay_way, "field 'mPayWay'");
    target.mPayWay = finder.castView(view, R.id.pay_way, "field 'mPayWay'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'mBankName'");
    target.mBankName = finder.castView(view, R.id.bank_name, "field 'mBankName'");
    view = finder.findRequiredView(source, R.id.llhead, "field 'mLlhead'");
    target.mLlhead = finder.castView(view, R.id.llhead, "field 'mLlhead'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message'");
    target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
    view = finder.findRequiredView(source, R.id.message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.message, "field 'tvMessage'");
    // The plain View field needs no cast, so the found view is stored as is.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  @Override public void unbind(T target) {
    // Clears exactly the thirteen fields that bind set, so the activity keeps no view references
    // after unbinding.
    target.mToolBar = null;
    target.mMerchantName = null;
    target.mMoney = null;
    target.mIsSuccess = null;
    target.mOrderNumber = null;
    target.mTime = null;
    target.mType = null;
    target.mPayWay = null;
    target.mBankName = null;
    target.mLlhead = null;
    target.ll_message = null;
    target.tvMessage = null;
    target.view = null;
  }
}
