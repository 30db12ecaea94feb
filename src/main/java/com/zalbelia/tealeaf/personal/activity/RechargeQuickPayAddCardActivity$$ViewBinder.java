/*
 * Connects RechargeQuickPayAddCardActivity's view fields to its layout and releases them. bind
 * finds and casts seven fields. It also wires the card-type row, the next button and the protocol
 * text to the activity's single onClick. unbind clears the seven fields.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.DeleteEditText;

public class RechargeQuickPayAddCardActivity$$ViewBinder<T extends RechargeQuickPayAddCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'mBankName'");
    target.mBankName = finder.castView(view, R.id.bank_name, "field 'mBankName'");
    view = finder.findRequiredView(source, R.id.bank_card_type, "field 'mBankCardType'");
    target.mBankCardType = finder.castView(view, R.id.bank_card_type, "field 'mBankCardType'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onClick'");
    target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
    // Clicks pass through a debouncing listener, which filters rapid repeat taps, then reach
    // onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bankcard_number, "field 'mBankcardNumber'");
    target.mBankcardNumber = finder.castView(view, R.id.bankcard_number, "field 'mBankcardNumber'");
    view = finder.findRequiredView(source, R.id.chkagree, "field 'mChkagree'");
    target.mChkagree = finder.castView(view, R.id.chkagree, "field 'mChkagree'");
    view = finder.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The protocol text is bound for its click only and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are nulled; the click listeners remain set on the views.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mBankName = null;
    target.mBankCardType = null;
    target.ll_type = null;
    target.mBankcardNumber = null;
    target.mChkagree = null;
    target.mNext = null;
  }
}
