/*
 * Binds AddressManagerActivity's toolbar and address list fields: bind looks up each required id
 * in the source, casts it to the field's type and assigns it, and unbind sets both fields back to
 * null.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.AddressListView;

public class AddressManagerActivity$$ViewBinder<T extends AddressManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what the finder reports when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.alv_address, "field 'alvAddress'");
    target.alvAddress = finder.castView(view, R.id.alv_address, "field 'alvAddress'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.alvAddress = null;
  }
}
