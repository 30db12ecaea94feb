/*
 * Connects the about screen's views to an AboutUsActivity instance. bind looks up each view by
 * resource id in the source, casts it into the matching activity field, and gives the aboutcall
 * row a debounced click listener that forwards to the activity's onClick. unbind clears the same
 * three fields.
 */
package com.zalbelia.tealeaf.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

public class AboutUsActivity$$ViewBinder<T extends com.zalbelia.tealeaf.setting.AboutUsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used in the error when a required view is missing, so it names
        // both the field and the onClick method bound to this id.
        view = finder.findRequiredView(source, R.id.aboutcall, "field 'aboutcall' and method 'onClick'");
        target.aboutcall = finder.castView(view, R.id.aboutcall, "field 'aboutcall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'mTxtitle'");
        target.mTxtitle = finder.castView(view, R.id.title, "field 'mTxtitle'");
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field bound above releases the activity's references to the views.
        target.aboutcall = null;
        target.mTxtitle = null;
        target.mToolbar = null;
    }
}
