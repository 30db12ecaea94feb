/*
 * Binds the four views AlarmSettingActivity needs, each required and cast to its field's type. On
 * unbind it nulls the same four fields, so the activity keeps no view references afterwards.
 */
package com.zalbelia.tealeaf.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class AlarmSettingActivity$$ViewBinder<T extends AlarmSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_productNo, "field 'mTvProductNo'");
    target.mTvProductNo = finder.castView(view, R.id.tv_productNo, "field 'mTvProductNo'");
    // The tab_common and vp_common ids fill mTabAnnounce and mVpAnnounce; a layout missing any of
    // these ids makes bind fail.
    view = finder.findRequiredView(source, R.id.tab_common, "field 'mTabAnnounce'");
    target.mTabAnnounce = finder.castView(view, R.id.tab_common, "field 'mTabAnnounce'");
    view = finder.findRequiredView(source, R.id.vp_common, "field 'mVpAnnounce'");
    target.mVpAnnounce = finder.castView(view, R.id.vp_common, "field 'mVpAnnounce'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mTvProductNo = null;
    target.mTabAnnounce = null;
    target.mVpAnnounce = null;
    target.mToolbar = null;
  }
}
