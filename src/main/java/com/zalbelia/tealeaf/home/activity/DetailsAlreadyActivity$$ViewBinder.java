/*
 * Connects DetailsAlreadyActivity's annotated fields to views in its layout. bind looks up each
 * view by id, casts it to the field's type and stores it, and wires the llpop and tvText views to
 * the activity's onClick. unbind clears the same twelve fields. bind can only run once the source
 * holds the layout, because every lookup is required and fails when its id is absent.
 */
package com.zalbelia.tealeaf.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

@SuppressWarnings("all")
public class DetailsAlreadyActivity$$ViewBinder<T extends DetailsAlreadyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // source, so a layout missing any of these views stops binding instead of leaving a null
    // field.
    view = (View) finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.tab_common, "field 'mTabCommon'");
    target.mTabCommon = (TabLayout) finder.castView(view, R.id.tab_common, "field 'mTabCommon'");
    view = (View) finder.findRequiredView(source, R.id.vp_common, "field 'mVpCommon'");
    target.mVpCommon = (ViewPager) finder.castView(view, R.id.vp_common, "field 'mVpCommon'");
    view = (View) finder.findRequiredView(source, R.id.txtcang, "field 'mTxtcang'");
    target.mTxtcang = (TextView) finder.castView(view, R.id.txtcang, "field 'mTxtcang'");
    // The description names both the field and onClick, so a missing llpop reports both bindings
    // that depend on it.
    view = (View) finder.findRequiredView(source, R.id.llpop, "field 'mLlPop' and method 'onClick'");
    target.mLlPop = (LinearLayout) finder.castView(view, R.id.llpop, "field 'mLlPop'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_newPrice, "field 'mTvNewPrice'");
    target.mTvNewPrice = (TextView) finder.castView(view, R.id.tv_newPrice, "field 'mTvNewPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_maxPrice, "field 'mTvMaxPrice'");
    target.mTvMaxPrice = (TextView) finder.castView(view, R.id.tv_maxPrice, "field 'mTvMaxPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_minPirce, "field 'mTvMinPirce'");
    target.mTvMinPirce = (TextView) finder.castView(view, R.id.tv_minPirce, "field 'mTvMinPirce'");
    view = (View) finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
    target.mTvAmount = (TextView) finder.castView(view, R.id.tv_amount, "field 'mTvAmount'");
    view = (View) finder.findRequiredView(source, R.id.tv_use_amount, "field 'mTvUseable'");
    target.mTvUseable = (TextView) finder.castView(view, R.id.tv_use_amount, "field 'mTvUseable'");
    view = (View) finder.findRequiredView(source, R.id.tv_freeze_money, "field 'mTvFreeze'");
    target.mTvFreeze = (TextView) finder.castView(view, R.id.tv_freeze_money, "field 'mTvFreeze'");
    view = (View) finder.findRequiredView(source, R.id.tvText, "field 'mTvText' and method 'onClick'");
    target.mTvText = (TextView) finder.castView(view, R.id.tvText, "field 'mTvText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.mToolbar = null;
    target.mTabCommon = null;
    target.mVpCommon = null;
    target.mTxtcang = null;
    target.mLlPop = null;
    target.mTvNewPrice = null;
    target.mTvMaxPrice = null;
    target.mTvMinPirce = null;
    target.mTvAmount = null;
    target.mTvUseable = null;
    target.mTvFreeze = null;
    target.mTvText = null;
  }
}
