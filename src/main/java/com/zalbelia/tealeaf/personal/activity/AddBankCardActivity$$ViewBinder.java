/*
 * Binds the add-bank-card screen's views into the matching AddBankCardActivity fields and clears
 * them again, using ButterKnife's ViewBinder contract. bind looks up each id in the source, casts
 * it to the field's type and assigns it. Four clickable views are routed to the target's single
 * onClick(View), which switches on the view id. unbind nulls the same twelve fields, so calls are
 * expected to pair bind before unbind.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ButterKnife.ViewBinder<T>{
  /**
   * Each findRequiredView fails if the layout lacks the id. The quoted description names the field
   * and handler that needed it, so the failure message points at the broken binding.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'mTvUser'");
    target.mTvUser = finder.castView(view, R.id.tv_user, "field 'mTvUser'");
    view = finder.findRequiredView(source, R.id.tv_ping_an_account, "field 'mTvPingAnAccount'");
    target.mTvPingAnAccount = finder.castView(view, R.id.tv_ping_an_account, "field 'mTvPingAnAccount'");
    // A view bound to both a field and a handler is looked up once. The same View is then cast
    // into the field and given the click listener.
    view = finder.findRequiredView(source, R.id.tv_choose_type, "field 'mTvChooseType' and method 'onClick'");
    target.mTvChooseType = finder.castView(view, R.id.tv_choose_type, "field 'mTvChooseType'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another one.
    // A quick double tap therefore reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_card, "field 'mEtCard'");
    target.mEtCard = finder.castView(view, R.id.et_card, "field 'mEtCard'");
    view = finder.findRequiredView(source, R.id.tv_id_number, "field 'mTvIdNumber'");
    target.mTvIdNumber = finder.castView(view, R.id.tv_id_number, "field 'mTvIdNumber'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    view = finder.findRequiredView(source, R.id.rb_agree, "field 'mRbAgree'");
    target.mRbAgree = finder.castView(view, R.id.rb_agree, "field 'mRbAgree'");
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'onClick'");
    target.tv_protocol = finder.castView(view, R.id.tv_protocol, "field 'tv_protocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.showVoice, "field 'showVoice' and method 'onClick'");
    target.showVoice = finder.castView(view, R.id.showVoice, "field 'showVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bind button only gets a click handler and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases every field reference that bind set, so the binder holds no views after the screen is
   * gone. Listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTvUser = null;
    target.mTvPingAnAccount = null;
    target.mTvChooseType = null;
    target.mEtCard = null;
    target.mTvIdNumber = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mRbAgree = null;
    target.tv_protocol = null;
    target.showVoice = null;
  }
}
