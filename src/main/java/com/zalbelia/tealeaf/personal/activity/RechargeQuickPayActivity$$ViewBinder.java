/*
 * Connects RechargeQuickPayActivity's annotated view fields to the inflated layout and releases
 * them again. bind looks up each view id in the source, casts it to the field's type and stores it
 * on the target. It also attaches click forwarding to the card-change row and the pay button.
 * unbind clears the same eight fields so the activity stops holding view references.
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

public class RechargeQuickPayActivity$$ViewBinder<T extends RechargeQuickPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every id
    // used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.bank_img, "field 'bankImg'");
    target.bankImg = finder.castView(view, R.id.bank_img, "field 'bankImg'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.bank_name, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.bank_number, "field 'bankNumber'");
    target.bankNumber = finder.castView(view, R.id.bank_number, "field 'bankNumber'");
    view = finder.findRequiredView(source, R.id.li_change_bankcard, "field 'liChangeBankcard' and method 'onClick'");
    target.liChangeBankcard = finder.castView(view, R.id.li_change_bankcard, "field 'liChangeBankcard'");
    // Both clickable views go to the single onClick, which tells them apart by view id. The
    // debouncing listener filters rapid repeat taps so that one tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money, "field 'InMoney'");
    target.InMoney = finder.castView(view, R.id.money, "field 'InMoney'");
    view = finder.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    target.buy = finder.castView(view, R.id.buy, "field 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.show, "field 'show'");
    target.show = finder.castView(view, R.id.show, "field 'show'");
  }

  /**
   * Only the fields that bind set are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.bankImg = null;
    target.bankName = null;
    target.bankNumber = null;
    target.liChangeBankcard = null;
    target.InMoney = null;
    target.buy = null;
    target.show = null;
  }
}
