/*
 * Binds TipActivity's four view fields: the next button, the agreement checkbox, the toolbar and
 * the text view. Each view is required and cast to its field's type, and unbind sets all four
 * fields back to null.
 */
package com.zalbelia.tealeaf.market;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class TipActivity$$ViewBinder<T extends TipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id btnnextshow binds to the field mBtnNext; the id and the field name differ, so both
    // must be changed together.
    view = finder.findRequiredView(source, R.id.btnnextshow, "field 'mBtnNext'");
    target.mBtnNext = finder.castView(view, R.id.btnnextshow, "field 'mBtnNext'");
    view = finder.findRequiredView(source, R.id.chkagree, "field 'chkagree'");
    target.chkagree = finder.castView(view, R.id.chkagree, "field 'chkagree'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
  }

  @Override public void unbind(T target) {
    target.mBtnNext = null;
    target.chkagree = null;
    target.mToolBar = null;
    target.tv = null;
  }
}
