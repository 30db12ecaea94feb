/*
 * Connects SettingActivity to its layout. bind fills the version, newVersion and toolbar fields by
 * resource id and attaches a debouncing click listener to each of the six setting rows. Every
 * listener forwards to the activity's onClick, which tells the rows apart by view id. The rows are
 * not stored in fields, so unbind clears only the three fields and leaves the listeners on the
 * views. Every lookup is required, so each id must exist in the inflated layout.
 */
package com.zalbelia.tealeaf.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = finder.castView(view, R.id.version, "field 'version'");
    view = finder.findRequiredView(source, R.id.newVersion, "field 'newVersion'");
    target.newVersion = finder.castView(view, R.id.newVersion, "field 'newVersion'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    // Row views are looked up only to receive a click listener, so the description names just the
    // method and no field is assigned.
    view = finder.findRequiredView(source, R.id.rlUserAccount, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The debounced click passes the row view itself, and onClick dispatches on its id.
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlWarning, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlVersion, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlLegal, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlTermsServes, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlAboutUS, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.version = null;
    target.newVersion = null;
    target.mToolbar = null;
  }
}
