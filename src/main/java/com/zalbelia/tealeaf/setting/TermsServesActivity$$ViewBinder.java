/*
 * Connects TermsServesActivity to its layout. bind fills the toolbar, title and termscall fields
 * by resource id and gives termscall a debouncing click listener that forwards to the activity's
 * onClick. unbind clears the three fields but leaves that listener on the view. Each id must exist
 * in the layout, since every lookup is required.
 */
package com.zalbelia.tealeaf.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class TermsServesActivity$$ViewBinder<T extends TermsServesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.termscall, "field 'termscall' and method 'onClick'");
    target.termscall = finder.castView(view, R.id.termscall, "field 'termscall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'mTxtitle'");
    target.mTxtitle = finder.castView(view, R.id.title, "field 'mTxtitle'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.termscall = null;
    target.mTxtitle = null;
    target.mToolbar = null;
  }
}
