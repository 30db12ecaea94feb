/*
 * Connects a RegisterCodeActivity to its views: bind fills the two password fields, the confirm
 * button, the toolbar and the showVoice text. It also attaches a debounced listener to the button
 * and to showVoice, and both forward to the activity's single onClick, which tells them apart by
 * id. unbind releases the five fields but leaves those listeners in place.
 */
package com.zalbelia.tealeaf.register;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.DeleteEditText;

public class RegisterCodeActivity$$ViewBinder<T extends RegisterCodeActivity>
  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editpassword, "field 'mEditpassword'");
    target.mEditpassword = finder.castView(view, R.id.editpassword, "field 'mEditpassword'");
    view = finder.findRequiredView(source, R.id.editpasswordagain, "field 'mEditpasswordagain'");
    target.mEditpasswordagain =
      finder.castView(view, R.id.editpasswordagain, "field 'mEditpasswordagain'");
    // One lookup serves both the mButton field and its click handler, so the listener below is set
    // on that same view.
    view = finder.findRequiredView(source, R.id.button, "field 'mButton' and method 'onClick'");
    target.mButton = finder.castView(view, R.id.button, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    // showVoice gets a click listener here, but onClick has no case for its id, so its clicks pass
    // through the switch without effect.
    view = finder.findRequiredView(source, R.id.showVoice, "field 'showVoice' and method 'onClick'");
    target.showVoice = finder.castView(view, R.id.showVoice, "field 'showVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEditpassword = null;
    target.mEditpasswordagain = null;
    target.mButton = null;
    target.mToolBar = null;
    target.showVoice = null;
  }
}
