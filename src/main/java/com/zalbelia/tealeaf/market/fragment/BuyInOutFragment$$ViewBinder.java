/*
 * Connects each view in the buy/sell layout to the matching field of a BuyInOutFragment, and sends
 * clicks on the detail text and the order button to the fragment's onClick. bind must run after
 * the layout is inflated and before the fragment reads any of these fields. unbind sets every
 * bound field back to null, so fragment code that can run after that point has to check them for
 * null first.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

/**
 * Typed to BuyInOutFragment or a subclass, so it can assign the package-visible view fields
 * directly.
 */
public class BuyInOutFragment$$ViewBinder<T extends com.zalbelia.tealeaf.market.fragment.BuyInOutFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error containing the quoted description when the id is
    // missing from the layout, and castView does the same when the view does not match the field's
    // type.
    view = finder.findRequiredView(source, R.id.tv_use_money, "field 'mTvUseMoney'");
    target.mTvUseMoney = finder.castView(view, R.id.tv_use_money, "field 'mTvUseMoney'");
    view = finder.findRequiredView(source, R.id.tv_freeze_money, "field 'mTvFreezeMoney'");
    target.mTvFreezeMoney = finder.castView(view, R.id.tv_freeze_money, "field 'mTvFreezeMoney'");
    view = finder.findRequiredView(source, R.id.tv_use_amount, "field 'mTvUseAmount'");
    target.mTvUseAmount = finder.castView(view, R.id.tv_use_amount, "field 'mTvUseAmount'");
    view = finder.findRequiredView(source, R.id.tv_freeze_amount, "field 'mTvFreezeAmount'");
    target.mTvFreezeAmount = finder.castView(view, R.id.tv_freeze_amount, "field 'mTvFreezeAmount'");
    view = finder.findRequiredView(source, R.id.tv_floated, "field 'mTvFloated'");
    target.mTvFloated = finder.castView(view, R.id.tv_floated, "field 'mTvFloated'");
    // This view is both stored in a field and given a click handler, so the description names both
    // in case the lookup fails.
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail' and method 'onClick'");
    target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
    // The debouncing listener drops a repeated click that arrives before the earlier one has been
    // handled, so one tap on the detail text cannot open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_buy_price, "field 'mTvShowBuyPrice'");
    target.mTvShowBuyPrice = finder.castView(view, R.id.tv_show_buy_price, "field 'mTvShowBuyPrice'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'");
    target.mEtPrice = finder.castView(view, R.id.et_price, "field 'mEtPrice'");
    view = finder.findRequiredView(source, R.id.tv_show_buy_number, "field 'mTvShowBuyNumber'");
    target.mTvShowBuyNumber = finder.castView(view, R.id.tv_show_buy_number, "field 'mTvShowBuyNumber'");
    view = finder.findRequiredView(source, R.id.et_number_total, "field 'mEtTotal'");
    target.mEtTotal = finder.castView(view, R.id.et_number_total, "field 'mEtTotal'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll'");
    target.mTvAll = finder.castView(view, R.id.tv_all, "field 'mTvAll'");
    view = finder.findRequiredView(source, R.id.btn_buy_in, "field 'mBtnBuyIn' and method 'onClick'");
    target.mBtnBuyIn = finder.castView(view, R.id.btn_buy_in, "field 'mBtnBuyIn'");
    // The same debouncing keeps a double tap on the order button from starting two password
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shared tab_common and vp_common ids hold the tab strip and the pager that
    // initTabViewPager later links together.
    view = finder.findRequiredView(source, R.id.tab_common, "field 'mTabBuyInOut'");
    target.mTabBuyInOut = finder.castView(view, R.id.tab_common, "field 'mTabBuyInOut'");
    view = finder.findRequiredView(source, R.id.vp_common, "field 'mVpBuyInOut'");
    target.mVpBuyInOut = finder.castView(view, R.id.vp_common, "field 'mVpBuyInOut'");
  }

  /**
   * Releases every view reference bound above, so the fragment keeps no views after its layout is
   * torn down.
   */
  @Override
  public void unbind(T target) {
    target.mTvUseMoney = null;
    target.mTvFreezeMoney = null;
    target.mTvUseAmount = null;
    target.mTvFreezeAmount = null;
    target.mTvFloated = null;
    target.mTvDetail = null;
    target.mTvShowBuyPrice = null;
    target.mEtPrice = null;
    target.mTvShowBuyNumber = null;
    target.mEtTotal = null;
    target.mTvAll = null;
    target.mBtnBuyIn = null;
    target.mTabBuyInOut = null;
    target.mVpBuyInOut = null;
  }
}
