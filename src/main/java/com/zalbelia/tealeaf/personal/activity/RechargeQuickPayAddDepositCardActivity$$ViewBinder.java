/*
 * Connects the add-debit-card screen's layout to RechargeQuickPayAddDepositCardActivity. bind
 * looks up eight required views by resource id and casts each into the matching field of the
 * target. Only the submit button gets a click listener, which calls the target's onClick. unbind
 * clears the same eight fields. Every lookup is required, so a layout without one of these ids
 * makes bind throw, and the message names the field.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.DeleteEditText;

public class RechargeQuickPayAddDepositCardActivity$$ViewBinder<T extends RechargeQuickPayAddDepositCardActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.bank_img, "field 'mBankImg'");
    target.mBankImg = finder.castView(view, R.id.bank_img, "field 'mBankImg'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'mBankName'");
    target.mBankName = finder.castView(view, R.id.bank_name, "field 'mBankName'");
    view = finder.findRequiredView(source, R.id.bank_number, "field 'mBankNumber'");
    target.mBankNumber = finder.castView(view, R.id.bank_number, "field 'mBankNumber'");
    view = finder.findRequiredView(source, R.id.li_change_bankcard, "field 'mLiChangeBankcard'");
    target.mLiChangeBankcard = finder.castView(view, R.id.li_change_bankcard, "field 'mLiChangeBankcard'");
    view = finder.findRequiredView(source, R.id.bank_identity_card, "field 'mBankIdentityCard'");
    target.mBankIdentityCard = finder.castView(view, R.id.bank_identity_card, "field 'mBankIdentityCard'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    // The button is stored as a field and also wired to onClick through a debouncing listener, so
    // a quick double tap sends one request.
    view = finder.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onClick'");
    target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listener on the button is left in place; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mBankImg = null;
    target.mBankName = null;
    target.mBankNumber = null;
    target.mLiChangeBankcard = null;
    target.mBankIdentityCard = null;
    target.mPhone = null;
    target.mBtn = null;
  }
}
