/*
 * Connects the enter-code screen's fields to the views in its layout and clears those fields
 * again. In bind, each view is found by id and cast to its field's type. The quoted text names the
 * field in any error raised when a view is missing or has the wrong type. The resend view also
 * gets a click listener that forwards to the activity's onClick.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.widget.GetCodeButton;
import com.zalbelia.tealeaf.widget.InputViewLinearLayout;

public class RechargeQuickPayEnterCodeActivity$$ViewBinder<T extends RechargeQuickPayEnterCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
        target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
        view = finder.findRequiredView(source, R.id.success, "field 'mSuccess'");
        target.mSuccess = finder.castView(view, R.id.success, "field 'mSuccess'");
        view = finder.findRequiredView(source, R.id.momey, "field 'mMomey'");
        target.mMomey = finder.castView(view, R.id.momey, "field 'mMomey'");
        view = finder.findRequiredView(source, R.id.card, "field 'mCard'");
        target.mCard = finder.castView(view, R.id.card, "field 'mCard'");
        view = finder.findRequiredView(source, R.id.pass, "field 'pass'");
        target.pass = finder.castView(view, R.id.pass, "field 'pass'");
        view = finder.findRequiredView(source, R.id.tv_resend, "field 'tv_resend' and method 'onClick'");
        target.tv_resend = finder.castView(view, R.id.tv_resend, "field 'tv_resend'");
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // one has been handled. Rapid taps on resend therefore produce only one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is set back to null here, so the activity does not keep
        // holding views after it is unbound.
        target.mToolBar = null;
        target.mSuccess = null;
        target.mMomey = null;
        target.mCard = null;
        target.pass = null;
        target.tv_resend = null;
    }
}
