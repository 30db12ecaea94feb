/*
 * Wires the registration screen's layout views into the activity's fields and routes three of them
 * to the activity's single onClick handler. bind looks up each id in source, fails through the
 * finder when a required id is absent, casts the view to the field's declared type and stores it.
 * unbind clears the same ten fields so the activity no longer holds the views.
 */
package com.zalbelia.tealeaf.register;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.GetCodeButton;

/**
 * T is bounded to RegisterMemberActivity so bind and unbind can write that class's package-visible
 * fields directly.
 */
public class RegisterMemberActivity$$ViewBinder<T extends RegisterMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only names the binding in the finder's error message when the id is
    // missing or has the wrong type; it does not affect the lookup.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.editReferrer, "field 'mEditReferrer'");
    target.mEditReferrer = finder.castView(view, R.id.editReferrer, "field 'mEditReferrer'");
    view = finder.findRequiredView(source, R.id.editName, "field 'mEditName'");
    target.mEditName = finder.castView(view, R.id.editName, "field 'mEditName'");
    view = finder.findRequiredView(source, R.id.editEmail, "field 'mEditEmail'");
    target.mEditEmail = finder.castView(view, R.id.editEmail, "field 'mEditEmail'");
    view = finder.findRequiredView(source, R.id.editPhone, "field 'mEditPhone'");
    target.mEditPhone = finder.castView(view, R.id.editPhone, "field 'mEditPhone'");
    // button_next, tv_get_code and showVoice all forward to the same target.onClick, which tells
    // them apart by view id. The debouncing wrapper drops repeat clicks that arrive in quick
    // succession.
    view = finder.findRequiredView(source, R.id.button_next, "field 'mButton_next' and method 'onClick'");
    target.mButton_next = finder.castView(view, R.id.button_next, "field 'mButton_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.showVoice, "field 'showVoice' and method 'onClick'");
    target.showVoice = finder.castView(view, R.id.showVoice, "field 'showVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editcode, "field 'mEditcode'");
    target.mEditcode = finder.castView(view, R.id.editcode, "field 'mEditcode'");
    view = finder.findRequiredView(source, R.id.showcode, "field 'mImageShowCode'");
    target.mImageShowCode = finder.castView(view, R.id.showcode, "field 'mImageShowCode'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mEditReferrer = null;
    target.mEditName = null;
    target.mEditEmail = null;
    target.mEditPhone = null;
    target.mButton_next = null;
    target.tv_get_code = null;
    target.showVoice = null;
    target.mEditcode = null;
    target.mImageShowCode = null;
  }
}
