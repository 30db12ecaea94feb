/*
 * Wires the authentication screen's views from its layout into the activity's fields, and sends
 * clicks on three of them to the activity's single onClick handler. bind finds each view by
 * resource id with findRequiredView and casts it to the field's type. For the two image views and
 * the finish button it also attaches a click listener. unbind nulls every field that bind set.
 * bind needs the layout already inflated, since a required view that is missing makes the lookup
 * throw.
 */
package com.zalbelia.tealeaf.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

// Generated code from Butter Knife. Do not modify!
public class RealNameAuthenticationActivity$$ViewBinder<T extends com.zalbelia.tealeaf.setting.RealNameAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is only used to label the field in the error raised when this id
        // is absent from the source.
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
        // One lookup serves both the field and the click binding, so the description names both of
        // them.
        view = finder.findRequiredView(source, R.id.on, "field 'iv' and method 'onClick'");
        target.iv = finder.castView(view, R.id.on, "field 'iv'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap acts once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.off, "field 'image' and method 'onClick'");
        target.image = finder.castView(view, R.id.off, "field 'image'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btnfinish, "field 'btnfinish' and method 'onClick'");
        target.btnfinish = finder.castView(view, R.id.btnfinish, "field 'btnfinish'");
        // Debouncing matters most here, because each handled click on the finish button can send a
        // submit request.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    }

    /**
     * Only the field references are cleared, so the views can be released; the click listeners set
     * in bind stay attached to their views.
     */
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
