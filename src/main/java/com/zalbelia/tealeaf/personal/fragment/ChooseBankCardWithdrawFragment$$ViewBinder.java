/*
 * Butter Knife binder that lets the base binder run first and then hooks the btn_bankcard view to
 * the fragment's onClick through a DebouncingOnClickListener, which drops rapid repeat taps.
 * findRequiredView fails the bind if that id is missing from the layout.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder;

public class ChooseBankCardWithdrawFragment$$ViewBinder<T extends ChooseBankCardWithdrawFragment> extends BaseRecyclerFragment$$ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);


    View view;
    view = finder.findRequiredView(source, R.id.btn_bankcard, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick();
          }
        });
  }

  @Override
  public void unbind(T target) {
    // No fields are bound here, so unbind has nothing of its own to clear.
    super.unbind(target);


  }
}
