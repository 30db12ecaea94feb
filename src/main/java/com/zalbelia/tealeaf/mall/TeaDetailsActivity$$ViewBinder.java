/*
 * Connects the product detail screen's layout views to the activity fields of the same names. The
 * bind method looks up each view by id in source, casts it, and stores it in a package-visible
 * field of target. Nine of these ids also get a click listener that forwards to target.onClick:
 * two of them fill a field, and seven are click-only with no field. The unbind method clears the
 * same fields later. bind has to run before the activity touches any of these fields, and nothing
 * may read them after unbind.
 */
package com.zalbelia.tealeaf.mall;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

/**
 * T is bounded to TeaDetailsActivity so that bind and unbind can write its package-visible fields
 * directly, with no reflection or casts of the target itself.
 */
public class TeaDetailsActivity$$ViewBinder<T extends com.zalbelia.tealeaf.mall.TeaDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder abstracts how views are found in source. For an activity target, source is normally the
   * activity itself. Each lookup is required, so a layout that lacks any of these ids, or gives
   * one a different widget type, fails here at bind time and not later on first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each setOnClickListener call must therefore come right
    // after its own findRequiredView, before view is reassigned.
    View view;
    // The quoted text, such as "field 'mToolbar'", only describes the binding. It ends up in the
    // exception message when the view is missing or the cast fails, and it does not affect which
    // view is found.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    // This id carries both a field and a click handler, so its description names both. The
    // listener is attached to view, the raw lookup result, which is the same object just stored in
    // ivCollect.
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still pending,
    // because its enabled flag is shared by all such listeners. Every handler here calls the one
    // target.onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_teaCurPrice, "field 'tvTeaCurPrice'");
    target.tvTeaCurPrice = finder.castView(view, R.id.tv_teaCurPrice, "field 'tvTeaCurPrice'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_teaMaxPrice, "field 'tvTeaMaxPrice'");
    target.tvTeaMaxPrice = finder.castView(view, R.id.tv_teaMaxPrice, "field 'tvTeaMaxPrice'");
    view = finder.findRequiredView(source, R.id.tv_teaMinPrice, "field 'tvTeaMinPrice'");
    target.tvTeaMinPrice = finder.castView(view, R.id.tv_teaMinPrice, "field 'tvTeaMinPrice'");
    view = finder.findRequiredView(source, R.id.tv_teaBuyOne, "field 'tvTeaBuyOne'");
    target.tvTeaBuyOne = finder.castView(view, R.id.tv_teaBuyOne, "field 'tvTeaBuyOne'");
    view = finder.findRequiredView(source, R.id.tv_teaSellOne, "field 'tvTeaSellOne'");
    target.tvTeaSellOne = finder.castView(view, R.id.tv_teaSellOne, "field 'tvTeaSellOne'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onClick'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Field names f2, srl, sll and ll4 are kept as the activity declares them. Only the id and the
    // cast type tie each one to its layout view.
    view = finder.findRequiredView(source, R.id.fl_details_model2, "field 'f2'");
    target.f2 = finder.castView(view, R.id.fl_details_model2, "field 'f2'");
    view = finder.findRequiredView(source, R.id.asv_price, "field 'asvPrice'");
    target.asvPrice = finder.castView(view, R.id.asv_price, "field 'asvPrice'");
    view = finder.findRequiredView(source, R.id.tv_limit_increase, "field 'tvLimitIncrease'");
    target.tvLimitIncrease = finder.castView(view, R.id.tv_limit_increase, "field 'tvLimitIncrease'");
    view = finder.findRequiredView(source, R.id.tv_limit_decrease, "field 'tvLimitDecrease'");
    target.tvLimitDecrease = finder.castView(view, R.id.tv_limit_decrease, "field 'tvLimitDecrease'");
    view = finder.findRequiredView(source, R.id.asv_amount, "field 'asvAmount'");
    target.asvAmount = finder.castView(view, R.id.asv_amount, "field 'asvAmount'");
    view = finder.findRequiredView(source, R.id.tv_limit_buy, "field 'tvLimitBuy'");
    target.tvLimitBuy = finder.castView(view, R.id.tv_limit_buy, "field 'tvLimitBuy'");
    view = finder.findRequiredView(source, R.id.tv_limit_sell, "field 'tvLimitSell'");
    target.tvLimitSell = finder.castView(view, R.id.tv_limit_sell, "field 'tvLimitSell'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tv_fee, "field 'tvFee'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_use_money, "field 'tvUseMoney'");
    target.tvUseMoney = finder.castView(view, R.id.tv_use_money, "field 'tvUseMoney'");
    view = finder.findRequiredView(source, R.id.tv_quote_change, "field 'tvQuoteChange'");
    target.tvQuoteChange = finder.castView(view, R.id.tv_quote_change, "field 'tvQuoteChange'");
    view = finder.findRequiredView(source, R.id.tv_today_open, "field 'tvTodayOpen'");
    target.tvTodayOpen = finder.castView(view, R.id.tv_today_open, "field 'tvTodayOpen'");
    view = finder.findRequiredView(source, R.id.tv_yes_close, "field 'tvYesClose'");
    target.tvYesClose = finder.castView(view, R.id.tv_yes_close, "field 'tvYesClose'");
    // The field name srl is bound to the id sl_tea. The id, not the field name, decides which view
    // is looked up.
    view = finder.findRequiredView(source, R.id.sl_tea, "field 'srl'");
    target.srl = finder.castView(view, R.id.sl_tea, "field 'srl'");
    view = finder.findRequiredView(source, R.id.scroll_linear, "field 'sll'");
    target.sll = finder.castView(view, R.id.scroll_linear, "field 'sll'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.ll_details_model4, "field 'll4'");
    target.ll4 = finder.castView(view, R.id.ll_details_model4, "field 'll4'");
    // The last seven lookups (tv_alarm through tv_get) only attach click listeners and store
    // nothing. Their views are therefore not reachable from the activity's fields, and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_alarm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pick, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more_quotation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sell, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls all 27 fields that bind assigned, so the activity stops holding its views. Click
   * listeners stay on the views themselves. After this, any activity code that reads a bound field
   * sees null.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.ivPic = null;
    target.ivCollect = null;
    target.tvTeaCurPrice = null;
    target.tvUnit = null;
    target.tvTeaMaxPrice = null;
    target.tvTeaMinPrice = null;
    target.tvTeaBuyOne = null;
    target.tvTeaSellOne = null;
    target.tvIntroduce = null;
    target.f2 = null;
    target.asvPrice = null;
    target.tvLimitIncrease = null;
    target.tvLimitDecrease = null;
    target.asvAmount = null;
    target.tvLimitBuy = null;
    target.tvLimitSell = null;
    target.tvFee = null;
    target.tvMoney = null;
    target.tvUseMoney = null;
    target.tvQuoteChange = null;
    target.tvTodayOpen = null;
    target.tvYesClose = null;
    target.srl = null;
    target.sll = null;
    target.mScrollView = null;
    target.ll4 = null;
  }
}
