/*
 * Wires the views of RestrictActivity. bind fills the toolbar and WebView fields from the source
 * by id, and unbind clears both fields.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class RestrictActivity$$ViewBinder<T extends RestrictActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.webView = null;
  }
}
