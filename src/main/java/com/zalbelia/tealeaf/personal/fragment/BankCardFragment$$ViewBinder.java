/*
 * Binds the btn_bankcard view of a BankCardFragment into mBtnBankCard and routes its clicks to the
 * fragment's onClick, after the base binder has bound the shared recycler-fragment views. unbind
 * clears the field after the base unbind.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class BankCardFragment$$ViewBinder<T extends BankCardFragment> extends BaseRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description if the layout has no btn_bankcard.
    // DebouncingOnClickListener drops a click that follows too quickly after one already handled.
    view = finder.findRequiredView(source, R.id.btn_bankcard, "field 'mBtnBankCard' and method 'onClick'");
    target.mBtnBankCard = finder.castView(view, R.id.btn_bankcard, "field 'mBtnBankCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mBtnBankCard = null;
  }
}
