/*
 * Binds three views from the buy-in/buy-out layout to the fragment's fields after the parent
 * binder has bound its own views, and clears them again on unbind.
 */
package com.zalbelia.tealeaf.market.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRecyclerFragment$$ViewBinder;

public class BuyInOutInfoFragment$$ViewBinder<T extends BuyInOutInfoFragment> extends BaseRecyclerFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first so that the base recycler fragment's views are bound before
        // this fragment's three fields.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_dim, "field 'mTvDim'");
        target.mTvDim = finder.castView(view, R.id.tv_dim, "field 'mTvDim'");
        view = finder.findRequiredView(source, R.id.srl_pre_sell, "field 'mSell'");
        target.mSell = finder.castView(view, R.id.srl_pre_sell, "field 'mSell'");
        view = finder.findRequiredView(source, R.id.rv_base, "field 'mRvBuy'");
        target.mRvBuy = finder.castView(view, R.id.rv_base, "field 'mRvBuy'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the parent's views first, then these three fields, undoes bind so the fragment
        // holds no views once its layout is released.
        super.unbind(target);
        target.mTvDim = null;
        target.mSell = null;
        target.mRvBuy = null;
    }
}
