/*
 * Binds the views of a UserAccountActivity to its fields and click handler. bind looks up each
 * view by resource id in source through the finder and stores it in the matching field of target.
 * For ten of the views it also attaches a DebouncingOnClickListener that forwards the click to
 * target.onClick. unbind sets the twenty bound fields back to null. Every lookup goes through
 * findRequiredView, so bind can only succeed once the layout holding all these ids is in source.
 */
package com.zalbelia.tealeaf.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

/**
 * T is bounded by UserAccountActivity so that bind and unbind can read and write its
 * package-private fields directly.
 */
public class UserAccountActivity$$ViewBinder<T extends com.zalbelia.tealeaf.setting.UserAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup. Each value is stored in its field, and given
    // its listener, before the next lookup overwrites it.
    View view;
    // The description string is only used in the error ButterKnife raises when the id is missing
    // from source. It names the field and method that needed the view.
    view = finder.findRequiredView(source, R.id.rldeliveryAddress, "field 'rldeliveryAddress' and method 'onClick'");
    // castView casts the found view to the field's type. If the layout holds a view of another
    // type, the error names the field from this description.
    target.rldeliveryAddress = finder.castView(view, R.id.rldeliveryAddress, "field 'rldeliveryAddress'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap is handled once. doClick receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, which tells the rows apart by v.getId(), so the
        // clicked view must be passed through unchanged.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llchangephone, "field 'llchangephone' and method 'onClick'");
    target.llchangephone = finder.castView(view, R.id.llchangephone, "field 'llchangephone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llupdatepwd, "field 'llupdatepwd' and method 'onClick'");
    target.llupdatepwd = finder.castView(view, R.id.llupdatepwd, "field 'llupdatepwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llupdatetradepwd, "field 'llupdatetradepwd' and method 'onClick'");
    target.llupdatetradepwd = finder.castView(view, R.id.llupdatetradepwd, "field 'llupdatetradepwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSex, "field 'llSex' and method 'onClick'");
    target.llSex = finder.castView(view, R.id.llSex, "field 'llSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.changeEmail, "field 'changeEmail' and method 'onClick'");
    target.changeEmail = finder.castView(view, R.id.changeEmail, "field 'changeEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlwx, "field 'rlwx' and method 'onClick'");
    target.rlwx = finder.castView(view, R.id.rlwx, "field 'rlwx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.usercall, "field 'usercall' and method 'onClick'");
    target.usercall = finder.castView(view, R.id.usercall, "field 'usercall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llUserIcon is only stored in its field and gets no listener.
    view = finder.findRequiredView(source, R.id.llUserIcon, "field 'llUserIcon'");
    target.llUserIcon = finder.castView(view, R.id.llUserIcon, "field 'llUserIcon'");
    // The field name circleImageview differs from the id civ_photo. Only the id is used for the
    // lookup, and the description names the field.
    view = finder.findRequiredView(source, R.id.civ_photo, "field 'circleImageview' and method 'onClick'");
    target.circleImageview = finder.castView(view, R.id.civ_photo, "field 'circleImageview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to tool_bar the views are display-only: each is stored but gets no listener.
    view = finder.findRequiredView(source, R.id.title, "field 'mTxtitle'");
    target.mTxtitle = finder.castView(view, R.id.title, "field 'mTxtitle'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_wxnumber, "field 'tvWx'");
    target.tvWx = finder.castView(view, R.id.tv_wxnumber, "field 'tvWx'");
    view = finder.findRequiredView(source, R.id.tvEmail, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tvEmail, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.txtphone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.txtphone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_addressCount, "field 'tvAddressCount'");
    target.tvAddressCount = finder.castView(view, R.id.tv_addressCount, "field 'tvAddressCount'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_yanzheng, "field 'mTvYanZheng'");
    target.mTvYanZheng = finder.castView(view, R.id.tv_yanzheng, "field 'mTvYanZheng'");
    // llyanzheng gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.llyanzheng, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind, so the activity drops its references to the views.
   * Listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.rldeliveryAddress = null;
    target.llchangephone = null;
    target.llupdatepwd = null;
    target.llupdatetradepwd = null;
    target.llSex = null;
    target.changeEmail = null;
    target.rlwx = null;
    target.usercall = null;
    target.llUserIcon = null;
    target.circleImageview = null;
    target.mTxtitle = null;
    target.tvSex = null;
    target.tvWx = null;
    target.tvEmail = null;
    target.tvName = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.tvAddressCount = null;
    target.mToolbar = null;
    target.mTvYanZheng = null;
  }
}
