/*
 * Binds and unbinds the one view field of DrawRecordAdapter. bind looks up R.id.lishow in the
 * source and casts it to LinearLayout into mLiShow. unbind sets that field back to null.
 */
package com.zalbelia.tealeaf.personal.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class DrawRecordAdapter$$ViewBinder<T extends DrawRecordAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.lishow, "field 'mLiShow'");
    target.mLiShow = (LinearLayout) finder.castView(view, R.id.lishow, "field 'mLiShow'");
  }

  @Override public void unbind(T target) {
    target.mLiShow = null;
  }
}
