/*
 * Binds TradingRecordFragment's toolbar view to mToolbar after the base binder has bound the
 * shared fields, and clears that reference again on unbind after the base unbind.
 */
package com.zalbelia.tealeaf.personal.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder;

public class TradingRecordFragment$$ViewBinder<T extends TradingRecordFragment> extends BaseRecyclerFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails, using the given field description in its message, if
        // R.id.tool_bar is missing from the layout.
        view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulled so the fragment keeps no reference to the destroyed view.
        target.mToolbar = null;
    }
}
