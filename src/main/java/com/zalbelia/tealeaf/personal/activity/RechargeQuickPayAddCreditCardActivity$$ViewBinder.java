/*
 * Connects the add-credit-card screen's layout to RechargeQuickPayAddCreditCardActivity. bind
 * looks up each view by resource id, casts it and stores it in the matching field of the target.
 * It also sends clicks on the date field, the submit button and the ll_time container to the
 * target's one onClick method. unbind clears the same ten fields. Each lookup is required, so bind
 * must run on a source whose layout already holds every id here; otherwise the finder throws,
 * naming the field in its message.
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

public class RechargeQuickPayAddCreditCardActivity$$ViewBinder<T extends RechargeQuickPayAddCreditCardActivity>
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
    // The description names both the field and the method, so a missing date view is reported for
    // both uses.
    view = finder.findRequiredView(source, R.id.date, "field 'mDate' and method 'onClick'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    // The debouncing listener drops a click that arrives right after one it just handled. A quick
    // double tap therefore opens one dialog or sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onClick'");
    target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cvv, "field 'cvv'");
    target.cvv = finder.castView(view, R.id.cvv, "field 'cvv'");
    // ll_time only gets a listener and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are set to null. The click listeners stay on the views, which still point back
   * at the target.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mBankImg = null;
    target.mBankName = null;
    target.mBankNumber = null;
    target.mLiChangeBankcard = null;
    target.mBankIdentityCard = null;
    target.mDate = null;
    target.mPhone = null;
    target.mBtn = null;
    target.cvv = null;
  }
}
