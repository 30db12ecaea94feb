/*
 * Extends the base form binding with TradeMailFragment's address field: mTxtAddress is bound after
 * the shared fields and cleared after them on unbind. No click handlers are attached here.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class TradeMailFragment$$ViewBinder<T extends TradeMailFragment> extends CommonPickGoodsFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txtaddress, "field 'mTxtAddress'");
    target.mTxtAddress = finder.castView(view, R.id.txtaddress, "field 'mTxtAddress'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTxtAddress = null;
  }
}
