/*
 * Connects the bank-card button in a WithdrawBankCardFragment's view to its mBtnBankCard field and
 * to its no-argument onClick, after the base recycler bindings; unbind clears that field again.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder;

public class WithdrawBankCardFragment$$ViewBinder<T extends WithdrawBankCardFragment> extends BaseRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_bankcard, "field 'mBtnBankCard' and method 'onClick'");
    target.mBtnBankCard = finder.castView(view, R.id.btn_bankcard, "field 'mBtnBankCard'");
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap starts only
    // one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(   );
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mBtnBankCard = null;
  }
}
