/*
 * Attaches EditAddressActivity's six view fields and its click handling. bind finds each required
 * view in the source by resource id, casts it to the field's type and stores it on the target;
 * ButterKnife's findRequiredView fails with the quoted description if the id is missing. The
 * address row, modify button and set-default button each get a listener that forwards to the one
 * target.onClick, which tells them apart by view id. unbind clears only the field references.
 */
package com.zalbelia.tealeaf.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.DisableEditText;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.det_user_name, "field 'mEtUserName'");
    target.mEtUserName = (DeleteEditText) finder.castView(view, R.id.det_user_name, "field 'mEtUserName'");
    view = finder.findRequiredView(source, R.id.det_user_phone, "field 'mEtUserPhone'");
    target.mEtUserPhone = (DeleteEditText) finder.castView(view, R.id.det_user_phone, "field 'mEtUserPhone'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'mTvAddress'");
    target.mTvAddress = (DisableEditText) finder.castView(view, R.id.tvAddress, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.det_user_address, "field 'mEtUserAddress'");
    target.mEtUserAddress = (DeleteEditText) finder.castView(view, R.id.det_user_address, "field 'mEtUserAddress'");
    view = finder.findRequiredView(source, R.id.det_email_code, "field 'mEtEmailCode'");
    target.mEtEmailCode = (DeleteEditText) finder.castView(view, R.id.det_email_code, "field 'mEtEmailCode'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handed on, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The modify and set-default buttons forward to the same onClick as the address row, so
    // onClick must switch on view.getId() to act.
    view = finder.findRequiredView(source, R.id.tv_modify, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_set_default, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six fields are set to null here. The click listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mEtUserName = null;
    target.mEtUserPhone = null;
    target.mTvAddress = null;
    target.mEtUserAddress = null;
    target.mEtEmailCode = null;
    target.mToolbar = null;
  }
}
