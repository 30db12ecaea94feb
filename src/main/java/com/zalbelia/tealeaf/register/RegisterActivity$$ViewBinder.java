/*
 * Wires a RegisterActivity to its views: bind looks up the toolbar and the agreement checkbox by
 * id, stores them in the activity's package-visible fields, and routes btn_bind clicks to onClick;
 * unbind clears the two fields.
 */
package com.zalbelia.tealeaf.register;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity>
  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is missing, and the quoted text names the field in that
    // failure.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.chkagree, "field 'chkagree'");
    target.chkagree = finder.castView(view, R.id.chkagree, "field 'chkagree'");
    view = finder.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener stays attached to btn_bind.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.chkagree = null;
  }
}
