/*
 * Binds TradingRecordHistoryFragment's toolbar and CombinedSearchLayout to mToolbar and mCsl after
 * the base binder has run. On unbind it clears both fields after the base unbind, so the fragment
 * keeps no view references.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder;
import com.zalbelia.tealeaf.widget.CombinedSearchLayout;

public class TradingRecordHistoryFragment$$ViewBinder<T extends TradingRecordHistoryFragment> extends BaseRecyclerFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
        // Like the toolbar, R.id.csl is required, and binding fails with the field description if
        // the layout lacks it.
        view = finder.findRequiredView(source, R.id.csl, "field 'mCsl'");
        target.mCsl = finder.castView(view, R.id.csl, "field 'mCsl'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mToolbar = null;
        target.mCsl = null;
    }
}
