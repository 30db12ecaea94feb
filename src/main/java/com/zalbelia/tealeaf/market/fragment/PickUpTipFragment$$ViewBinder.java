/*
 * Binds the next button and the agreement checkbox of the pick-up tip layout to the fragment, and
 * clears both on unbind.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class PickUpTipFragment$$ViewBinder<T extends PickUpTipFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btnnextshow, "field 'mBtnNext'");
        // The view is found by id and cast to Button; a missing id fails during bind.
        target.mBtnNext = finder.castView(view, R.id.btnnextshow, "field 'mBtnNext'");
        view = finder.findRequiredView(source, R.id.chkagree, "field 'chkagree'");
        target.chkagree = finder.castView(view, R.id.chkagree, "field 'chkagree'");
    }

    @Override
    public void unbind(T target) {
        // Both fields are nulled so the fragment drops its view references when unbound.
        target.mBtnNext = null;
        target.chkagree = null;
    }
}
