/*
 * Connects each annotated view field of the delivery-record details activity to its view in the
 * inflated layout, and clears those fields again. bind looks every id up in source through the
 * finder, casts the result to the field's type and stores it on the target; unbind sets the same
 * 23 fields back to null. The two calls work as a pair: the fields hold views only between bind
 * and unbind, and any access after unbind meets null.
 */
package com.zalbelia.tealeaf.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

/**
 * Typed on the activity or a subclass of it, so the package-private fields it writes are reachable
 * from this same package; renaming or moving a field there means changing the matching lines here.
 */
public class DetailsDeliveryRecordHistoryActivity$$ViewBinder<T extends DetailsDeliveryRecordHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from source, the finder fails with an error that
   * quotes the field text given, so a layout that drops any of these ids cannot be bound at all.
   * The string argument only names the field for such messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtpick, "field 'mTxtpick'");
    target.mTxtpick = finder.castView(view, R.id.txtpick, "field 'mTxtpick'");
    view = finder.findRequiredView(source, R.id.pickgood, "field 'mTxtpickgood'");
    target.mTxtpickgood = finder.castView(view, R.id.pickgood, "field 'mTxtpickgood'");
    view = finder.findRequiredView(source, R.id.txtway, "field 'mTxtway'");
    target.mTxtway = finder.castView(view, R.id.txtway, "field 'mTxtway'");
    view = finder.findRequiredView(source, R.id.picknum, "field 'mTxtpicknum'");
    target.mTxtpicknum = finder.castView(view, R.id.picknum, "field 'mTxtpicknum'");
    view = finder.findRequiredView(source, R.id.pickcang, "field 'mTxtpickcang'");
    target.mTxtpickcang = finder.castView(view, R.id.pickcang, "field 'mTxtpickcang'");
    view = finder.findRequiredView(source, R.id.txtaddessCang, "field 'mTxtaddessCang'");
    target.mTxtaddessCang = finder.castView(view, R.id.txtaddessCang, "field 'mTxtaddessCang'");
    // The id spelling pcikdate differs from the field name mTxtpickdate; the layout id and the
    // field must both keep these exact names for the lookup to find the view.
    view = finder.findRequiredView(source, R.id.pcikdate, "field 'mTxtpickdate'");
    target.mTxtpickdate = finder.castView(view, R.id.pcikdate, "field 'mTxtpickdate'");
    view = finder.findRequiredView(source, R.id.pickperson, "field 'mTxtpickperson'");
    target.mTxtpickperson = finder.castView(view, R.id.pickperson, "field 'mTxtpickperson'");
    view = finder.findRequiredView(source, R.id.pickphone, "field 'mTxtpickphone'");
    target.mTxtpickphone = finder.castView(view, R.id.pickphone, "field 'mTxtpickphone'");
    view = finder.findRequiredView(source, R.id.licarrier, "field 'licarrier'");
    target.licarrier = finder.castView(view, R.id.licarrier, "field 'licarrier'");
    view = finder.findRequiredView(source, R.id.liWaybillNum, "field 'liWaybillNum'");
    target.liWaybillNum = finder.castView(view, R.id.liWaybillNum, "field 'liWaybillNum'");
    view = finder.findRequiredView(source, R.id.lipicktime, "field 'lipicktime'");
    target.lipicktime = finder.castView(view, R.id.lipicktime, "field 'lipicktime'");
    view = finder.findRequiredView(source, R.id.lisendgood, "field 'lisendgood'");
    target.lisendgood = finder.castView(view, R.id.lisendgood, "field 'lisendgood'");
    view = finder.findRequiredView(source, R.id.txtpicktime, "field 'txtpicktime'");
    target.txtpicktime = finder.castView(view, R.id.txtpicktime, "field 'txtpicktime'");
    view = finder.findRequiredView(source, R.id.txtquantityshipped, "field 'txtquantityshipped'");
    target.txtquantityshipped = finder.castView(view, R.id.txtquantityshipped, "field 'txtquantityshipped'");
    view = finder.findRequiredView(source, R.id.txtpickcangkun, "field 'txtpickcangkun'");
    target.txtpickcangkun = finder.castView(view, R.id.txtpickcangkun, "field 'txtpickcangkun'");
    view = finder.findRequiredView(source, R.id.tvcarrier, "field 'tvcarrier'");
    target.tvcarrier = finder.castView(view, R.id.tvcarrier, "field 'tvcarrier'");
    view = finder.findRequiredView(source, R.id.txtWaybillNum, "field 'txtWaybillNum'");
    target.txtWaybillNum = finder.castView(view, R.id.txtWaybillNum, "field 'txtWaybillNum'");
    view = finder.findRequiredView(source, R.id.pickertxt, "field 'txtpicker'");
    target.txtpicker = finder.castView(view, R.id.pickertxt, "field 'txtpicker'");
    // These two fields are declared as plain View, so the found view is stored directly with no
    // cast.
    view = finder.findRequiredView(source, R.id.viewcarrier, "field 'viewcarrier'");
    target.viewcarrier = view;
    view = finder.findRequiredView(source, R.id.viewWaybillNum, "field 'viewWaybillNum'");
    target.viewWaybillNum = view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rv_base, "field 'mRvHisCode'");
    target.mRvHisCode = finder.castView(view, R.id.rv_base, "field 'mRvHisCode'");
  }

  /**
   * Nulls exactly the fields bind set, so the activity keeps no references to its views after
   * teardown; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTxtpick = null;
    target.mTxtpickgood = null;
    target.mTxtway = null;
    target.mTxtpicknum = null;
    target.mTxtpickcang = null;
    target.mTxtaddessCang = null;
    target.mTxtpickdate = null;
    target.mTxtpickperson = null;
    target.mTxtpickphone = null;
    target.licarrier = null;
    target.liWaybillNum = null;
    target.lipicktime = null;
    target.lisendgood = null;
    target.txtpicktime = null;
    target.txtquantityshipped = null;
    target.txtpickcangkun = null;
    target.tvcarrier = null;
    target.txtWaybillNum = null;
    target.txtpicker = null;
    target.viewcarrier = null;
    target.viewWaybillNum = null;
    target.mToolbar = null;
    target.mRvHisCode = null;
  }
}
