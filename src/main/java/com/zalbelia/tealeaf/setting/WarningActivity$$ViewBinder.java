/*
 * Connects WarningActivity's annotated fields and its click handler to the views of the inflated
 * layout. bind looks up each view by id, stores it in the matching field, and gives four of them a
 * debounced listener that forwards to target.onClick. unbind clears every field that bind set.
 * bind must run after the layout exists, because every lookup is required.
 */
package com.zalbelia.tealeaf.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class WarningActivity$$ViewBinder<T extends WarningActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is missing from the layout, so
    // a layout edit that drops a view surfaces at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.rlHistorywarning, "field 'llHistory' and method 'onClick'");
    target.llHistory = finder.castView(view, R.id.rlHistorywarning, "field 'llHistory'");
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap does not open the history screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The money-warning checkbox is only stored; no listener is attached to it, and the same holds
    // for the email checkbox below.
    view = finder.findRequiredView(source, R.id.moneywarning, "field 'mCbWarning'");
    target.mCbWarning = finder.castView(view, R.id.moneywarning, "field 'mCbWarning'");
    view = finder.findRequiredView(source, R.id.shake, "field 'mCbShake' and method 'onClick'");
    target.mCbShake = finder.castView(view, R.id.shake, "field 'mCbShake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.diabolo, "field 'mCbDiabolo' and method 'onClick'");
    target.mCbDiabolo = finder.castView(view, R.id.diabolo, "field 'mCbDiabolo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.email, "field 'mCbEmail'");
    target.mCbEmail = finder.castView(view, R.id.email, "field 'mCbEmail'");
    view = finder.findRequiredView(source, R.id.raway, "field 'mRaWay' and method 'onClick'");
    target.mRaWay = finder.castView(view, R.id.raway, "field 'mRaWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtway, "field 'txtway'");
    target.txtway = finder.castView(view, R.id.txtway, "field 'txtway'");
    view = finder.findRequiredView(source, R.id.showid, "field 'showid'");
    target.showid = finder.castView(view, R.id.showid, "field 'showid'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
  }

  /**
   * Nulls the same nine fields that bind assigned, so the activity no longer holds references to
   * the views.
   */
  @Override public void unbind(T target) {
    target.llHistory = null;
    target.mCbWarning = null;
    target.mCbShake = null;
    target.mCbDiabolo = null;
    target.mCbEmail = null;
    target.mRaWay = null;
    target.txtway = null;
    target.showid = null;
    target.mToolbar = null;
  }
}
