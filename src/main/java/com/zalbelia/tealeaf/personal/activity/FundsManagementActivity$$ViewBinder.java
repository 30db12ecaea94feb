/*
 * Connects FundsManagementActivity's view fields to the views in its layout, and sends clicks on
 * four of them to the activity's single onClick handler. bind looks up each id in the given
 * source, fails if the view is missing, casts it to the field's type and stores it. unbind clears
 * the same eleven fields. The text passed with each lookup names the field, and the method where
 * one is wired, so an error for a missing or wrongly typed view says which member was affected.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class FundsManagementActivity$$ViewBinder<T extends FundsManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null, so every id listed here must exist in
    // the layout being bound.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.tv_card, "field 'TvCard' and method 'onClick'");
    target.TvCard = finder.castView(view, R.id.tv_card, "field 'TvCard'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a fast double tap does not start two screens or two refreshes.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All four listeners call the same target.onClick with the clicked view, and onClick
          // branches on that view's id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pickon, "field 'TvPickon' and method 'onClick'");
    target.TvPickon = finder.castView(view, R.id.tv_pickon, "field 'TvPickon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_charge, "field 'TvCharge' and method 'onClick'");
    target.TvCharge = finder.castView(view, R.id.tv_charge, "field 'TvCharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_git_get, "field 'mTvGit_get'");
    target.mTvGit_get = finder.castView(view, R.id.tv_git_get, "field 'mTvGit_get'");
    view = finder.findRequiredView(source, R.id.tv_use_amount, "field 'mTvuse_amount'");
    target.mTvuse_amount = finder.castView(view, R.id.tv_use_amount, "field 'mTvuse_amount'");
    view = finder.findRequiredView(source, R.id.tv_freeze_money, "field 'mTvFreeze'");
    target.mTvFreeze = finder.castView(view, R.id.tv_freeze_money, "field 'mTvFreeze'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.tv_presented, "field 'mTvPresented'");
    target.mTvPresented = finder.castView(view, R.id.tv_presented, "field 'mTvPresented'");
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'mTvRefresh' and method 'onClick'");
    target.mTvRefresh = finder.castView(view, R.id.tv_refresh, "field 'mTvRefresh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // img_refresh gets no listener; only a tap on the tv_refresh text starts its spin animation.
    view = finder.findRequiredView(source, R.id.img_refresh, "field 'img_refresh'");
    target.img_refresh = finder.castView(view, R.id.img_refresh, "field 'img_refresh'");
  }

  @Override public void unbind(T target) {
    // Dropping these references after unbind lets the views be collected with the destroyed
    // layout; after this point any of these fields reads as null.
    target.mToolBar = null;
    target.TvCard = null;
    target.TvPickon = null;
    target.TvCharge = null;
    target.mTvGit_get = null;
    target.mTvuse_amount = null;
    target.mTvFreeze = null;
    target.mTvTotal = null;
    target.mTvPresented = null;
    target.mTvRefresh = null;
    target.img_refresh = null;
  }
}
