/*
 * Connects the payment result layout's views to the eighteen fields of RechargePaySuccessActivity
 * and sends clicks on the sure button to its onClick. bind looks up each view by id and casts it
 * to the type of the field it is assigned to. unbind then sets all eighteen fields back to null.
 * RechargePaySuccessActivity.initView writes to these views, so binding has to be done before it
 * runs.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class RechargePaySuccessActivity$$ViewBinder<T extends RechargePaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so a layout missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    // castView's result type is inferred from the field it is assigned to, so the found view must
    // be an instance of that field's class, here a Toolbar.
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.imageView5, "field 'mImageView5'");
    target.mImageView5 = finder.castView(view, R.id.imageView5, "field 'mImageView5'");
    view = finder.findRequiredView(source, R.id.success_and_fail, "field 'mSuccessAndFail'");
    target.mSuccessAndFail = finder.castView(view, R.id.success_and_fail, "field 'mSuccessAndFail'");
    view = finder.findRequiredView(source, R.id.no, "field 'mNo'");
    target.mNo = finder.castView(view, R.id.no, "field 'mNo'");
    view = finder.findRequiredView(source, R.id.rlUserAccount, "field 'mRlUserAccount'");
    target.mRlUserAccount = finder.castView(view, R.id.rlUserAccount, "field 'mRlUserAccount'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.rlWarning, "field 'mRlWarning'");
    target.mRlWarning = finder.castView(view, R.id.rlWarning, "field 'mRlWarning'");
    view = finder.findRequiredView(source, R.id.type, "field 'mType'");
    target.mType = finder.castView(view, R.id.type, "field 'mType'");
    view = finder.findRequiredView(source, R.id.rlVersion, "field 'mRlVersion'");
    target.mRlVersion = finder.castView(view, R.id.rlVersion, "field 'mRlVersion'");
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.rlLegal, "field 'mRlLegal'");
    target.mRlLegal = finder.castView(view, R.id.rlLegal, "field 'mRlLegal'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'mBankName'");
    target.mBankName = finder.castView(view, R.id.bank_name, "field 'mBankName'");
    view = finder.findRequiredView(source, R.id.rlTermsServes, "field 'mRlTermsServes'");
    target.mRlTermsServes = finder.castView(view, R.id.rlTermsServes, "field 'mRlTermsServes'");
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'mTvPayStatus'");
    target.mTvPayStatus = finder.castView(view, R.id.tv_pay_status, "field 'mTvPayStatus'");
    view = finder.findRequiredView(source, R.id.rlMessage, "field 'mRlMessage'");
    target.mRlMessage = finder.castView(view, R.id.rlMessage, "field 'mRlMessage'");
    // mView is declared as a plain View, so the found view is assigned directly with no cast.
    target.mView = finder.findRequiredView(source, R.id.view, "field 'mView'");
    // The sure button is both stored in mSure and given a debouncing listener that calls
    // target.onClick, so closely spaced repeat taps collapse into one call.
    view = finder.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onClick'");
    target.mSure = finder.castView(view, R.id.sure, "field 'mSure'");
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
   * Nulls every field set in bind, including mSure, but leaves the listener attached to the sure
   * button's view.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mImageView5 = null;
    target.mSuccessAndFail = null;
    target.mNo = null;
    target.mRlUserAccount = null;
    target.mName = null;
    target.mRlWarning = null;
    target.mType = null;
    target.mRlVersion = null;
    target.mMoney = null;
    target.mRlLegal = null;
    target.mBankName = null;
    target.mRlTermsServes = null;
    target.mMessage = null;
    target.mTvPayStatus = null;
    target.mRlMessage = null;
    target.mView = null;
    target.mSure = null;
  }
}
