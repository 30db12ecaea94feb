/*
 * Finds each view the fragment needs by id inside the given source, casts it into the matching
 * field of the target, and gives five of those views click listeners that all call target.onClick.
 * The bound fields are the toolbar, the grid, the photo, the account and balance texts, the
 * refresh image, the show checkbox and the refresh text, and unbind clears each of them.
 */
package com.zalbelia.tealeaf.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class PersonalCenterFragment$$ViewBinder<T extends PersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument to findRequiredView and castView is the field or method name used in the
   * error message when an id is missing or has the wrong view type. ButterKnife's findRequiredView
   * throws in that case rather than returning null, so a missing id stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar' and method 'onClick'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    // The debouncing listener drops a click that comes before the previous one has finished
    // dispatching, so a quick double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_base, "field 'mRvPersonalCenter'");
    target.mRvPersonalCenter = finder.castView(view, R.id.rv_base, "field 'mRvPersonalCenter'");
    view = finder.findRequiredView(source, R.id.civ_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.civ_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'mTvAccount'");
    target.mTvAccount = finder.castView(view, R.id.tv_account, "field 'mTvAccount'");
    view = finder.findRequiredView(source, R.id.img_refresh, "field 'mIvRefresh'");
    target.mIvRefresh = finder.castView(view, R.id.img_refresh, "field 'mIvRefresh'");
    view = finder.findRequiredView(source, R.id.cb_show, "field 'mCbShow' and method 'onClick'");
    target.mCbShow = finder.castView(view, R.id.cb_show, "field 'mCbShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_account, "field 'mTvTotalAccount'");
    target.mTvTotalAccount = finder.castView(view, R.id.tv_total_account, "field 'mTvTotalAccount'");
    view = finder.findRequiredView(source, R.id.tv_account_money, "field 'mTvAccountMoney'");
    target.mTvAccountMoney = finder.castView(view, R.id.tv_account_money, "field 'mTvAccountMoney'");
    view = finder.findRequiredView(source, R.id.text, "field 'text' and method 'onClick'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // li_money_manage and ll_show_num get a click listener but no field, so nothing in unbind
    // touches them.
    view = finder.findRequiredView(source, R.id.li_money_manage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_show_num, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * This sets the fields back to null so the fragment stops holding the old views once its view is
   * gone. It does not remove the click listeners.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRvPersonalCenter = null;
    target.mIvPhoto = null;
    target.mTvAccount = null;
    target.mIvRefresh = null;
    target.mCbShow = null;
    target.mTvTotalAccount = null;
    target.mTvAccountMoney = null;
    target.text = null;
  }
}
