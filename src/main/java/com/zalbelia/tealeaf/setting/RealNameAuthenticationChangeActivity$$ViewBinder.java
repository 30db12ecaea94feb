/*
 * Connects RealNameAuthenticationChangeActivity to its layout. bind looks up each view by resource
 * id and casts it into the matching field of the target. For the two photo views and the finish
 * button, it also installs a click listener that forwards to the target's single onClick method.
 * unbind clears the same nine fields, so the activity no longer holds the views, but the click
 * listeners stay attached to the views themselves. bind must run after the layout is inflated,
 * because every lookup is required.
 */
package com.zalbelia.tealeaf.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.PopEditText;

public class RealNameAuthenticationChangeActivity$$ViewBinder<T extends RealNameAuthenticationChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the description string in its message, if the id is not found
    // in source. Every id here must therefore exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.txtname, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.txtname, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.editnum, "field 'mEditnum'");
    target.mEditnum = finder.castView(view, R.id.editnum, "field 'mEditnum'");
    view = finder.findRequiredView(source, R.id.ed, "field 'edname'");
    target.edname = finder.castView(view, R.id.ed, "field 'edname'");
    view = finder.findRequiredView(source, R.id.edphone, "field 'edphone'");
    target.edphone = finder.castView(view, R.id.edphone, "field 'edphone'");
    view = finder.findRequiredView(source, R.id.txtchoose, "field 'mTxtchoose'");
    target.mTxtchoose = finder.castView(view, R.id.txtchoose, "field 'mTxtchoose'");
    // This view both fills a field and gets a click handler, which is why the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.on, "field 'iv' and method 'onClick'");
    target.iv = finder.castView(view, R.id.on, "field 'iv'");
    // Wrapping the handler in DebouncingOnClickListener keeps a rapid double tap from calling
    // onClick twice, for example submitting twice from btnfinish.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.off, "field 'image' and method 'onClick'");
    target.image = finder.castView(view, R.id.off, "field 'image'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnfinish, "field 'btnfinish' and method 'onClick'");
    target.btnfinish = finder.castView(view, R.id.btnfinish, "field 'btnfinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mEditnum = null;
    target.edname = null;
    target.edphone = null;
    target.mTxtchoose = null;
    target.iv = null;
    target.image = null;
    target.btnfinish = null;
    target.mToolBar = null;
  }
}
