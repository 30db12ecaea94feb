/*
 * Extends the base binder: bind lets the superclass bind its own fields first, then binds rv_base
 * to mRvBuy. unbind clears the superclass fields before nulling mRvBuy, so the two methods stay
 * mirrored.
 */
package com.zalbelia.tealeaf.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder;

public class TeaListFragment$$ViewBinder<T extends TeaListFragment> extends BaseRecyclerFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.rv_base, "field 'mRvBuy'");
        target.mRvBuy = finder.castView(view, R.id.rv_base, "field 'mRvBuy'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mRvBuy = null;
    }
}
