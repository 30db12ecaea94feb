/*
 * Wires RechargeFragment's twelve view fields to their ids in the inflated layout and clears all
 * of them in unbind. The restriction link and the confirm button also get click listeners that
 * forward to the fragment's onClick, which tells the two apart by view id.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.PopEditText;

public class RechargeFragment$$ViewBinder<T extends RechargeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description when its id is absent. castView then
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.tv_use_amount, "field 'mTvUseable'");
    target.mTvUseable = finder.castView(view, R.id.tv_use_amount, "field 'mTvUseable'");
    view = finder.findRequiredView(source, R.id.tv_freeze_money, "field 'mTvFreeze'");
    target.mTvFreeze = finder.castView(view, R.id.tv_freeze_money, "field 'mTvFreeze'");
    view = finder.findRequiredView(source, R.id.tv_git_get, "field 'mTvGitGet'");
    target.mTvGitGet = finder.castView(view, R.id.tv_git_get, "field 'mTvGitGet'");
    view = finder.findRequiredView(source, R.id.et_card_holder, "field 'mEtCardHolder'");
    target.mEtCardHolder = finder.castView(view, R.id.et_card_holder, "field 'mEtCardHolder'");
    // The bank card field is the PopEditText widget, found and cast the same way as the standard
    // views.
    view = finder.findRequiredView(source, R.id.pet_bankcard, "field 'mPetBankcard'");
    target.mPetBankcard = finder.castView(view, R.id.pet_bankcard, "field 'mPetBankcard'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'");
    target.mEtPrice = finder.castView(view, R.id.et_price, "field 'mEtPrice'");
    view = finder.findRequiredView(source, R.id.tv_recharge_restrict, "field 'mTvRechargeRestrict' and method 'onClick'");
    target.mTvRechargeRestrict = finder.castView(view, R.id.tv_recharge_restrict, "field 'mTvRechargeRestrict'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap on the restriction link dispatches only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button gets the same debounced forwarding, so a quick double tap reaches onClick
    // only once.
    view = finder.findRequiredView(source, R.id.tv_ensure_recharge, "field 'mTvRecharge' and method 'onClick'");
    target.mTvRecharge = finder.castView(view, R.id.tv_ensure_recharge, "field 'mTvRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_idnumber, "field 'mTvIdNumber'");
    target.mTvIdNumber = finder.castView(view, R.id.tv_idnumber, "field 'mTvIdNumber'");
    view = finder.findRequiredView(source, R.id.tv_recharge_record, "field 'mTvRechargeRecord'");
    target.mTvRechargeRecord = finder.castView(view, R.id.tv_recharge_record, "field 'mTvRechargeRecord'");
    // mRbAgree is bound with no listener; validation reads its checked state.
    view = finder.findRequiredView(source, R.id.rb_agree, "field 'mRbAgree'");
    target.mRbAgree = finder.castView(view, R.id.rb_agree, "field 'mRbAgree'");
  }

  @Override
  public void unbind(T target) {
    // Every bound field is nulled, including the two with click listeners, so the fragment keeps
    // no reference to the old view hierarchy.
    target.mTvTotal = null;
    target.mTvUseable = null;
    target.mTvFreeze = null;
    target.mTvGitGet = null;
    target.mEtCardHolder = null;
    target.mPetBankcard = null;
    target.mEtPrice = null;
    target.mTvRechargeRestrict = null;
    target.mTvRecharge = null;
    target.mTvIdNumber = null;
    target.mTvRechargeRecord = null;
    target.mRbAgree = null;
  }
}
