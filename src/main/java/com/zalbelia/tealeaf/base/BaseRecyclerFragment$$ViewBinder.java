/*
 * Binds the swipe-refresh layout and the recycler view of BaseRecyclerFragment by id, and sets
 * both fields to null on unbind.
 */
package com.zalbelia.tealeaf.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;

public class BaseRecyclerFragment$$ViewBinder<T extends BaseRecyclerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, and
        // castView converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.srl_base, "field 'mSrlBase'");
        target.mSrlBase = finder.castView(view, R.id.srl_base, "field 'mSrlBase'");
        view = finder.findRequiredView(source, R.id.rv_base, "field 'mRvBase'");
        target.mRvBase = finder.castView(view, R.id.rv_base, "field 'mRvBase'");
    }

    @Override
    public void unbind(T target) {
        target.mSrlBase = null;
        target.mRvBase = null;
    }
}
