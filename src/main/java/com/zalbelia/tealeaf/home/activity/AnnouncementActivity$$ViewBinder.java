/*
 * Binds AnnouncementActivity's three view fields to views looked up by id in the given source, and
 * clears them again on unbind.
 */
package com.zalbelia.tealeaf.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class AnnouncementActivity$$ViewBinder<T extends AnnouncementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required and each view is cast to its field's type, so a missing id or a view
    // of another type fails the bind, with the quoted field name in the message.
    view = (View) finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = (Toolbar) finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = (View) finder.findRequiredView(source, R.id.tab_head_base, "field 'mTabAnnounce'");
    target.mTabAnnounce = (TabLayout) finder.castView(view, R.id.tab_head_base, "field 'mTabAnnounce'");
    view = (View) finder.findRequiredView(source, R.id.vp_base, "field 'mVpAnnounce'");
    target.mVpAnnounce = (ViewPager) finder.castView(view, R.id.vp_base, "field 'mVpAnnounce'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views, so any code that uses them
    // after unbind sees null.
    target.mToolBar = null;
    target.mTabAnnounce = null;
    target.mVpAnnounce = null;
  }
}
