/*
 * Extends the base form binding with TradeInstitutionFragment's date view: after the shared fields
 * are bound, it binds mTxtDate and routes that view's clicks to the fragment's onClick. unbind
 * clears the base fields first and then the date field.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class TradeInstitutionFragment$$ViewBinder<T extends TradeInstitutionFragment> extends CommonPickGoodsFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txtdate, "field 'mTxtDate' and method 'onClick'");
    target.mTxtDate = finder.castView(view, R.id.txtdate, "field 'mTxtDate'");
    // DebouncingOnClickListener drops repeated clicks that arrive together, so a quick double tap
    // does not trigger a second onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTxtDate = null;
  }
}
