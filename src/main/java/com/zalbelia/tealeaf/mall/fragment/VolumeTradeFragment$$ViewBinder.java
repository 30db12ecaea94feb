/*
 * Binds the tab_common view to mTabTrade and the vp_common view to mVpTrade on a fragment, and
 * sets both fields back to null on unbind.
 */
package com.zalbelia.tealeaf.mall.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class VolumeTradeFragment$$ViewBinder<T extends com.zalbelia.tealeaf.mall.fragment.VolumeTradeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Both ids are required: a missing view or a view of the wrong type makes bind fail rather
    // than leaving a field null.
    view = finder.findRequiredView(source, R.id.tab_common, "field 'mTabTrade'");
    target.mTabTrade = (TabLayout) finder.castView(view, R.id.tab_common, "field 'mTabTrade'");
    view = finder.findRequiredView(source, R.id.vp_common, "field 'mVpTrade'");
    target.mVpTrade = (ViewPager) finder.castView(view, R.id.vp_common, "field 'mVpTrade'");
  }

  @Override
  public void unbind(T target) {
    target.mTabTrade = null;
    target.mVpTrade = null;
  }
}
