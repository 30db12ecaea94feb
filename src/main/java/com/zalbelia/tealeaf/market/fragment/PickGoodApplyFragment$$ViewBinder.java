/*
 * Connects PickGoodApplyFragment's view fields to the views of its inflated layout for
 * ButterKnife, and detaches them again. bind looks up each view by resource id in source, casts it
 * to the field's declared type and stores it on the target. Five of the views, four with fields
 * plus lipick_way, also get a click listener that forwards to target.onClick, which tells them
 * apart by id. unbind nulls the same eighteen fields that bind fills.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.DeleteEditText;

/**
 * The type bound lets this one binder serve PickGoodApplyFragment and any subclass, since it only
 * touches fields declared on that class.
 */
public class PickGoodApplyFragment$$ViewBinder<T extends PickGoodApplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception carrying the description string when the id is
    // absent, so a layout missing any of these ids stops binding at that view; castView then
    // converts to the field's type.
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.unit, "field 'unit'");
    target.unit = finder.castView(view, R.id.unit, "field 'unit'");
    view = finder.findRequiredView(source, R.id.tv_use, "field 'tvUse'");
    target.tvUse = finder.castView(view, R.id.tv_use, "field 'tvUse'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_freeze_money, "field 'tvFreezeMoney'");
    target.tvFreezeMoney = finder.castView(view, R.id.tv_freeze_money, "field 'tvFreezeMoney'");
    view = finder.findRequiredView(source, R.id.show_unit, "field 'showUnit'");
    target.showUnit = finder.castView(view, R.id.show_unit, "field 'showUnit'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    // The description names both the field and the handler because this one view serves both; the
    // listener below goes on the same view object just stored in mTxtDate.
    view = finder.findRequiredView(source, R.id.txtdate, "field 'mTxtDate' and method 'onClick'");
    target.mTxtDate = finder.castView(view, R.id.txtdate, "field 'mTxtDate'");
    // DebouncingOnClickListener drops a further click posted before the current one finishes
    // dispatching, so a quick double tap does not open two date dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.imagerili, "field 'imagerili'");
    target.imagerili = finder.castView(view, R.id.imagerili, "field 'imagerili'");
    view = finder.findRequiredView(source, R.id.edname, "field 'mEdName'");
    target.mEdName = finder.castView(view, R.id.edname, "field 'mEdName'");
    view = finder.findRequiredView(source, R.id.edphone, "field 'mEdPhone'");
    target.mEdPhone = finder.castView(view, R.id.edphone, "field 'mEdPhone'");
    // This view starts validation and, through the password dialog, the submit, so debouncing
    // keeps a double tap from starting it twice.
    view = finder.findRequiredView(source, R.id.tv_pickgoods, "field 'tvPickGoods' and method 'onClick'");
    target.tvPickGoods = finder.castView(view, R.id.tv_pickgoods, "field 'tvPickGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.li_pick_change, "field 'mLiPickChange' and method 'onClick'");
    target.mLiPickChange = finder.castView(view, R.id.li_pick_change, "field 'mLiPickChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.pick_way, "field 'pickWay' and method 'onClick'");
    target.pickWay = finder.castView(view, R.id.pick_way, "field 'pickWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.lipick_address, "field 'lipick_address'");
    target.lipick_address = finder.castView(view, R.id.lipick_address, "field 'lipick_address'");
    view = finder.findRequiredView(source, R.id.pick_good, "field 'pick_good'");
    target.pick_good = finder.castView(view, R.id.pick_good, "field 'pick_good'");
    view = finder.findRequiredView(source, R.id.pick_address_value, "field 'mPick'");
    target.mPick = finder.castView(view, R.id.pick_address_value, "field 'mPick'");
    // mViewAddress is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.view_address, "field 'mViewAddress'");
    target.mViewAddress = view;
    // lipick_way has no field; only its click listener is bound, and onClick handles it in the
    // same branch as pick_way.
    view = finder.findRequiredView(source, R.id.lipick_way, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views and still
    // reference target.
    target.tvTotal = null;
    target.unit = null;
    target.tvUse = null;
    target.tvUnit = null;
    target.tvFreezeMoney = null;
    target.showUnit = null;
    target.etAmount = null;
    target.mTxtDate = null;
    target.imagerili = null;
    target.mEdName = null;
    target.mEdPhone = null;
    target.tvPickGoods = null;
    target.mLiPickChange = null;
    target.pickWay = null;
    target.lipick_address = null;
    target.pick_good = null;
    target.mPick = null;
    target.mViewAddress = null;
  }
}
