/*
 * Binds the toolbar, web view and progress bar of AnnouncementDetailActivity by id, and nulls them
 * on unbind.
 */
package com.zalbelia.tealeaf.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class AnnouncementDetailActivity$$ViewBinder<T extends AnnouncementDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every view is required, so a missing id or a view of another type fails the bind, naming the
    // field in the message.
    view = (View) finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webView, "field 'mWebView'");
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    // Once this runs, the progress callback in AnnouncementDetailActivity sees a null
    // mProgressBar, which its null check allows for.
    target.mToolbar = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
