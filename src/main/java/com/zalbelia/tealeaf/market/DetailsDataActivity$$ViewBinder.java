/*
 * Wires DetailsDataActivity's bound fields to views through ButterKnife. bind looks up each id in
 * source and casts the view into the activity field of the same name. unbind sets every one of
 * those fields back to null. All eighteen lookups are required, so the layout must contain every
 * id. A missing or mistyped view makes binding fail, with the quoted field description in the
 * error. A new @Bind field in the activity needs a matching find/cast pair here and a matching
 * null in unbind.
 */
package com.zalbelia.tealeaf.market;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class DetailsDataActivity$$ViewBinder<T extends DetailsDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup; each value is cast into its field right away,
    // before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    // castView's return type is inferred from the target field, here Toolbar, so each field's
    // declared type decides the cast; a view of another widget type fails at this point.
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.txtcurrent_price, "field 'mTxtcurrent_price'");
    target.mTxtcurrent_price = finder.castView(view, R.id.txtcurrent_price, "field 'mTxtcurrent_price'");
    view = finder.findRequiredView(source, R.id.txtbaifen, "field 'mTxtbaifen'");
    target.mTxtbaifen = finder.castView(view, R.id.txtbaifen, "field 'mTxtbaifen'");
    view = finder.findRequiredView(source, R.id.txtcurr_sum, "field 'mTxtcurr_sum'");
    target.mTxtcurr_sum = finder.castView(view, R.id.txtcurr_sum, "field 'mTxtcurr_sum'");
    view = finder.findRequiredView(source, R.id.txtUser, "field 'mTxtUser'");
    target.mTxtUser = finder.castView(view, R.id.txtUser, "field 'mTxtUser'");
    view = finder.findRequiredView(source, R.id.txtfozze, "field 'mTxtfozze'");
    target.mTxtfozze = finder.castView(view, R.id.txtfozze, "field 'mTxtfozze'");
    view = finder.findRequiredView(source, R.id.txttop, "field 'mTxttop'");
    target.mTxttop = finder.castView(view, R.id.txttop, "field 'mTxttop'");
    view = finder.findRequiredView(source, R.id.txtlow, "field 'mTxtlow'");
    target.mTxtlow = finder.castView(view, R.id.txtlow, "field 'mTxtlow'");
    view = finder.findRequiredView(source, R.id.txtall_trade, "field 'mTxtall_trade'");
    target.mTxtall_trade = finder.castView(view, R.id.txtall_trade, "field 'mTxtall_trade'");
    view = finder.findRequiredView(source, R.id.txtall_money, "field 'mTxtall_money'");
    target.mTxtall_money = finder.castView(view, R.id.txtall_money, "field 'mTxtall_money'");
    view = finder.findRequiredView(source, R.id.txtwait_trade, "field 'mTxtwait_trade'");
    target.mTxtwait_trade = finder.castView(view, R.id.txtwait_trade, "field 'mTxtwait_trade'");
    view = finder.findRequiredView(source, R.id.txtliangbi, "field 'mTxtliangbi'");
    target.mTxtliangbi = finder.castView(view, R.id.txtliangbi, "field 'mTxtliangbi'");
    view = finder.findRequiredView(source, R.id.txtchange_handle, "field 'mTxtchange_handle'");
    target.mTxtchange_handle = finder.castView(view, R.id.txtchange_handle, "field 'mTxtchange_handle'");
    view = finder.findRequiredView(source, R.id.txttopstop, "field 'mTxttopstop'");
    target.mTxttopstop = finder.castView(view, R.id.txttopstop, "field 'mTxttopstop'");
    view = finder.findRequiredView(source, R.id.txtfall_staying, "field 'mTxtfall_staying'");
    target.mTxtfall_staying = finder.castView(view, R.id.txtfall_staying, "field 'mTxtfall_staying'");
    view = finder.findRequiredView(source, R.id.txtall, "field 'mTxtall'");
    target.mTxtall = finder.castView(view, R.id.txtall, "field 'mTxtall'");
    view = finder.findRequiredView(source, R.id.txtcirculate, "field 'mTxtcirculate'");
    target.mTxtcirculate = finder.castView(view, R.id.txtcirculate, "field 'mTxtcirculate'");
    view = finder.findRequiredView(source, R.id.txtmarket_value, "field 'mTxtmarket_value'");
    target.mTxtmarket_value = finder.castView(view, R.id.txtmarket_value, "field 'mTxtmarket_value'");
  }

  /**
   * After this runs, all eighteen view fields of the activity are null, so the activity must not
   * call setText on them again.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTxtcurrent_price = null;
    target.mTxtbaifen = null;
    target.mTxtcurr_sum = null;
    target.mTxtUser = null;
    target.mTxtfozze = null;
    target.mTxttop = null;
    target.mTxtlow = null;
    target.mTxtall_trade = null;
    target.mTxtall_money = null;
    target.mTxtwait_trade = null;
    target.mTxtliangbi = null;
    target.mTxtchange_handle = null;
    target.mTxttopstop = null;
    target.mTxtfall_staying = null;
    target.mTxtall = null;
    target.mTxtcirculate = null;
    target.mTxtmarket_value = null;
  }
}
