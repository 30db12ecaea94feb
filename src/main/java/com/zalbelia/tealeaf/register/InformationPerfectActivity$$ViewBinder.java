/*
 * ButterKnife view binder for InformationPerfectActivity: bind looks each view up by id in the
 * source, casts it into the matching activity field and, for four of them, attaches a click
 * listener that forwards to the activity's onClick. unbind nulls the same thirteen fields that
 * bind set. The field names here must match the activity's package-visible fields, and the ids
 * must exist in the inflated layout, since findRequiredView fails when a view is missing.
 */
package com.zalbelia.tealeaf.register;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.PopEditText;

public class InformationPerfectActivity$$ViewBinder<T extends com.zalbelia.tealeaf.register.InformationPerfectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtaddress, "field 'mTxtAddress'");
    target.mTxtAddress = finder.castView(view, R.id.txtaddress, "field 'mTxtAddress'");
    view = finder.findRequiredView(source, R.id.txtname, "field 'txtname'");
    target.txtname = finder.castView(view, R.id.txtname, "field 'txtname'");
    view = finder.findRequiredView(source, R.id.editnum, "field 'mEditnum'");
    target.mEditnum = finder.castView(view, R.id.editnum, "field 'mEditnum'");
    view = finder.findRequiredView(source, R.id.edaddress, "field 'edaddress'");
    target.edaddress = finder.castView(view, R.id.edaddress, "field 'edaddress'");
    // edname is bound from the id ed, not from an id named after the field, so the layout id and
    // field name differ.
    view = finder.findRequiredView(source, R.id.ed, "field 'edname'");
    target.edname = finder.castView(view, R.id.ed, "field 'edname'");
    view = finder.findRequiredView(source, R.id.edphone, "field 'edphone'");
    target.edphone = finder.castView(view, R.id.edphone, "field 'edphone'");
    view = finder.findRequiredView(source, R.id.liaddress, "field 'liaddress' and method 'onClick'");
    target.liaddress = finder.castView(view, R.id.liaddress, "field 'liaddress'");
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap on
    // a clickable view reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pet_IDcard, "field 'mPOtIDcard'");
    target.mPOtIDcard = finder.castView(view, R.id.pet_IDcard, "field 'mPOtIDcard'");
    view = finder.findRequiredView(source, R.id.txtchoose, "field 'mTxtchoose'");
    target.mTxtchoose = finder.castView(view, R.id.txtchoose, "field 'mTxtchoose'");
    // The field iv is bound to the id on and image to the id off; the activity's onClick switches
    // on these ids, not on the field names.
    view = finder.findRequiredView(source, R.id.on, "field 'iv' and method 'onClick'");
    target.iv = finder.castView(view, R.id.on, "field 'iv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.off, "field 'image' and method 'onClick'");
    target.image = finder.castView(view, R.id.off, "field 'image'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The finish button's click runs the activity's validation and submit path.
    view = finder.findRequiredView(source, R.id.btnfinish, "field 'btnfinish' and method 'onClick'");
    target.btnfinish = finder.castView(view, R.id.btnfinish, "field 'btnfinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
  }

  @Override
  public void unbind(T target) {
    target.mTxtAddress = null;
    target.txtname = null;
    target.mEditnum = null;
    target.edaddress = null;
    target.edname = null;
    target.edphone = null;
    target.liaddress = null;
    target.mPOtIDcard = null;
    target.mTxtchoose = null;
    target.iv = null;
    target.image = null;
    target.btnfinish = null;
    target.mToolBar = null;
  }
}
