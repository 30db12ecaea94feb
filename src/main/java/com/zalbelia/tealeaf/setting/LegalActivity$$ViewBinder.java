/*
 * Attaches LegalActivity's three view fields. The legalcall row is both stored and given a
 * debounced click listener that forwards to target.onClick. The title and toolbar views are only
 * stored. unbind clears the three fields but leaves the listener on its view.
 */
package com.zalbelia.tealeaf.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class LegalActivity$$ViewBinder<T extends LegalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, so its description names the field and
    // the method together.
    view = finder.findRequiredView(source, R.id.legalcall, "field 'legalcall' and method 'onClick'");
    target.legalcall = (LinearLayout) finder.castView(view, R.id.legalcall, "field 'legalcall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'mTxtitle'");
    target.mTxtitle = (TextView) finder.castView(view, R.id.title, "field 'mTxtitle'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.legalcall = null;
    target.mTxtitle = null;
    target.mToolbar = null;
  }
}
