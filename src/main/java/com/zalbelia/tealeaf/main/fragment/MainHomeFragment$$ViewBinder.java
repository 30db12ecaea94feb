/*
 * Connects MainHomeFragment's four view fields to their views by resource id and releases them
 * again. bind finds each required view in the source, casts it to the field's type and assigns it;
 * unbind nulls the same four fields so the fragment stops holding those views.
 */
package com.zalbelia.tealeaf.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;
import com.zero.zeroframe.widget.banner.LoopBannerView;
import com.zero.zeroframe.widget.banner.marquee.MarqueeView;

public class MainHomeFragment$$ViewBinder<T extends MainHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so a layout missing any of these four ids cannot be bound.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rv_base, "field 'mRvHome'");
    target.mRvHome = finder.castView(view, R.id.rv_base, "field 'mRvHome'");
    view = finder.findRequiredView(source, R.id.lbv_banner_main, "field 'mLbvBanner'");
    target.mLbvBanner = finder.castView(view, R.id.lbv_banner_main, "field 'mLbvBanner'");
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'mMarqueeView'");
    target.mMarqueeView = finder.castView(view, R.id.marqueeView, "field 'mMarqueeView'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mRvHome = null;
    target.mLbvBanner = null;
    target.mMarqueeView = null;
  }
}
