/*
 * Connects the next button and the agreement checkbox in the inflated layout to TipFragment's
 * fields, and clears both again on unbind. findRequiredView fails with the quoted field
 * description when an id is missing, so both views must exist in the layout.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class TipFragment$$ViewBinder<T extends TipFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnnextshow, "field 'mBtnNext'");
    target.mBtnNext = finder.castView(view, R.id.btnnextshow, "field 'mBtnNext'");
    view = finder.findRequiredView(source, R.id.chkagree, "field 'chkagree'");
    target.chkagree = finder.castView(view, R.id.chkagree, "field 'chkagree'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the old views.
    target.mBtnNext = null;
    target.chkagree = null;
  }
}
