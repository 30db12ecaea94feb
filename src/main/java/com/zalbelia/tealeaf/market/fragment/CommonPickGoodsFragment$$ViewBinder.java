/*
 * Connects CommonPickGoodsFragment's five annotated view fields to the views with matching ids in
 * the given source, and clears them again on unbind. bind uses findRequiredView, so a missing id
 * fails at bind time with the field name in its message. Subclass binders call super.bind and
 * super.unbind first, then handle their own fields.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class CommonPickGoodsFragment$$ViewBinder<T extends CommonPickGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView locates the view by id, and castView casts it to the declared type of the
    // target field.
    view = finder.findRequiredView(source, R.id.pet_bankcard, "field 'mPetBankcard'");
    target.mPetBankcard = finder.castView(view, R.id.pet_bankcard, "field 'mPetBankcard'");
    view = finder.findRequiredView(source, R.id.edname, "field 'mEdName'");
    target.mEdName = finder.castView(view, R.id.edname, "field 'mEdName'");
    view = finder.findRequiredView(source, R.id.edphone, "field 'mEdPhone'");
    target.mEdPhone = finder.castView(view, R.id.edphone, "field 'mEdPhone'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.tv_pickgoods, "field 'tvPickGoods'");
    target.tvPickGoods = finder.castView(view, R.id.tv_pickgoods, "field 'tvPickGoods'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field leaves the fragment holding no references to the unbound views.
    target.mPetBankcard = null;
    target.mEdName = null;
    target.mEdPhone = null;
    target.etAmount = null;
    target.tvPickGoods = null;
  }
}
