/*
 * Wires ConsignmentApplyActivity to its layout. bind looks up the toolbar, the warehouse field and
 * three text fields by id, casts each to the type of its target field and stores it, then sends
 * taps on the submit button to the activity's onClick. unbind clears the five view fields so the
 * activity no longer holds them.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalbelia.tealeaf.R;

/**
 * This code is for 申请再入市
 */

public class ConsignmentApplyActivity$$ViewBinder<T extends ConsignmentApplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.pet_bankcard, "field 'mPetBankcard'");
        target.mPetBankcard = finder.castView(view, R.id.pet_bankcard, "field 'mPetBankcard'");
        view = finder.findRequiredView(source, R.id.tv_productNo, "field 'tvProductNo'");
        target.tvProductNo = finder.castView(view, R.id.tv_productNo, "field 'tvProductNo'");
        view = finder.findRequiredView(source, R.id.tv_productName, "field 'tvProductName'");
        target.tvProductName = finder.castView(view, R.id.tv_productName, "field 'tvProductName'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        // The submit button is not stored in a field; it only gets a click listener. The
        // debouncing listener drops taps that come too close together, which guards against one
        // press submitting twice.
        view = finder.findRequiredView(source, R.id.tv_apply_succeed, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.mPetBankcard = null;
        target.tvProductNo = null;
        target.tvProductName = null;
        target.tvAmount = null;
    }
}
